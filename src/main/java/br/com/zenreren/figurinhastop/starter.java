/*
 * Runs the app's process-wide background service, plus a receiver that forwards broadcasts into
 * it. onCreate builds the shared processBA once per process, runs main's process globals, loads
 * the subs and then raises service_create. Each start is routed through handleStart to
 * service_start, or is deferred until waiting layouts finish. The static fields are process state
 * shared with other modules: _process_globals resets them and _service_create fills them.
 * _service_create also starts a logcat reader whose output _logcat_logcatdata keeps as a rolling
 * buffer, and _application_error appends the crash stack to that buffer before opening the msgerro
 * activity.
 */
package br.com.zenreren.figurinhastop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Wraps the received intent as the b4a_internal_intent extra of a new intent aimed at starter,
	 * so the service can see the original broadcast when it starts.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				 in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, anywheresoftware.b4a.BA.class);
		}

	}
    /**
     * Last created service instance; static subs reach module references and _service through it,
     * so they need onCreate to have run first.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the service class, not an instance.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static and outlives a service instance within the same process, so this
        // setup runs once per process; later creations only get a fresh ServiceHelper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Main's process globals are run by reflection before the subs load; any failure
                // is rethrown unchecked and stops the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.figurinhastop.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it runs handleStart itself. Otherwise the start is
    	// queued until waiting layouts finish, and the queued task raises service_create again,
    	// handles the start and then clears the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the service, it is not recreated until a new start
		// arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent wrapper is built only when service_start declares a parameter; if there
    		// is no such sub, nothing is raised.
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
        // service_destroy is not raised, so its sub never runs from here.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * Empty subclass that inherits all of its provider behavior from StickerContentProvider.
 */
public static class MyContentProvider extends com.stickerbook.StickerContentProvider{}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _logs holds the rolling log text, and _logcat feeds it through _logcat_logcatdata.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static String _emailaddress = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _sharefolder = "";
public static br.com.zenreren.figurinhastop.fileprovider _provider = null;
public static String _adtxt = "";
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static boolean _fl_v = false;
public static int _grt = 0;
public static int _tipostk = 0;
public static anywheresoftware.b4a.objects.collections.List _tipos = null;
public static anywheresoftware.b4a.objects.collections.List _tamanho = null;
public static String _desc = "";
public static String _acao = "";
public static String _img_url = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img_bmp = null;
public static boolean _recarrega_ad = false;
public static int _time1 = 0;
public static int _globaltimesetwhenstopperwasstarted = 0;
public static boolean _jump_ad = false;
public static String _stk_tit = "";
public static String _stk_info = "";
public static int _stk_id = 0;
public br.com.zenreren.figurinhastop.main _main = null;
public br.com.zenreren.figurinhastop.historico _historico = null;
public br.com.zenreren.figurinhastop.sticker2 _sticker2 = null;
public br.com.zenreren.figurinhastop.funcoes _funcoes = null;
public br.com.zenreren.figurinhastop.firebasemessaging _firebasemessaging = null;
public br.com.zenreren.figurinhastop.msgerro _msgerro = null;
public br.com.zenreren.figurinhastop.servicejobs _servicejobs = null;
public br.com.zenreren.figurinhastop.scalexy _scalexy = null;
public br.com.zenreren.figurinhastop.utils _utils = null;
public b4a.example.dateutils _dateutils = null;
public br.com.zenreren.figurinhastop.b4xcollections _b4xcollections = null;
public br.com.zenreren.figurinhastop.httputils2service _httputils2service = null;
public br.com.zenreren.figurinhastop.xuiviewsutils _xuiviewsutils = null;
/**
 * The steps run in order: log the time, collect phone info through funcoes, pause, stop the
 * reader, append the stack trace and open msgerro. The returned True goes back to the framework's
 * handling of the uncaught exception.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("64063233","Time error: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("time",anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
mostCurrent._funcoes._getinfophone(processBA);
// Give the log reader time to collect the last lines before stopping it
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep", new Object[]{(Object)(500L)});
_logcat.LogCatStop();
_logs.Append(_stacktrace);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._msgerro.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Decodes the first _num bytes of _buffer as UTF-8. Any failure is logged and shown as a short
 * toast instead of being thrown.
 */
