/*
 * Runs the screen that shows one sticker pack. On create it loads the layout and looks up the pack
 * chosen by starter._tipostk in the starter's lists. It then empties the shared folder and copies
 * each sticker file of that pack into it, filling a grid, registering each file with a
 * StickerCommander pack and advancing a progress bar. Tapping a grid cell loads that sticker into
 * a card panel and animates a share overlay open; each share button writes the card (or the raw
 * webp) into the shared folder and sends it with a SEND intent aimed at one app. The Android
 * lifecycle methods forward to processBA, which raises events such as activity_create,
 * activity_pause and activity_keypress into the static underscore handlers, and those handlers
 * reach views through the shared mostCurrent instance. WaitForLayout defers creation until the
 * layout has a size, globals are allocated before activity_create, and unless the int flag
 * starter._grt reads as true, banner, interstitial and native ads are loaded too.
 */
package br.com.zenreren.figurinhastop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.android.gms.ads.AdListener;

import syrovia.stickerComm.StickerCommander;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sticker2 extends Activity implements B4AActivity {
    /**
     * Set false on each onCreate and true by WaitForLayout once the layout has been measured;
     * while it is true, further WaitForLayout runs return at once, so afterFirstLayout runs a
     * single time per creation.
     */
    static boolean afterFirstLayout = false;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA as paused nor
     * clears mostCurrent, so the static handlers keep reaching this instance.
     */
    public static boolean dontPause = false;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance that every static handler reaches views through. It is set in onCreate and
     * onResume and cleared in onPause unless dontPause is set, so a handler running while the
     * screen is paused sees null.
     */
    public static sticker2 mostCurrent = null;
    /**
     * Weak link to an instance that was paused without finishing. A later onCreate finishes it
     * when it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne = null;
    /**
     * Created on the first onCreate of the process and shared by all later instances; it holds the
     * event subs loaded from this class and carries each lifecycle event to them.
     */
    public static BA processBA = null;
    /**
     * True until the first activity_create has been raised; its value is passed to that event as
     * the FirstTime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Holds the activity-result proxy made by _startactivityforresult; _process_globals resets it
     * to a plain Object.
     */
    public static Object _ion = null;
    /**
     * Pack name read from starter._tipos in the create handler; shown in the title label and
     * passed to CreatePack as the pack's display name.
     */
    public static String _packname = "";
    /**
     * The pack index as text (pack 3 gives "3"); the StickerCommander calls and the enable intent
     * identify the pack by this same string.
     */
    public static String _pid = "";
    /**
     * Store link and app name, both set in _globals and passed to CreatePack together with the
     * pack name.
     */
    public static String _url_app = "";
    public static String _nome_app = "";
    /**
     * Id of the last tapped sticker in the form pack-number, such as "3-5"; it names the webp
     * asset and is sent with each share analytics event.
     */
    public static String _id_stk = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists so the
     * lookup happens once; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public grid _gridstickers = null;
    /**
     * Panel that hosts the sticker grid initialized in the fill routine.
     */
    public PanelWrapper _pcontent = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _ab = null;
    public ButtonWrapper _btnwhatsstk = null;
    public ImageViewWrapper _ivtray = null;
    public StickerCommander _sc = null;
    public AdViewWrapper _advbanner2 = null;
    public AdViewWrapper.InterstitialAdWrapper _mwadinterstitial2 = null;
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _lbanuncio = null;
    public LabelWrapper _lbinfo2 = null;
    public LabelWrapper _lbtipo2 = null;
    public PanelWrapper _pbanner2 = null;
    public PanelWrapper _padmob80 = null;
    public LabelWrapper _lbpremium = null;
    public LabelWrapper _lbclique = null;
    /**
     * Share overlay holding the sharing buttons; while it is visible, the back key, its close
     * button and a tap on it only close it.
     */
    public PanelWrapper _pcompartilha = null;
    public ImageViewWrapper _ivcartao = null;
    public LabelWrapper _lbinfocartao = null;
    public LabelWrapper _lbalteracartao = null;
    /**
     * Panel whose snapshot becomes the shared JPEG card; _ivcartao inside it shows the tapped
     * sticker.
     */
    public PanelWrapper _pcartao = null;
    public PanelWrapper _pbanner3 = null;
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btninsta = null;
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btntwitter = null;
    public ButtonWrapper _btnshare2 = null;
    public ButtonWrapper _btntelegram = null;
    public PanelWrapper _pnlsticker1 = null;
    public LabelWrapper _lbsticker1 = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Adaptive ad size from funcoes; its Height sizes the banner view and its Native value is
     * passed to the banner's Initialize2.
     */
    public main._adsize _size = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
    public starter _starter = null;
    public funcoes _funcoes = null;
    public firebasemessaging _firebasemessaging = null;
    public msgerro _msgerro = null;
    public servicejobs _servicejobs = null;
    public scalexy _scalexy = null;
    public utils _utils = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Raises activity_keypress with the key code and turns the handler's answer into the
     * platform's consumed flag. onKeyDown either posts it (back key on API 18 and later) or calls
     * runDirectly at once.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;

        public void run() {
            runDirectly(this.keyCode);
        }

        public boolean runDirectly(int keyCode) {
            // A null result counts as handled, as does true; only an explicit false lets the key
            // fall through.
            Boolean res = (Boolean) sticker2.processBA.raiseEvent2(sticker2.this._activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            }
            // An unhandled back closes the activity, and other unhandled keys fall through to the
            // default handling.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            sticker2.this.finish();
            return true;
        }
    }

    /**
     * The first creation in the process builds processBA, loads the event subs and sets the device
     * scale; later creations finish any lingering paused instance instead. The real setup waits
     * until the BALayout has a size.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.sticker2");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sticker2).");
                p.finish();
            }
        }
        // processBA stays marked paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The shared activity BA reference stays null until afterFirstLayout stores a weak
        // reference to the new instance's BA.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so the poll below runs afterFirstLayout again for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is handed to the starter helper; when the helper returns true, the first poll
        // is posted from here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    /**
     * Polls every 5 ms until the layout of mostCurrent has a nonzero width, then fixes its layout
     * params to the measured width and height and calls afterFirstLayout. It stops quietly when
     * layout has already happened or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (sticker2.afterFirstLayout) {
                return;
            }
            if (sticker2.mostCurrent == null) {
                return;
            }
            if (sticker2.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                sticker2.mostCurrent.layout.getLayoutParams().height = sticker2.mostCurrent.layout.getHeight();
                sticker2.mostCurrent.layout.getLayoutParams().width = sticker2.mostCurrent.layout.getWidth();
                sticker2.afterFirstLayout = true;
                sticker2.mostCurrent.afterFirstLayout();
            }
        }
    }

    /**
     * Builds the per-activity BA and ActivityWrapper, runs process and screen globals, then raises
     * activity_create followed by activity_resume. It does nothing for an instance that is no
     * longer mostCurrent, for example when a newer instance was created before this one was laid
     * out.
     */
    private void afterFirstLayout() {
        if (mostCurrent == this) {
            this.activityBA = new BA(this, this.layout, processBA, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.sticker2");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(this.activityBA);
            // View ids restart at 0 for each new activity before its layout is loaded.
            ViewWrapper.lastId = 0;
            this._activity = new ActivityWrapper(this.activityBA, "activity");
            Msgbox.isDismissing = false;
            // In the library's shell mode the SHELL and CREATE events are raised and the activity
            // wrapper is reinitialized against the new BA.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.figurinhastop.sticker2", processBA, this.activityBA, this._activity, Common.Density, mostCurrent);
                this._activity.reinitializeForShell(this.activityBA, "activity");
            }
            // Process globals run before the screen globals, and both before activity_create,
            // because the create handler uses the wrappers that _globals allocates.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (sticker2) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, new Object[]{isFirst});
            // Cleared after the first create, so later instances report FirstTime as false.
            isFirst = false;
            // Checked again after the create handler has run; resume is raised only when this
            // instance is still the current one.
            if (mostCurrent == this) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (sticker2) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Reflection calls invalidateOptionsMenu on API 11 and later so the menu is
                // rebuilt with any items added during create; a failure is only printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Collects menu entries in call order; onCreateOptionsMenu turns each into a platform menu
     * item.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(item);
    }

    /**
     * Enables the action bar home button by reflection when an actionbarhomeclick sub exists, lets
     * a hook take over, then adds one item per collected entry with its icon, shows it in the bar
     * when flagged and room allows, and wires its click to "<event>_click". With no entries it
     * returns false, so no menu is shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", new Class[]{Boolean.TYPE}).invoke(getClass().getMethod("getActionBar").invoke(this), new Object[]{true});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (this.menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : this.menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", new Class[]{Integer.TYPE}).invoke(mi, new Object[]{MenuItem.SHOW_AS_ACTION_IF_ROOM});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased once here, so an entry named Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * Raises the entry's click event with the item title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            sticker2.processBA.raiseEventFromUI(item.getTitle(), this.eventName + "_click");
            return true;
        }
    }

    /**
     * Only the home button is routed to activity_actionbarhomeclick; every other item goes to the
     * platform default.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns this class so helpers such as the action bar, the grid and _getba can address this
     * module.
     */
    public static Class<?> getObject() {
        return sticker2.class;
    }

    /**
     * A hook may consume the key first. When a keypress sub exists, the back key on API 18 and
     * later is consumed at once and the handler is posted to run after this call returns; other
     * keys run the handler now and fall back to the platform when it returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (this.onKeySubExist == null) {
            this.onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (this.onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.keyCode = keyCode;
                BA.handler.post(hke);
                return true;
            } else if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same pattern for activity_keyup, but always run synchronously; a null or true answer
     * consumes the key.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (this.onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stores the new intent so later getIntent calls see it, then runs the hook.
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Only the current, fully created instance reacts. It closes open message boxes, raises
     * activity_pause with isFinishing as the UserClosed flag and, unless dontPause is set, marks
     * processBA paused and clears mostCurrent. An instance paused without finishing is kept as
     * previousOne so the next onCreate can finish it.
     */
    public void onPause() {
        super.onPause();
        if (this._activity != null && mostCurrent == this) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (sticker2) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (sticker2) Pause event (activity is not paused). **");
            }
            // The pause event is raised before mostCurrent is cleared, so the pause handler can
            // still reach the views.
            if (mostCurrent != null) {
                processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            if (!this.activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again. The resume event is posted only once activityBA exists;
     * before the first layout, afterFirstLayout raises resume itself.
     */
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (this.activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Passes the full result to processBA before running the hook, which receives only the request
     * and result codes.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which allocates the view wrappers in _globals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Reports each permission separately through activity_permissionresult with its name and
     * whether it was granted; both arrays are read at the same index.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[2];
            o[0] = permissions[i];
            // One event is raised per permission.
            o[1] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runnable posted by onResume; it holds the activity weakly and raises activity_resume only if
     * that activity is still mostCurrent when it runs, so a resume queued before a pause or before
     * a newer instance took over does nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public void run() {
            sticker2 current = sticker2.mostCurrent;
            if (current != null && current == this.activity.get()) {
                sticker2.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (sticker2) Resume **");
                if (current == sticker2.mostCurrent) {
                    sticker2.processBA.raiseEvent(current._activity, "activity_resume");
                }
            }
        }
    }

    /**
     * Runs initializeProcessGlobals of the package's main class by reflection; any failure,
     * including a missing class, is rethrown unchecked and aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the overlay animation; it is created with no parent and reaches all views through
     * mostCurrent.
     */
    public static void _abrecompartilhamento() throws Exception {
        new ResumableSub_AbreCompartilhamento(null).resume(processBA, null);
    }

    /**
     * Hides the share buttons and sticker panel, fades in a dim overlay, then reveals the buttons
     * one at a time with a pause of _tempo between them. _tempo is 200 ms, or 50 ms when
     * starter._fl_v is true; with 200 ms the WhatsApp button appears after 200 ms, the share
     * button after 1200 ms and the sticker panel 50 ms later, at 1250 ms.
     */
    public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
        int _tempo = 0;
        sticker2 parent;

        public ResumableSub_AbreCompartilhamento(sticker2 parent) {
            this.parent = parent;
        }

        /**
         * Each waiting case sets state to -1 before Sleep, stores the next case after it and
         * returns; when the sleep ends resume is called again and continues at the stored case. A
         * break moves on to the next case within the same call.
         */
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        sticker2.mostCurrent._btnwhats.setVisible(false);
                        sticker2.mostCurrent._btninsta.setVisible(false);
                        sticker2.mostCurrent._btntelegram.setVisible(false);
                        sticker2.mostCurrent._pnlsticker1.setVisible(false);
                        sticker2.mostCurrent._btnface.setVisible(false);
                        sticker2.mostCurrent._btntwitter.setVisible(false);
                        sticker2.mostCurrent._btnshare2.setVisible(false);
                        // Alpha 180 of 255 gives a mostly opaque dark gray backdrop, and left 0
                        // places the overlay at the screen edge before it fades in over 200 ms.
                        sticker2.mostCurrent._pcompartilha.setColor(Colors.ARGB(180, 60, 60, 60));
                        sticker2.mostCurrent._pcompartilha.setLeft(0);
                        sticker2.mostCurrent._pcompartilha.SetVisibleAnimated(200, true);
                        this._tempo = 200;
                        break;
                    case 1:
                        this.state = 4;
                        if (starter._fl_v) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        this._tempo = 50;
                        break;
                    case 4:
                        this.state = -1;
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, this._tempo);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = -1;
                        // Fade durations grow by 120 ms per button (120 up to 720), so later
                        // buttons fade in more slowly as well as later.
                        sticker2.mostCurrent._btnwhats.SetVisibleAnimated(120, true);
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, this._tempo);
                        this.state = 6;
                        return;
                    case 6:
                        this.state = -1;
                        sticker2.mostCurrent._btninsta.SetVisibleAnimated(240, true);
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, this._tempo);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = -1;
                        sticker2.mostCurrent._btntelegram.SetVisibleAnimated(360, true);
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, this._tempo);
                        this.state = 8;
                        return;
                    case 8:
                        this.state = -1;
                        sticker2.mostCurrent._btnface.SetVisibleAnimated(480, true);
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, this._tempo);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = -1;
                        sticker2.mostCurrent._btntwitter.SetVisibleAnimated(600, true);
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, this._tempo);
                        this.state = 10;
                        return;
                    case 10:
                        this.state = -1;
                        sticker2.mostCurrent._btnshare2.SetVisibleAnimated(720, true);
                        Common.Sleep(sticker2.mostCurrent.activityBA, this, 50);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = -1;
                        sticker2.mostCurrent._pnlsticker1.SetVisibleAnimated(0, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Paints the action bar solid blue with square corners (radius 0).
     */
    public static String _actionbar_cor() throws Exception {
        ColorDrawable cd = new ColorDrawable();
        cd.Initialize(Colors.RGB(0, 100, 200), 0);
        mostCurrent._ab._setbackground(cd.getObject());
        return "";
    }

    /**
     * Loads the laysticker2 layout, builds the action bar, fills the headline label, sets up ads
     * unless disabled, shows the pack's name, size and tray icon, empties the shared folder and
     * starts copying the pack's stickers. The selected pack is starter._tipostk, a 1-based index
     * into starter._tipos and starter._tamanho.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        // The layout must load first: the action bar below reads _pnlab's height, and the view
        // wrappers used later are bound here.
        mostCurrent._activity.LoadLayout("laysticker2", mostCurrent.activityBA);
        mostCurrent._ab._initialize(mostCurrent.activityBA, mostCurrent._pnlab, true, true, mostCurrent._pnlab.getHeight(), false, getObject());
        _create_actionbar();
        mostCurrent._pcompartilha.setVisible(false);
        CSBuilder cs1 = new CSBuilder();
        // Bold spans wrap "Clique na imagem" and "ou\nadicione", leaving the other two phrases
        // plain, so the label reads as two lines with the two alternative actions stressed.
        cs1.Initialize().Bold().Append(BA.ObjectToCharSequence("Clique na imagem")).Pop().Append(BA.ObjectToCharSequence(" para compartilhar diretamente ")).Bold().Append(BA.ObjectToCharSequence("ou")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("adicione")).Pop().Append(BA.ObjectToCharSequence(" o pacote ao WhatsApp como figurinhas")).PopAll();
        mostCurrent._lbclique.setText(BA.ObjectToCharSequence(cs1.getObject()));
        // The adaptive size is fetched once and reused for the banner height and the banner's
        // native size.
        mostCurrent._size = funcoes._getadaptiveadsize(mostCurrent.activityBA);
        int pbanner3_medida = mostCurrent._size.Height;
        mostCurrent._padmob80.Initialize(mostCurrent.activityBA, "pAdmob80");
        // Ads are set up only when starter._grt converts to false; otherwise the banner,
        // interstitial and native panel are never added.
        if (!funcoes._inttoboolean(mostCurrent.activityBA, starter._grt)) {
            try {
                // Developer devices get the test ad units
                if (funcoes._check_device_developer(mostCurrent.activityBA)) {
                    mostCurrent._mwadinterstitial2.Initialize(mostCurrent.activityBA, "mwadi2", "ca-app-pub-3940256099942544/1033173712");
                    mostCurrent._advbanner2.Initialize2(mostCurrent.activityBA, "Adv2", "ca-app-pub-3940256099942544/6300978111", mostCurrent._size.Native);
                } else {
                    mostCurrent._mwadinterstitial2.Initialize(mostCurrent.activityBA, "mwadi2", "YOUR_INTERSTITIAL_AD_UNIT_ID");
                    mostCurrent._advbanner2.Initialize2(mostCurrent.activityBA, "Adv2", "YOUR_BANNER_AD_UNIT_ID", mostCurrent._size.Native);
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("64325409", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
            mostCurrent._mwadinterstitial2.LoadAd(mostCurrent.activityBA);
            mostCurrent._advbanner2.LoadAd();
            // The banner sits 1 dip from the top of _pbanner3, spans full width and takes the
            // adaptive height.
            mostCurrent._pbanner3.AddView((View) mostCurrent._advbanner2.getObject(), 0, Common.DipToCurrent(1), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), pbanner3_medida);
            // _padmob80 is added empty, 82 dip tall across _pbanner2's width; _nativead80 later
            // fills it with the native ad view.
            mostCurrent._pbanner2.AddView((View) mostCurrent._padmob80.getObject(), Common.DipToCurrent(0), 0, mostCurrent._pbanner2.getWidth(), Common.DipToCurrent(82));
            _nativead80();
        }
        ColorDrawable cd1 = new ColorDrawable();
        cd1.Initialize(Colors.RGB(34, 139, 34), 0);
        ColorDrawable cd2 = new ColorDrawable();
        cd2.Initialize(Colors.RGB(211, 211, 211), 0);
        // The progress bar fill is green and its background light gray, both with square corners.
        funcoes._setprogressdrawable(mostCurrent.activityBA, mostCurrent._pb1, cd1.getObject(), cd2.getObject());
        mostCurrent._pb1.SetVisibleAnimated(1000, true);
        mostCurrent._btnwhatsstk.setVisible(false);
        // An index of 0 means no pack was chosen; it is forced to 1 so the lookups at index
        // tipostk - 1 below stay in range, and the user is told to reopen the pack.
        if (starter._tipostk == 0) {
            starter._tipostk = 1;
            Common.ToastMessageShow(BA.ObjectToCharSequence("O pacote não foi carregado corretamente!\nRetorne para a tela anterior e abra-o novamente.\nDúvidas? Contate nosso suporte."), true);
        }
        _pid = BA.NumberToString(starter._tipostk);
        _packname = BA.ObjectToString(starter._tipos.Get(starter._tipostk - 1));
        mostCurrent._lbtipo2.setText(BA.ObjectToCharSequence(_packname));
        // Each size entry must hold at least two comma-separated fields; the first is shown before
        // the dash and the second is the sticker count, so "A,30" shows "A  -  30 figurinhas".
        String[] parts = Regex.Split(",", BA.ObjectToString(starter._tamanho.Get(starter._tipostk - 1)));
        mostCurrent._lbinfo2.setText(BA.ObjectToCharSequence(parts[0] + "  -  " + parts[1] + " figurinhas"));
        // The tray icon for pack 3 comes from assets at 3/tray_3.png, scaled to the image view
        // while keeping its aspect ratio.
        mostCurrent._ivtray.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), BA.NumberToString(starter._tipostk) + "/tray_" + BA.NumberToString(starter._tipostk) + ".png", mostCurrent._ivtray.getWidth(), mostCurrent._ivtray.getHeight(), true).getObject());
        // Converts the count to the last zero-based index: a count of 30 gives 29, and the fill
        // loop then runs for i = 0 to 29.
        int totfig = ((int) Double.parseDouble(parts[1])) - 1;
        // Clear the shared folder before copying the pack files
        if (File.Exists(starter._provider._sharedfolder, "")) {
            // Each listed file is deleted, so files left from a previously opened pack are gone
            // before this pack is copied in.
            List l = File.ListFiles(starter._provider._sharedfolder);
            if (l.getSize() > 0) {
                for (int i = 0; i < l.getSize(); i++) {
                    File.Delete(starter._provider._sharedfolder, BA.ObjectToString(l.Get(i)));
                }
            }
        }
        // Runs the fill only until its first asynchronous copy and returns; the grid and pack are
        // built after create has finished.
        _preencherstickers(starter._tipostk, totfig);
        return "";
    }

    /**
     * Any key while the share overlay is visible closes it and is consumed. Otherwise the back key
     * shows the interstitial if one is ready, finishes the screen with a left-to-right animation
     * and is consumed, while other keys return false and get the platform's default handling.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (mostCurrent._pcompartilha.getVisible()) {
            mostCurrent._pcompartilha.SetVisibleAnimated(200, false);
            return true;
        } else if (keyCode == KeyCodes.KEYCODE_BACK) {
            _exibead2();
            mostCurrent._activity.Finish();
            utils._setanimation(mostCurrent.activityBA, utils._animation_left_right, utils._animation_left_right1);
            return true;
        }
        return false;
    }

    /**
     * Pauses the banner. When the user closed the screen it stores the milliseconds since the
     * starter's recorded start in starter._time1 and sets _jump_ad; beyond one minute (60000 ms)
     * it also sets _recarrega_ad, so 75000 sets both flags and 30000 only _jump_ad.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (mostCurrent._advbanner2.IsInitialized()) {
            mostCurrent._advbanner2.Pause();
        }
        if (_userclosed) {
            // The difference is truncated to int, which holds up to about 24.8 days of
            // milliseconds.
            starter._time1 = (int) (DateTime.getNow() - starter._globaltimesetwhenstopperwasstarted);
            starter._jump_ad = true;
            if (starter._time1 > 60000) {
                starter._recarrega_ad = true;
            }
        }
        return "";
    }

    /**
     * Resumes the banner paused in _activity_pause, only when it was initialized, that is when ads
     * are enabled.
     */
    public static String _activity_resume() throws Exception {
        if (mostCurrent._advbanner2.IsInitialized()) {
            mostCurrent._advbanner2.Resume();
        }
        return "";
    }

    public static String _adv80_adscreendismissed() throws Exception {
        return "";
    }

    /**
     * Raised by the MyAdListener named Adv80 with the error code as text; logged only while a
     * connection exists, so offline failures stay silent.
     */
    public static String _adv80_failedtoreceivead(String errorCode) throws Exception {
        if (funcoes._checkconnection(mostCurrent.activityBA)) {
            Common.LogImpl("65832705", "Adv80 failed: " + errorCode, 0);
        }
        return "";
    }

    public static String _adv80_receivead() throws Exception {
        return "";
    }

    /**
     * _salvarimagem writes the card JPEG before it first yields (only hiding its progress dialog
     * is deferred), so the Facebook intent below already finds cartaomensagem.jpg in place.
     */
    public static String _btnface_click() throws Exception {
        _salvarimagem(starter._provider._sharedfolder, "cartaomensagem.jpg");
        _postfacebook();
        return "";
    }

    /**
     * Close button: hides the share overlay with a 200 ms fade, only when it is showing.
     */
    public static String _btnfechar2_click() throws Exception {
        if (mostCurrent._pcompartilha.getVisible()) {
            mostCurrent._pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    /**
     * Saves the card, then sends it to Instagram, in the same order as the Facebook button.
     */
    public static String _btninsta_click() throws Exception {
        _salvarimagem(starter._provider._sharedfolder, "cartaomensagem.jpg");
        _postinstagram();
        return "";
    }

    /**
     * Saves the card, then sends it with a SEND intent that names no target app.
     */
    public static String _btnshare2_click() throws Exception {
        _salvarimagem(starter._provider._sharedfolder, "cartaomensagem.jpg");
        _postshare();
        return "";
    }

    /**
     * Shares the tapped sticker itself rather than the card: the asset <pack>/<id>.webp, such as
     * 3/3-5.webp, is copied as cartaomensagem.webp. The intent is limited to the Telegram package;
     * if it cannot start, a toast says so, and the analytics event is sent either way.
     */
    public static String _btntelegram_click() throws Exception {
        File.Copy(File.getDirAssets(), BA.NumberToString(starter._tipostk) + "/" + _id_stk + ".webp", starter._provider._sharedfolder, "cartaomensagem.webp");
        IntentWrapper telegram = new IntentWrapper();
        telegram.Initialize("android.intent.action.SEND", "");
        telegram.SetType("image/*");
        telegram.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri("cartaomensagem.webp"));
        telegram.SetPackage("org.telegram.messenger");
        try {
            Common.StartActivity(processBA, telegram.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Telegram não disponível!"), false);
        }
        starter._analytics.SendEvent("PostTelegram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Saves the card, then sends it to Twitter.
     */
    public static String _btntwitter_click() throws Exception {
        _salvarimagem(starter._provider._sharedfolder, "cartaomensagem.jpg");
        _posttwitter();
        return "";
    }

    /**
     * Saves the card, then sends it to the WhatsApp contact picker.
     */
    public static String _btnwhats_click() throws Exception {
        _salvarimagem(starter._provider._sharedfolder, "cartaomensagem.jpg");
        _postwhatsapp();
        return "";
    }

    /**
     * With starter._fl_v set the pack is enabled directly; otherwise _premiadocompleto first
     * reloads the interstitial and shows a hint, then enables the pack as well.
     */
    public static String _btnwhatsstk_click() throws Exception {
        if (starter._fl_v) {
            _enviarstickers();
            return "";
        }
        _premiadocompleto();
        return "";
    }

    /**
     * Adds a white left-arrow button whose click raises Home_Click, handled by _home_click, then
     * styles the title: moved right by the bar's height, white, bold, size 19 with a black shadow,
     * and finally colors the bar.
     */
    public static String _create_actionbar() throws Exception {
        mostCurrent._ab._addbutton(Common.LoadBitmap(File.getDirAssets(), "ic_arrow_left_white_24dp.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "", 0);
        mostCurrent._ab._title.setLeft(mostCurrent._ab._aspanel().getHeight());
        mostCurrent._ab._title.setText(BA.ObjectToCharSequence("Detalhes de Stickers"));
        mostCurrent._ab._title.setTextColor(Colors.White);
        mostCurrent._ab._title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._ab._title.setTextSize(19.0f);
        funcoes._settextshadow(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._ab._title.getObject()), 2.0f, 1.0f, 1.0f, Colors.Black);
        _actionbar_cor();
        return "";
    }

    /**
     * Starts the pack-enabling flow, which runs until it waits for the activity result.
     */
    public static void _enviarstickers() throws Exception {
        new ResumableSub_EnviarStickers(null).resume(processBA, null);
    }

    /**
     * Sends an ENABLE_STICKER_PACK intent naming this pack by id, name and content provider
     * authority, waits for the activity result event ion_event, then shows the interstitial if
     * ready and closes the screen with the usual animation.
     */
    public static class ResumableSub_EnviarStickers extends BA.ResumableSub {
        IntentWrapper _in = null;
        String _pct = "";
        String _methodname = "";
        Object[] _args = null;
        sticker2 parent;

        public ResumableSub_EnviarStickers(sticker2 parent) {
            this.parent = parent;
        }

        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        this._in = new IntentWrapper();
                        this._in.Initialize("com.whatsapp.intent.action.ENABLE_STICKER_PACK", "");
                        // The id is the same text as _pid, under which _preencherstickers created
                        // the pack, so both must derive from starter._tipostk.
                        this._pct = BA.NumberToString(starter._tipostk);
                        this._in.PutExtra("sticker_pack_id", this._pct);
                        starter._analytics.SendEvent("sticker_" + BA.NumberToString(starter._tipostk), (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Common.Null));
                        // The authority is the app package plus .stickercontentprovider, from
                        // which the receiving app reads the pack.
                        this._in.PutExtra("sticker_pack_authority", B4AApplication.getPackageName() + ".stickercontentprovider");
                        this._in.PutExtra("sticker_pack_name", starter._tipos.Get(starter._tipostk - 1));
                        // Lets WhatsApp read the sticker provider.
                        this._in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The proxy made there raises ion_event when the result comes back, and
                        // the WaitFor below catches it from any sender, since its sender is null.
                        sticker2._startactivityforresult(this._in);
                        Common.WaitFor("ion_event", sticker2.processBA, this, null);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        // The method name and arguments are stored, but the screen closes whatever
                        // the result was.
                        this._methodname = (String) result[0];
                        this._args = (Object[]) result[1];
                        sticker2._exibead2();
                        sticker2.mostCurrent._activity.Finish();
                        utils._setanimation(sticker2.mostCurrent.activityBA, utils._animation_left_right, utils._animation_left_right1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the interstitial only when starter._fl_v is false and an ad has finished loading;
     * otherwise nothing happens.
     */
    public static String _exibead2() throws Exception {
        if (!starter._fl_v && mostCurrent._mwadinterstitial2.getReady()) {
            mostCurrent._mwadinterstitial2.Show(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Converting the class to text gives "class br.com.zenreren.figurinhastop.sticker2"; removing
     * the "class " prefix leaves the qualified name, from which the static processBA field is read
     * by reflection.
     */
    public static Object _getba() throws Exception {
        JavaObject jo = new JavaObject();
        jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
        return jo.GetField("processBA");
    }

    /**
     * Allocates a fresh wrapper for every view and helper; it runs through the globals event
     * before each activity_create. It also resets the pack fields and sets the store link and app
     * name that CreatePack later receives.
     */
    public static String _globals() throws Exception {
        mostCurrent._gridstickers = new grid();
        mostCurrent._pcontent = new PanelWrapper();
        mostCurrent._pnlab = new PanelWrapper();
        mostCurrent._ab = new clsactionbar();
        mostCurrent._btnwhatsstk = new ButtonWrapper();
        mostCurrent._ivtray = new ImageViewWrapper();
        mostCurrent._sc = new StickerCommander();
        _packname = "";
        _pid = "";
        _url_app = "https://play.google.com/store/apps/details?id=br.com.zenreren.figurinhastop";
        _nome_app = "Top Figurinhas";
        mostCurrent._advbanner2 = new AdViewWrapper();
        mostCurrent._mwadinterstitial2 = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._pb1 = new ProgressBarWrapper();
        mostCurrent._lbanuncio = new LabelWrapper();
        mostCurrent._lbinfo2 = new LabelWrapper();
        mostCurrent._lbtipo2 = new LabelWrapper();
        mostCurrent._pbanner2 = new PanelWrapper();
        mostCurrent._padmob80 = new PanelWrapper();
        mostCurrent._lbpremium = new LabelWrapper();
        mostCurrent._lbclique = new LabelWrapper();
        mostCurrent._pcompartilha = new PanelWrapper();
        mostCurrent._ivcartao = new ImageViewWrapper();
        mostCurrent._lbinfocartao = new LabelWrapper();
        mostCurrent._lbalteracartao = new LabelWrapper();
        mostCurrent._pcartao = new PanelWrapper();
        mostCurrent._pbanner3 = new PanelWrapper();
        _id_stk = "";
        mostCurrent._btnwhats = new ButtonWrapper();
        mostCurrent._btninsta = new ButtonWrapper();
        mostCurrent._btnface = new ButtonWrapper();
        mostCurrent._btntwitter = new ButtonWrapper();
        mostCurrent._btnshare2 = new ButtonWrapper();
        mostCurrent._btntelegram = new ButtonWrapper();
        mostCurrent._pnlsticker1 = new PanelWrapper();
        mostCurrent._lbsticker1 = new LabelWrapper();
        mostCurrent._xui = new B4XViewWrapper.XUI();
        mostCurrent._size = new main._adsize();
        return "";
    }

    /**
     * The grid reports a zero-based position, so pack 3 position 4 gives the id 3-5 and loads
     * asset 3/3-5.webp, sampled to about 300 dip. A failed load only logs and toasts; the share
     * overlay opens either way.
     */
    public static String _grid_itemclick(Object _poslayout, Object _posgrid) throws Exception {
        _id_stk = BA.NumberToString(starter._tipostk) + "-" + BA.NumberToString(BA.ObjectToNumber(_posgrid) + 1.0d);
        try {
            mostCurrent._ivcartao.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), BA.NumberToString(starter._tipostk) + "/" + _id_stk + ".webp", Common.DipToCurrent(300), Common.DipToCurrent(300)).getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65636120", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar imagem!\nRetorne para a tela principal e abra novamente o pacote.\nDúvidas? Contate nosso suporte."), true);
        }
        _abrecompartilhamento();
        return "";
    }

    /**
     * Action bar back button: the same exit as the back key, showing the interstitial if ready
     * before finishing.
     */
    public static String _home_click(clsactionbar _actionbar, ConcreteViewWrapper _btn) throws Exception {
        _exibead2();
        mostCurrent._activity.Finish();
        utils._setanimation(mostCurrent.activityBA, utils._animation_left_right, utils._animation_left_right1);
        return "";
    }

    /**
     * Handler for the activity-result proxy: args[1] is the result intent, which may be null. When
     * it carries a validation_error extra the message is logged; the event always returns Null.
     */
    public static Object _ion_event(String _methodname, Object[] _args) throws Exception {
        if (_args[1] != null) {
            IntentWrapper resultIntent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
            if (resultIntent.HasExtra("validation_error")) {
                Common.LogImpl("64849672", "Validation-Error: " + Common.SmartStringFormatter("", BA.ObjectToString(resultIntent.GetExtra("validation_error"))), 0);
            }
        }
        return Common.Null;
    }

    /**
     * Requests one unified native ad by reflection and builds its view. It creates an
     * AdLoader.Builder for the unit id, registers a loaded callback raising UnifiedAdLoaded and a
     * MyAdListener named after the ad, starts the load and waits. Once loaded it fills the given
     * layout inside a native ad view and returns that view to the caller through complete.
     */
    public static class ResumableSub_LoadNativeAdUnified extends BA.ResumableSub {
        String _adunitid = "";
        JavaObject _ctxt = null;
        JavaObject _builder = null;
        Object _onunifiedadloadedlistener = null;
        JavaObject _listener = null;
        JavaObject _adloader = null;
        JavaObject _adrequestbuilder = null;
        String _methodname = "";
        Object[] _args = null;
        JavaObject _nativeunifiedad = null;
        JavaObject _nativeunifiedadview = null;
        PanelWrapper _pnativeadview = null;
        PanelWrapper _content = null;
        PanelWrapper _padmob2 = null;
        LabelWrapper _lblad = null;
        LabelWrapper _lbl = null;
        LabelWrapper _lbl2 = null;
        JavaObject _logo = null;
        PanelWrapper _logoview = null;
        List _images = null;
        JavaObject _image = null;
        JavaObject _vid = null;
        boolean _hasvid = false;
        PanelWrapper _pimg = null;
        JavaObject _mediaview = null;
        int _esq = 0;
        PanelWrapper _imgview = null;
        String _pr = "";
        LabelWrapper _lblprice = null;
        float _sr = 0.0f;
        int _i = 0;
        LabelWrapper _lblstars = null;
        ButtonWrapper _btaction = null;
        ColorDrawable _cd = null;
        sticker2 parent;
        String _adname;
        String _idad;
        String _lay;
        int _wid;
        int _heig;

        public ResumableSub_LoadNativeAdUnified(sticker2 parent, String _adname, String _idad, String _lay, int _wid, int _heig) {
            this.parent = parent;
            this._adname = _adname;
            this._idad = _idad;
            this._lay = _lay;
            this._wid = _wid;
            this._heig = _heig;
        }

        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            this._adunitid = this._idad;
                            this._ctxt = new JavaObject();
                            this._ctxt.InitializeContext(sticker2.processBA);
                            this._builder = new JavaObject();
                            this._builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder", new Object[]{this._ctxt.getObject(), this._adunitid});
                            // The Java interface name is written with slashes and converted to
                            // dots; the proxy raises unifiedadloaded_event with the loaded ad as
                            // its first argument.
                            this._onunifiedadloadedlistener = this._builder.CreateEventFromUI(sticker2.processBA, "com/google/android/gms/ads/formats/UnifiedNativeAd.OnUnifiedNativeAdLoadedListener".replace("/", "."), "UnifiedAdLoaded", Common.Null);
                            this._builder.RunMethod("forUnifiedNativeAd", new Object[]{this._onunifiedadloadedlistener});
                            this._listener = new JavaObject();
                            // MyAdListener is created by its binary name, so that nested class
                            // must keep its name and its public String constructor.
                            this._listener.InitializeNewInstance(B4AApplication.getPackageName() + ".sticker2$MyAdListener", new Object[]{this._adname});
                            this._builder.RunMethod("withAdListener", new Object[]{this._listener.getObject()});
                            this._adloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this._builder.RunMethod("build", (Object[]) Common.Null));
                            this._adrequestbuilder = new JavaObject();
                            this._adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/", "."), (Object[]) Common.Null);
                            this._adloader.RunMethod("loadAd", new Object[]{this._adrequestbuilder.RunMethod("build", (Object[]) Common.Null)});
                            // Waits only for the loaded event raised by this builder's proxy; its
                            // first argument is the ad handled in case 50.
                            Common.WaitFor("unifiedadloaded_event", sticker2.processBA, this, this._builder.getObject());
                            this.state = 50;
                            return;
                        case 1:
                            // Cases 3 to 13 form a try region: an error while setting the icon or
                            // image goes to case 15, is logged, and building continues at case 16.
                            this.state = 16;
                            this.catchState = 15;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 15;
                            // Child 1 of the layout's inner panel shows the icon, or the first ad
                            // image when the ad has no icon.
                            this._logo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this._nativeunifiedad.RunMethod("getIcon", (Object[]) Common.Null));
                            break;
                        case 4:
                            this.state = 13;
                            if (this._logo.IsInitialized()) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            break;
                        case 6:
                            this.state = 13;
                            this._logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this._padmob2.GetView(1).getObject());
                            this._logoview.setBackground((Drawable) this._logo.RunMethod("getDrawable", (Object[]) Common.Null));
                            this._nativeunifiedadview.RunMethod("setIconView", new Object[]{this._logoview.getObject()});
                            break;
                        case 8:
                            this.state = 9;
                            this._images = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) this._nativeunifiedad.RunMethod("getImages", (Object[]) Common.Null));
                            break;
                        case 9:
                            this.state = 12;
                            if (this._images.IsInitialized() && this._images.getSize() > 0) {
                                this.state = 11;
                            }
                            break;
                        case 11:
                            this.state = 12;
                            this._logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this._padmob2.GetView(1).getObject());
                            this._image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this._images.Get(0));
                            this._logoview.setBackground((Drawable) this._image.RunMethod("getDrawable", (Object[]) Common.Null));
                            this._nativeunifiedadview.RunMethod("setImageView", new Object[]{this._logoview.getObject()});
                            break;
                        case 12:
                            this.state = 13;
                            break;
                        case 13:
                            this.state = 16;
                            break;
                        case 15:
                            this.state = 16;
                            this.catchState = 0;
                            Common.LogImpl("66029402", BA.ObjectToString(Common.LastException(sticker2.mostCurrent.activityBA)), 0);
                            break;
                        case 16:
                            this.state = 49;
                            this.catchState = 0;
                            // Video, media image, price and star rating are handled only for the
                            // layadmob250 layout; any other layout jumps straight to the
                            // call-to-action button.
                            if (this._lay.equals("layadmob250")) {
                                this.state = 18;
                            }
                            break;
                        case 18:
                            this.state = 19;
                            this._vid = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this._nativeunifiedad.RunMethod("getVideoController", (Object[]) Common.Null));
                            this._hasvid = BA.ObjectToBoolean(this._vid.RunMethod("hasVideoContent", (Object[]) Common.Null));
                            break;
                        case 19:
                            this.state = 32;
                            if (this._hasvid) {
                                this.state = 21;
                            } else {
                                this.state = 27;
                            }
                            break;
                        case 21:
                            this.state = 22;
                            break;
                        case 22:
                            this.state = 25;
                            // A media view is added only when the ad reports video content and its
                            // controller is initialized.
                            if (this._vid.IsInitialized()) {
                                this.state = 24;
                            }
                            break;
                        case 24:
                            this.state = 25;
                            this._pimg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this._padmob2.GetView(5).getObject());
                            this._mediaview = new JavaObject();
                            this._mediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView".replace("/", "."), new Object[]{this._ctxt.getObject()});
                            // Centres a 300 dip media view: half the panel width minus 150 dip.
                            // With a 1080 px panel at density 3 that is 540 - 450 = 90 px.
                            this._esq = (int) (this._padmob2.getWidth() / 2.0d - Common.DipToCurrent(150));
                            this._content.AddView((View) this._mediaview.getObject(), this._esq, this._pimg.getTop(), Common.DipToCurrent(300), Common.DipToCurrent(130));
                            this._nativeunifiedadview.RunMethod("setMediaView", new Object[]{this._mediaview.getObject()});
                            break;
                        case 25:
                            this.state = 32;
                            break;
                        case 27:
                            this.state = 28;
                            this._images = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) this._nativeunifiedad.RunMethod("getImages", (Object[]) Common.Null));
                            break;
                        case 28:
                            this.state = 31;
                            if (this._images.IsInitialized() && this._images.getSize() > 0) {
                                this.state = 30;
                            }
                            break;
                        case 30:
                            this.state = 31;
                            this._imgview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this._padmob2.GetView(5).getObject());
                            this._image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this._images.Get(0));
                            this._imgview.setBackground((Drawable) this._image.RunMethod("getDrawable", (Object[]) Common.Null));
                            this._nativeunifiedadview.RunMethod("setImageView", new Object[]{this._imgview.getObject()});
                            break;
                        case 31:
                            this.state = 32;
                            break;
                        case 32:
                            this.state = 33;
                            this._pr = BA.ObjectToString(this._nativeunifiedad.RunMethod("getPrice", (Object[]) Common.Null));
                            break;
                        case 33:
                            this.state = 40;
                            // The price goes into child 6 only when it is not null and not the
                            // text "null".
                            if (!funcoes._isnull(sticker2.mostCurrent.activityBA, this._pr)) {
                                this.state = 35;
                            }
                            break;
                        case 35:
                            this.state = 36;
                            break;
                        case 36:
                            this.state = 39;
                            if (!this._pr.toLowerCase().equals("null")) {
                                this.state = 38;
                            }
                            break;
                        case 38:
                            this.state = 39;
                            this._lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) this._padmob2.GetView(6).getObject());
                            this._lblprice.setText(BA.ObjectToCharSequence(this._pr));
                            break;
                        case 39:
                            this.state = 40;
                            break;
                        case 40:
                            this.state = 41;
                            // The rating starts at 0 and is shown in child 7 only above 3 stars,
                            // rounded down, so 4.5 shows 4 stars and 3.0 shows none.
                            this._sr = 0.0f;
                            break;
                        case 41:
                            this.state = 48;
                            if (!funcoes._isnull(sticker2.mostCurrent.activityBA, this._nativeunifiedad.RunMethod("getStarRating", (Object[]) Common.Null))) {
                                this.state = 43;
                            }
                            break;
                        case 43:
                            this.state = 44;
                            this._sr = (float) BA.ObjectToNumber(this._nativeunifiedad.RunMethod("getStarRating", (Object[]) Common.Null));
                            break;
                        case 44:
                            this.state = 47;
                            if (this._sr > 3.0f) {
                                this.state = 46;
                            }
                            break;
                        case 46:
                            this.state = 47;
                            this._i = (int) Common.Floor(this._sr);
                            this._lblstars = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) this._padmob2.GetView(7).getObject());
                            this._lblstars.setText(BA.ObjectToCharSequence(funcoes._starslabel(sticker2.mostCurrent.activityBA, this._i, Colors.RGB(255, 165, 0)).getObject()));
                            break;
                        case 47:
                            this.state = 48;
                            break;
                        case 48:
                            this.state = 49;
                            break;
                        case 49:
                            this.state = -1;
                            // Child 4 becomes the call-to-action button, green with 2 dip corners
                            // and white text, then the ad is bound to the view and the view is
                            // returned to the waiting caller.
                            this._btaction = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._padmob2.GetView(4).getObject());
                            this._cd = new ColorDrawable();
                            this._cd.Initialize(Colors.RGB(0, 150, 0), Common.DipToCurrent(2));
                            this._btaction.setBackground(this._cd.getObject());
                            this._btaction.setTextColor(Colors.White);
                            this._btaction.setText(BA.ObjectToCharSequence(this._nativeunifiedad.RunMethod("getCallToAction", (Object[]) Common.Null)));
                            this._nativeunifiedadview.RunMethod("setCallToActionView", new Object[]{this._btaction.getObject()});
                            // setNativeAd comes after every asset view has been registered on the
                            // ad view.
                            this._nativeunifiedadview.RunMethod("setNativeAd", new Object[]{this._nativeunifiedad.getObject()});
                            Common.ReturnFromResumableSub(this, this._pnativeadview);
                            return;
                        case 50:
                            this.state = 1;
                            this._methodname = (String) result[0];
                            this._args = (Object[]) result[1];
                            // args[0] is the loaded ad. The layout is loaded into a plain panel
                            // sized wid by heig inside the native ad view; its child 0 is the
                            // panel whose children 0 to 7 hold the ad label, icon, headline, body,
                            // button, media, price and stars.
                            this._nativeunifiedad = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this._args[0]);
                            this._nativeunifiedadview = new JavaObject();
                            this._nativeunifiedadview.InitializeNewInstance("com/google/android/gms/ads/formats/UnifiedNativeAdView".replace("/", "."), new Object[]{this._ctxt.getObject()});
                            this._pnativeadview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this._nativeunifiedadview.getObject());
                            this._content = new PanelWrapper();
                            this._content.Initialize(sticker2.mostCurrent.activityBA, "");
                            this._pnativeadview.AddView((View) this._content.getObject(), 0, 0, this._wid, this._heig);
                            this._content.LoadLayout(this._lay, sticker2.mostCurrent.activityBA);
                            this._padmob2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this._content.GetView(0).getObject());
                            this._lblad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) this._padmob2.GetView(0).getObject());
                            this._lblad.setVisible(true);
                            this._lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) this._padmob2.GetView(2).getObject());
                            this._lbl.setText(BA.ObjectToCharSequence(this._nativeunifiedad.RunMethod("getHeadline", (Object[]) Common.Null)));
                            this._nativeunifiedadview.RunMethod("setHeadlineView", new Object[]{this._lbl.getObject()});
                            this._lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) this._padmob2.GetView(3).getObject());
                            this._lbl2.setText(BA.ObjectToCharSequence(this._nativeunifiedad.RunMethod("getBody", (Object[]) Common.Null)));
                            this._nativeunifiedadview.RunMethod("setBodyView", new Object[]{this._lbl2.getObject()});
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 an exception leaves this method; inside a try region it
                    // jumps to the catch case and the exception is kept as LastException for
                    // logging.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    sticker2.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the loader, which runs until it waits for the ad, and returns its wrapper so the
     * caller can wait for complete and receive the ad view.
     */
    public static Common.ResumableSubWrapper _loadnativeadunified(String _adname, String _idad, String _lay, int _wid, int _heig) throws Exception {
        ResumableSub_LoadNativeAdUnified rsub = new ResumableSub_LoadNativeAdUnified(null, _adname, _idad, _lay, _wid, _heig);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static void _unifiedadloaded_event(String methodname, Object[] args) throws Exception {
    }

    public static String _mwadi1_adfailedtoload(String reason) throws Exception {
        if (funcoes._checkconnection(mostCurrent.activityBA)) {
            Common.LogImpl("65308420", "mwadi1 failed: " + funcoes._geterrorcodead(mostCurrent.activityBA, reason), 0);
        }
        return "";
    }

    public static String _mwadi2_adclosed() throws Exception {
        return "";
    }

    public static String _mwadi2_adfailedtoload(String reason) throws Exception {
        if (funcoes._checkconnection(mostCurrent.activityBA)) {
            Common.LogImpl("65373956", "mwadi2 failed: " + funcoes._geterrorcodead(mostCurrent.activityBA, reason), 0);
        }
        return "";
    }

    public static String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("65505025", "mwadi2 loaded", 0);
        return "";
    }

    public static String _mwadi2_receivead() throws Exception {
        Common.LogImpl("65570561", "mwadi2 received", 0);
        return "";
    }

    /**
     * Loads the native ad shown in the 82 dip panel of _pbanner2; called from create only when ads
     * are enabled.
     */
    public static void _nativead80() throws Exception {
        new ResumableSub_NativeAd80(null).resume(processBA, null);
    }

    /**
     * Picks the unit id by device type, waits for _loadnativeadunified to complete and, when a
     * view came back, replaces _padmob80's content with it. An error in between is logged and the
     * panel stays as it was.
     */
    public static class ResumableSub_NativeAd80 extends BA.ResumableSub {
        String _ad_id = "";
        PanelWrapper _result = null;
        sticker2 parent;

        public ResumableSub_NativeAd80(sticker2 parent) {
            this.parent = parent;
        }

        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 16;
                            this.catchState = 15;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 15;
                            this._ad_id = "";
                            break;
                        case 4:
                            this.state = 9;
                            if (funcoes._check_device_developer(sticker2.mostCurrent.activityBA)) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            this._ad_id = "ca-app-pub-3940256099942544/2247696110";
                            break;
                        case 8:
                            this.state = 9;
                            this._ad_id = "YOUR_NATIVE_AD_UNIT_ID";
                            break;
                        case 9:
                            this.state = 10;
                            // The ad view is requested at full screen width and 82 dip, matching
                            // the panel it goes into.
                            Common.WaitFor("complete", sticker2.processBA, this, sticker2._loadnativeadunified("Adv80", this._ad_id, "layadmob80", Common.PerXToCurrent(100.0f, sticker2.mostCurrent.activityBA), Common.DipToCurrent(82)));
                            this.state = 17;
                            return;
                        case 10:
                            this.state = 13;
                            // A null result leaves the panel untouched.
                            if (this._result != null) {
                                this.state = 12;
                            }
                            break;
                        case 12:
                            this.state = 13;
                            sticker2.mostCurrent._padmob80.RemoveAllViews();
                            sticker2.mostCurrent._padmob80.AddView((View) this._result.getObject(), 0, Common.DipToCurrent(1), Common.PerXToCurrent(100.0f, sticker2.mostCurrent.activityBA), Common.DipToCurrent(82));
                            break;
                        case 13:
                            this.state = 16;
                            break;
                        case 15:
                            this.state = 16;
                            this.catchState = 0;
                            Common.LogImpl("65767195", BA.ObjectToString(Common.LastException(sticker2.mostCurrent.activityBA)), 0);
                            break;
                        case 16:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 17:
                            this.state = 10;
                            this._result = (PanelWrapper) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    sticker2.processBA.setLastException(e);
                }
            }
        }
    }

    public static void _complete(PanelWrapper panel1) throws Exception {
    }

    /**
     * Tapping the overlay backdrop closes it with a 200 ms fade.
     */
    public static String _pcompartilha_click() throws Exception {
        if (mostCurrent._pcompartilha.getVisible()) {
            mostCurrent._pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public static String _pcompartilha_touch(int Action, float X, float Y) throws Exception {
        return "";
    }

    /**
     * Sends the card JPEG to the Facebook app. It starts from a fixed share component, replaces it
     * with the first installed activity whose name begins with com.facebook.katana/, attaches the
     * file's provider Uri, and reports failure with a toast pointing to the generic share button.
     * The analytics event is sent whether or not the start succeeded.
     */
    public static String _postfacebook() throws Exception {
        PackageManagerWrapper pm = new PackageManagerWrapper();
        IntentWrapper intent_facebook_share = new IntentWrapper();
        intent_facebook_share.Initialize("android.intent.action.SEND", "");
        intent_facebook_share.SetType("image/jpg");
        String _cn = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
        // Installed activities come back as package/class strings, which is why a prefix test can
        // pick the component.
        BA.IterableList pm_li = pm.QueryIntentActivities(intent_facebook_share.getObject());
        for (int i = 0; i < pm_li.getSize(); i++) {
            String ip = BA.ObjectToString(pm_li.Get(i));
            if (ip.startsWith("com.facebook.katana/")) {
                Common.LogImpl("66422540", "cn: " + ip, 0);
                _cn = ip;
                break;
            }
        }
        intent_facebook_share.PutExtra("android.intent.extra.TEXT", "");
        intent_facebook_share.SetComponent(_cn);
        intent_facebook_share.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(processBA, intent_facebook_share.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível compartilhar diretamente via Facebook!\nTente o botão Compartilhar."), true);
        }
        starter._analytics.SendEvent("PostFacebook", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Sends the card to Instagram's share handler: only an activity in the com.instagram.android
     * package whose name contains ShareHandlerActivity is taken. A failed start shows a toast, and
     * analytics is sent either way.
     */
    public static String _postinstagram() throws Exception {
        IntentWrapper instagram = new IntentWrapper();
        instagram.Initialize("android.intent.action.SEND", "");
        instagram.SetType("image/*");
        instagram.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri("cartaomensagem.jpg"));
        String _cn = "";
        BA.IterableList pm_li = new PackageManagerWrapper().QueryIntentActivities(instagram.getObject());
        for (int i = 0; i < pm_li.getSize(); i++) {
            String ip = BA.ObjectToString(pm_li.Get(i));
            if (ip.startsWith("com.instagram.android") && ip.contains("ShareHandlerActivity")) {
                _cn = ip;
                break;
            }
        }
        instagram.SetComponent(_cn);
        try {
            Common.StartActivity(processBA, instagram.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!\nContate nosso suporte."), false);
        }
        starter._analytics.SendEvent("PostInstagram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Generic share: a SEND intent for image/jpg with the card's Uri and no target component; the
     * Uri is also logged.
     */
    public static String _postshare() throws Exception {
        IntentWrapper share = new IntentWrapper();
        share.Initialize("android.intent.action.SEND", "");
        share.SetType("image/jpg");
        share.SetComponent("");
        Common.LogImpl("66225928", "FileToSend: " + BA.ObjectToString(starter._provider._getfileuri("cartaomensagem.jpg")), 0);
        share.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(processBA, share.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Opção não disponível!"), false);
        }
        starter._analytics.SendEvent("PostShare", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Sends the card to the first activity from the com.twitter.android package that accepts an
     * image SEND; a failed start shows a toast, and analytics is sent either way.
     */
    public static String _posttwitter() throws Exception {
        IntentWrapper twitter = new IntentWrapper();
        twitter.Initialize("android.intent.action.SEND", "");
        twitter.SetType("image/*");
        twitter.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri("cartaomensagem.jpg"));
        String _cn = "";
        BA.IterableList pm_li = new PackageManagerWrapper().QueryIntentActivities(twitter.getObject());
        for (int i = 0; i < pm_li.getSize(); i++) {
            String ip = BA.ObjectToString(pm_li.Get(i));
            if (ip.startsWith("com.twitter.android")) {
                _cn = ip;
                break;
            }
        }
        twitter.SetComponent(_cn);
        try {
            Common.StartActivity(processBA, twitter.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Twitter não disponível!"), false);
        }
        starter._analytics.SendEvent("PostTwitter", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Sends the card to the WhatsApp contact picker, choosing the business package when funcoes
     * reports it installed. A failure to get the Uri is logged and toasted, but the intent is
     * still started.
     */
    public static String _postwhatsapp() throws Exception {
        IntentWrapper wa = new IntentWrapper();
        wa.Initialize("android.intent.action.SEND", "");
        wa.SetType("image/jpg");
        try {
            wa.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri("cartaomensagem.jpg"));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("66160395", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao criar cartão para compartilhamento!"), false);
        }
        if (funcoes._w4bisinstalled(mostCurrent.activityBA)) {
            wa.SetComponent("com.whatsapp.w4b/com.whatsapp.ContactPicker");
        } else {
            wa.SetComponent("com.whatsapp/.ContactPicker");
        }
        try {
            Common.StartActivity(processBA, wa.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"), false);
        }
        starter._analytics.SendEvent("PostWhatsApp", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Starts the pack fill; it runs until its first asynchronous copy and continues as each copy
     * completes.
     */
    public static void _preencherstickers(int _pct, int _totfig) throws Exception {
        new ResumableSub_PreencherStickers(null, _pct, _totfig).resume(processBA, null);
    }

    /**
     * Copies the tray icon, recreates the StickerCommander pack, then copies stickers 1 to totfig
     * + 1 from assets/<pack>/ into the shared folder one at a time, waiting for each copy. For
     * pack 3 with totfig 29 the files are 3-1.webp to 3-30.webp; each copied file is added to the
     * grid at index i and to the pack. Finally the add button fades in over 800 ms.
     */
    public static class ResumableSub_PreencherStickers extends BA.ResumableSub {
        CanvasWrapper.BitmapWrapper _bmp = null;
        String _nome_fig = "";
        String _nome_tray = "";
        boolean _success = false;
        B4XViewWrapper.B4XBitmapWrapper _img = null;
        int _i = 0;
        int _id_arq = 0;
        sticker2 parent;
        int _pct;
        int _totfig;

        public ResumableSub_PreencherStickers(sticker2 parent, int _pct, int _totfig) {
            this.parent = parent;
            this._pct = _pct;
            this._totfig = _totfig;
        }

        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        this._bmp = new CanvasWrapper.BitmapWrapper();
                        this._nome_fig = "";
                        this._nome_tray = "tray_" + BA.NumberToString(this._pct) + ".png";
                        Common.WaitFor("complete", sticker2.processBA, this, File.CopyAsync(sticker2.processBA, File.getDirAssets(), BA.NumberToString(this._pct) + "/" + this._nome_tray, starter._provider._sharedfolder, this._nome_tray));
                        this.state = 21;
                        return;
                    case 1:
                        this.state = 6;
                        // An existing pack with this id is deleted first, so each opening rebuilds
                        // the pack from scratch before CreatePack.
                        if (sticker2.mostCurrent._sc.StickerPackExists(sticker2.processBA, sticker2._pid)) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        Common.LogImpl("64784138", "Pack already exists.", 0);
                        sticker2.mostCurrent._sc.DeletePack(sticker2.processBA, sticker2._pid);
                        Common.LogImpl("64784140", "Pack DELETED.", 0);
                        break;
                    case 5:
                        this.state = 6;
                        Common.LogImpl("64784142", "Pack NOT exist.", 0);
                        break;
                    case 6:
                        this.state = 7;
                        // The tray Uri comes from the provider's getfileuri4w for the file copied
                        // just before; the pack id is _pid, which the enable intent repeats.
                        sticker2.mostCurrent._sc.CreatePack(sticker2.processBA, sticker2._packname, sticker2._nome_app, (Uri) starter._provider._getfileuri4w(this._nome_tray), sticker2._pid, Boolean.FALSE, "1", sticker2._url_app, false);
                        // The grid is initialized on _pcontent with this module passed in, so its
                        // item clicks can reach _grid_itemclick.
                        sticker2.mostCurrent._gridstickers._initialize(sticker2.mostCurrent.activityBA, sticker2.getObject(), sticker2.mostCurrent._pcontent, 3, Common.DipToCurrent(10), 14, Colors.RGB(90, 90, 90), -1, Common.DipToCurrent(2), true);
                        break;
                    case 7:
                        this.state = 20;
                        this._i = 0;
                        this.state = 22;
                        break;
                    case 9:
                        this.state = 10;
                        this._id_arq = this._i + 1;
                        this._nome_fig = BA.NumberToString(this._pct) + "-" + BA.NumberToString(this._id_arq) + ".webp";
                        Common.WaitFor("complete", sticker2.processBA, this, File.CopyAsync(sticker2.processBA, File.getDirAssets(), BA.NumberToString(this._pct) + "/" + this._nome_fig, starter._provider._sharedfolder, this._nome_fig));
                        this.state = 24;
                        return;
                    case 10:
                        this.state = 19;
                        // A failed copy skips that sticker: it is added neither to the grid nor to
                        // the pack, the progress bar is not updated, and the loop moves on.
                        if (this._success) {
                            this.state = 12;
                        }
                        break;
                    case 12:
                        this.state = 13;
                        // The grid bitmap is loaded from assets, not from the copied file; the
                        // pack receives the copied file's Uri.
                        this._bmp.Initialize(File.getDirAssets(), BA.NumberToString(this._pct) + "/" + BA.NumberToString(this._pct) + "-" + BA.NumberToString(this._i + 1) + ".webp");
                        break;
                    case 13:
                        this.state = 18;
                        // Only an initialized bitmap adds the cell and the pack entry.
                        if (this._bmp.IsInitialized()) {
                            this.state = 15;
                        } else {
                            this.state = 17;
                        }
                        break;
                    case 15:
                        this.state = 18;
                        sticker2.mostCurrent._gridstickers._add(this._i, "", "", this._bmp);
                        sticker2.mostCurrent._sc.AddStickerToPack(sticker2.processBA, (Uri) starter._provider._getfileuri4w(this._nome_fig), sticker2._pid);
                        // Progress uses the 0-based index, so the first sticker gives 0 and the
                        // last (i = totfig) gives 100; with totfig 29, i = 14 gives 48.
                        sticker2.mostCurrent._pb1.setProgress((int) ((double) this._i / this._totfig * 100.0d));
                        break;
                    case 17:
                        this.state = 18;
                        break;
                    case 18:
                        this.state = 19;
                        break;
                    case 19:
                        this.state = 23;
                        break;
                    case 20:
                        this.state = -1;
                        sticker2.mostCurrent._btnwhatsstk.SetVisibleAnimated(800, true);
                        break;
                    case 21:
                        this.state = 1;
                        // The tray image is reloaded from the shared folder copy once that copy
                        // exists.
                        this._success = (Boolean) result[0];
                        this._img = B4XViewWrapper.XUI.LoadBitmapResize(starter._provider._sharedfolder, this._nome_tray, sticker2.mostCurrent._ivtray.getWidth(), sticker2.mostCurrent._ivtray.getHeight(), true);
                        sticker2.mostCurrent._ivtray.setBitmap(this._img.getObject());
                        break;
                    case 22:
                        this.state = 20;
                        // The bound is inclusive, so the body runs totfig + 1 times, once per
                        // sticker file.
                        if (this._i <= this._totfig) {
                            this.state = 9;
                        }
                        break;
                    case 23:
                        this.state = 22;
                        this._i = this._i + 1;
                        break;
                    case 24:
                        this.state = 10;
                        this._success = (Boolean) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reloads the interstitial when ads are active and it was initialized, shows an install hint,
     * then enables the pack like the direct path.
     */
    public static String _premiadocompleto() throws Exception {
        if (!starter._fl_v && mostCurrent._mwadinterstitial2.IsInitialized()) {
            mostCurrent._mwadinterstitial2.LoadAd(mostCurrent.activityBA);
        }
        Common.ToastMessageShow(BA.ObjectToCharSequence("Instale o pacote!"), false);
        _enviarstickers();
        return "";
    }

    /**
     * Runs once per process and resets _ion to a plain Object until _startactivityforresult
     * replaces it.
     */
    public static String _process_globals() throws Exception {
        _ion = new Object();
        return "";
    }

    /**
     * Starts the card save; the file is written before this returns unless the snapshot fails or
     * an error occurs, and only hiding the progress dialog waits for a later turn.
     */
    public static void _salvarimagem(String _img_dir, String _img_nome) throws Exception {
        new ResumableSub_SalvarImagem(null, _img_dir, _img_nome).resume(processBA, null);
    }

    /**
     * Shows a progress dialog, snapshots _pcartao into a bitmap and writes it as a JPEG at quality
     * 90 to the given folder and name. A failed snapshot hides the dialog and stops; a write error
     * closes the stream, logs and shows a toast.
     */
    public static class ResumableSub_SalvarImagem extends BA.ResumableSub {
        B4XViewWrapper _x = null;
        CanvasWrapper.BitmapWrapper _b = null;
        /**
         * Starts as a fresh wrapper so the IsInitialized test in the error case works even when
         * OpenOutput itself threw.
         */
        File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
        sticker2 parent;
        String _img_dir;
        String _img_nome;

        public ResumableSub_SalvarImagem(sticker2 parent, String _img_dir, String _img_nome) {
            this.parent = parent;
            this._img_dir = _img_dir;
            this._img_nome = _img_nome;
        }

        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            Common.ProgressDialogShow(sticker2.mostCurrent.activityBA, BA.ObjectToCharSequence("Gravando imagem..."));
                            this._x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View) sticker2.mostCurrent._pcartao.getObject());
                            this._b = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) this._x.Snapshot().getObject());
                            break;
                        case 1:
                            this.state = 6;
                            if (!this._b.IsInitialized()) {
                                this.state = 3;
                            }
                            break;
                        case 3:
                            // Snapshot failed: hide the progress dialog and stop here
                            this.state = 6;
                            Common.ProgressDialogHide();
                            return;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            // Append is false, so an older card with the same name is overwritten.
                            this._out = File.OpenOutput(this._img_dir, this._img_nome, false);
                            this._b.WriteToStream(this._out.getObject(), 90, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
                            this._out.Close();
                            break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            if (this._out.IsInitialized()) {
                                this._out.Close();
                            }
                            Common.LogImpl("66094859", BA.ObjectToString(Common.LastException(sticker2.mostCurrent.activityBA)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cartão!"), false);
                            break;
                        case 12:
                            this.state = -1;
                            this.catchState = 0;
                            // Sleep(0) returns to the caller first, so the share intent is started
                            // before the progress dialog is hidden.
                            Common.Sleep(sticker2.mostCurrent.activityBA, this, 0);
                            this.state = 13;
                            return;
                        case 13:
                            this.state = -1;
                            Common.ProgressDialogHide();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Only errors inside the write region are caught, landing in case 11; any
                    // other error propagates.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    sticker2.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Gets processBA by reflection, creates an IOnActivityResult proxy whose events use the prefix
     * ion, and starts the intent for a result; when the result arrives the proxy raises ion_event
     * with the method name and its arguments.
     */
    public static String _startactivityforresult(IntentWrapper i) throws Exception {
        JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
        _ion = jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
        jo.RunMethod("startActivityForResult", new Object[]{_ion, i.getObject()});
        return "";
    }

    /**
     * Ad listener that turns Google Mobile Ads callbacks into events named after the lowercased ad
     * name, so Adv80 raises adv80_receivead, adv80_failedtoreceivead and the like.
     * LoadNativeAdUnified creates it by name, and each event goes through
     * raiseEventFromDifferentThread.
     */
    public static class MyAdListener extends AdListener {
        String eventName;

        public MyAdListener(String name) {
            this.eventName = name.toLowerCase(BA.cul);
        }

        public void onAdClosed() {
            sticker2.processBA.raiseEventFromDifferentThread(null, null, 0, this.eventName + "_adclosed", false, null);
        }

        /**
         * The numeric error code is passed as text, so code 3 arrives as "3".
         */
        public void onAdFailedToLoad(int err) {
            sticker2.processBA.raiseEventFromDifferentThread(null, null, 0, this.eventName + "_failedtoreceivead", false, new Object[]{String.valueOf(err)});
        }

        public void onAdLeftApplication() {
            sticker2.processBA.raiseEventFromDifferentThread(null, null, 0, this.eventName + "_adleftapplication", false, null);
        }

        public void onAdLoaded() {
            sticker2.processBA.raiseEventFromDifferentThread(null, null, 0, this.eventName + "_receivead", false, null);
        }

        public void onAdClicked() {
            sticker2.processBA.raiseEventFromDifferentThread(null, null, 0, this.eventName + "_clicked", false, null);
        }
    }
}
