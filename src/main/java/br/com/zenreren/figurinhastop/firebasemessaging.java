/*
 * Runs a background service that receives push messages and turns them into local notifications. A
 * nested broadcast receiver wraps each incoming intent and starts the service. onCreate builds the
 * static processBA once per process and raises service_create, which initializes the messaging
 * wrapper _fmstktop. Each start command runs handleStart, which raises service_start; its
 * resumable sub hands the start intent to the wrapper, and the wrapper then raises
 * _fmstktop_messagearrived to post a notification. The static processBA, mostCurrent and _fmstktop
 * are shared by the instance lifecycle methods and the static event subs, so the static subs rely
 * on onCreate having run.
 */
package br.com.zenreren.figurinhastop;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

public class firebasemessaging extends Service {
	/**
	 * Forwards each broadcast to the service. The original intent rides along under the extra
	 * "b4a_internal_intent" so the service side can recover it. A null broadcast intent starts the
	 * service without that extra.
	 */
	public static class firebasemessaging_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static subs reach _service and the module
     * references through it, so they must only run while an instance is alive.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Created at most once per process and never cleared in onDestroy. A later onCreate therefore
	 * reuses it and skips the one-time setup below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process runs this block: globals from main, registration
        // of this class's subs and helper init. Repeating it would rebuild process state that
        // other modules already hold.
        if (processBA == null) {
		processBA = new BA(this, null, null, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.firebasemessaging");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Calls main's initializeProcessGlobals by reflection. Any failure becomes a
            // RuntimeException, which aborts service creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Fills processBA.htSubs with this class's subs. handleStart looks up "service_start"
        // there, and raiseEvent dispatches by the same names.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
		// A fresh helper is made for every instance. The resumable sub later reaches it through
		// mostCurrent to leave automatic foreground mode.
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.figurinhastop.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it. Otherwise the
        // deferred runnable in onStartCommand raises it before the first start is handled, so
        // creation always precedes handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Routes the legacy start callback through onStartCommand with zero flags and startId, so
		// both paths share one start sequence.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the runnable, it runs handleStart itself and the empty statement
    	// leaves nothing else to do here.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			// The starter service is not ready yet: create and start once the layout is available
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate this service on its own after killing it; it restarts only
		// when a new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if that sub is registered. If the sub declares a parameter, the
     * raw intent is first converted to an IntentWrapper by the helper; otherwise the event carries
     * no arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so the handler
		// can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Static, so it survives between service instances. It is created in _process_globals and
	 * initialized in _service_create with the prefix "fmstktop"; that prefix is what routes
	 * arriving messages to _fmstktop_messagearrived.
	 */
	public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fmstktop = null;
	public dateutils _dateutils = null;
	/**
	 * Starts the resumable sub at once with a null parent. Its steps use the static members and
	 * mostCurrent, so the parent is never needed.
	 */
	public static void _service_start(IntentWrapper _startingintent) throws Exception{
		new ResumableSub_Service_Start(null, _startingintent).resume(processBA, null);
	}
	public static String  _fmstktop_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper msg) throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("68781825","Message arrived",0);
		anywheresoftware.b4a.keywords.Common.LogImpl("68781826","Message data: " + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(msg.GetData().getObject())),0);
		// Reads the "title" and "body" entries of the message's data map and passes them on as
		// strings.
		_simple_notification(BA.ObjectToString(msg.GetData().Get((Object)("title"))),BA.ObjectToString(msg.GetData().Get((Object)("body"))));
		return "";
	}
	public main _main = null;
	public historico _historico = null;
	public starter _starter = null;
	public sticker2 _sticker2 = null;
	public funcoes _funcoes = null;
	public msgerro _msgerro = null;
	public servicejobs _servicejobs = null;
	public scalexy _scalexy = null;
	public utils _utils = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
		_fmstktop = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
		return "";
	}
public static String  _service_create() throws Exception{
		_fmstktop.Initialize(processBA,"fmstktop");
		return "";
	}
public static String  _service_destroy() throws Exception{
		return "";
	}
public static String  _simple_notification(String _title,String _body) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ic = null;
		// No notification is posted when the body is null. This check reaches funcoes through
		// mostCurrent.
		if (mostCurrent._funcoes._isnull(processBA,(Object)(_body))==false) { 
			_ic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			// The small icon is smiley.png from the assets folder, scaled to 24x24 dip.
			_ic = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiley.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
			nb6 _nb = new nb6();
			// Uses channel id "default" with the application label as its name and the importance
			// level "DEFAULT"; autocancel removes the notification when it is tapped.
			_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.B4AApplication.getLabelName(),"DEFAULT")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(_ic);
			// Tapping opens main. Every notification here shares the tag "tag_fm" and the id 4.
			_nb._build(_title,_body,"tag_fm",(Object)(mostCurrent._main.getObject())).Notify((int) (4));
 };
		return "";
	}
public static String  _subscribetotopic(String _stt) throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("68650753","STT: " + _stt,0);
		_fmstktop.SubscribeToTopic(_stt);
		return "";
	}
/**
 * Every device joins "general". Only devices whose id is in funcoes' developer list also join
 * "testes".
 */
public static String  _subscribetotopics() throws Exception{
		_fmstktop.SubscribeToTopic("general");
		if (mostCurrent._funcoes._check_device_developer(processBA)) { 
			_fmstktop.SubscribeToTopic("testes");
			};
		return "";
	}
// Hands the start intent to the messaging wrapper, waits one cycle and then leaves automatic foreground mode
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(firebasemessaging parent,IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
firebasemessaging parent;
IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps: 0 goes to 1. State 1 goes to 3 when the intent is initialized, else straight to 6.
    // State 3 passes the intent to the wrapper and continues to 6. State 6 sleeps, and state 7
    // stops automatic foreground. State -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fmstktop.HandleIntent((android.content.Intent)(_startingintent.getObject()));
 if (true) break;

case 6:
this.state = -1;
// Sleep(0) schedules a later call to resume and returns at once. The state is set to 7 before
// returning, so that later call runs the final step instead of repeating this one.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();

            }
        }
    }
}
}