public static String  _logcat_logcatdata(byte[] _buffer,int _num) throws Exception{
try { _logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_num,"utf8"));
// Keep only the most recent part of the log
if (_logs.getLength()>4000) { 
// The text is trimmed once it passes 4000 characters, down to the last 3000: at 4100, the first
// 1100 are removed. The gap between the two limits means the trim does not run on every new chunk.
_logs.Remove((int) (0),_logs.getLength()-3000);
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("63997703",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar logs de erros!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Resets every static to its starting value; _tipostk and _stk_id start at 1, not 0.
 */
public static String  _process_globals() throws Exception{
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_emailaddress = "contato@empresa.example";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_sharefolder = "";
_provider = new br.com.zenreren.figurinhastop.fileprovider();
_adtxt = "";
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_fl_v = false;
_grt = 0;
_tipostk = (int) (1);
_tipos = new anywheresoftware.b4a.objects.collections.List();
_tamanho = new anywheresoftware.b4a.objects.collections.List();
_desc = "";
_acao = "";
_img_url = "";
_img_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_recarrega_ad = false;
_time1 = (int) (0);
_globaltimesetwhenstopperwasstarted = 0;
_jump_ad = anywheresoftware.b4a.keywords.Common.False;
_stk_tit = "";
_stk_info = "";
_stk_id = (int) (1);
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_provider._initialize(processBA);
// App-specific external folder named shared, which RuntimePermissions provides without a storage
// permission.
_sharefolder = _rp.GetSafeDirDefaultExternal("shared");
_analytics.Initialize();
_p = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_p.Initialize(processBA);
_jo = new anywheresoftware.b4j.object.JavaObject();
// setAppMuted is called on the static MobileAds class through reflection, so ads play with their
// sound off.
_jo.InitializeStatic("com.google.android.gms.ads.MobileAds");
_jo.RunMethod("setAppMuted",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_logs.Initialize();
// The filter keeps only fatal lines from all tags plus every line tagged B4A, in raw format; the
// logcat event prefix routes the data to _logcat_logcatdata.
_logcat.LogCatStart(processBA,new String[]{"-v","raw","*:F","B4A:v"},"logcat");
// _tipos gets 17 titles and _tamanho gets 17 entries, each a size text followed by a comma and a
// number, so any index valid in one list is valid in the other.
_tipos.Initialize();
_tipos.Add((Object)("As Mais Tops"));
_tipos.Add((Object)("Rir é o Melhor Remédio"));
_tipos.Add((Object)("Para os Apaixonados"));
_tipos.Add((Object)("Bom Dia para Todos"));
_tipos.Add((Object)("Gratidão por Tudo"));
_tipos.Add((Object)("Frases para Grupos"));
_tipos.Add((Object)("Festas e Aniversários"));
_tipos.Add((Object)("Boa Tarde e Boa Noite"));
_tipos.Add((Object)("Amizade Verdadeira"));
_tipos.Add((Object)("Dia da Mulher"));
_tipos.Add((Object)("Dia dos Professores"));
_tipos.Add((Object)("Dia das Bruxas"));
_tipos.Add((Object)("Feliz Natal"));
_tipos.Add((Object)("Feliz Ano Novo"));
_tipos.Add((Object)("Carnaval Virtual 2021"));
_tipos.Add((Object)("Feliz Dia das Mães"));
_tipos.Add((Object)("Comentários Engraçados"));
_tamanho.Initialize();
_tamanho.Add((Object)("337 KB,10"));
_tamanho.Add((Object)("383 KB,18"));
_tamanho.Add((Object)("485 KB,14"));
_tamanho.Add((Object)("838 KB,30"));
_tamanho.Add((Object)("878 KB,21"));
_tamanho.Add((Object)("466 KB,12"));
_tamanho.Add((Object)("939 KB,24"));
_tamanho.Add((Object)("288 KB,9"));
_tamanho.Add((Object)("474 KB,21"));
_tamanho.Add((Object)("753 KB,0"));
_tamanho.Add((Object)("260 KB,0"));
_tamanho.Add((Object)("296 KB,0"));
_tamanho.Add((Object)("318 KB,0"));
_tamanho.Add((Object)("307 KB,0"));
_tamanho.Add((Object)("566 KB,0"));
_tamanho.Add((Object)("354 KB,0"));
_tamanho.Add((Object)("198 KB,9"));
// CallSubDelayed queues the call, so SubscribeToTopics runs after service_create returns rather
// than inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground mode that the service helper may apply while a start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
