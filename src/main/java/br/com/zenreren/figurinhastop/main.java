/*
 * Hosts the pack list screen and passes Android lifecycle callbacks to B4A subs, which processBA
 * raises by name. onCreate builds the process-wide BA once, starts the starter service and sets up
 * WaitForLayout. WaitForLayout polls every 5 ms until the root layout has a width. Only then does
 * afterFirstLayout create activityBA, run the process globals and raise globals, activity_create
 * and activity_resume, in that order. onPause and onResume raise their events only for the current
 * instance. The static subs reach views through mostCurrent, so they are valid only while an
 * instance is current.
 */
package br.com.zenreren.figurinhastop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

/**
 * The launcher activity: lists the sticker packs and opens the one that is tapped.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the layout has been measured, and reset by each onCreate so a new
     * instance waits again.
     */
    static boolean afterFirstLayout = false;
    /**
     * The instance in front, or null after onPause. Every static sub dereferences it.
     */
    public static main mostCurrent = null;
    public static BA processBA = null;
    /**
     * True only for the first activity_create in this process; it is passed to the sub as its
     * first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the modules' globals run once per process, not once per
     * activity instance.
     */
    private static boolean processGlobalsRun = false;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    public Common __c = null;
    public PanelWrapper _pnlab = null;
    public PanelWrapper _pbanner = null;
    public ScrollViewWrapper _clvsticker = null;
    public clsactionbar _ab = null;
    public LabelWrapper _lbtipo = null;
    public LabelWrapper _lbinfo = null;
    public ImageViewWrapper _ivlogo = null;
    public ImageViewWrapper _ivstick1 = null;
    public ImageViewWrapper _ivstick2 = null;
    public ImageViewWrapper _ivstick3 = null;
    public ImageViewWrapper _ivstick4 = null;
    public ButtonWrapper _btnstickers1 = null;
    public dateutils _dateutils = null;
    public historico _historico = null;
    public starter _starter = null;
    public sticker2 _sticker2 = null;
    public funcoes _funcoes = null;
    public firebasemessaging _firebasemessaging = null;
    public msgerro _msgerro = null;
    public servicejobs _servicejobs = null;
    public scalexy _scalexy = null;
    public utils _utils = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static class _adsize {
        public Object Native;
        public int Width;
        public int Height;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA outlives activity instances. loadHtSubs indexes this class's subs so
        // raiseEvent can find them by name.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // The activity counts as paused until afterFirstLayout has raised activity_resume.
        processBA.setActivityPaused(true);
        // requestFeature has to come before setContentView, or Android rejects it.
        getWindow().requestFeature(1);
        // Clears the previous instance's BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service runs first; it posts the layout poll once it has been created.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops polling if a layout pass was already handled, or if the activity was paused
            // (mostCurrent null).
            if (main.afterFirstLayout || main.mostCurrent == null) {
                return;
            }
            // A width of 0 means the first layout pass has not happened yet, so the check is
            // posted again 5 ms later.
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                // Fixes the layout params at the measured size before the subs add views.
                main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                main.afterFirstLayout = true;
                main.mostCurrent.afterFirstLayout();
            }
        }
    }

    private void afterFirstLayout() {
        // A stale instance that is no longer current does nothing here.
        if (mostCurrent == this) {
            this.activityBA = new BA(this, this.layout, processBA, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.main");
            // A weak reference, so the shared BA does not keep a finished activity alive.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(this.activityBA);
            this._activity = new ActivityWrapper(this.activityBA, "activity");
            initializeProcessGlobals();
            // globals runs _globals, which creates fresh wrappers. activity_create then fills them
            // by loading layouts.
            processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, Boolean.valueOf(isFirst));
            isFirst = false;
            // Checked again because the subs raised just above can start another activity, which
            // pauses this one.
            if (mostCurrent == this) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
            }
        }
    }

    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return main.class;
    }

    public void onPause() {
        super.onPause();
        // _activity is null when afterFirstLayout never ran; no pause event is raised then, since
        // no create event was either.
        if (this._activity != null && mostCurrent == this) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
            processBA.raiseEvent2(this._activity, true, "activity_pause", false, Boolean.valueOf(isFinishing()));
            processBA.setActivityPaused(true);
            // Clearing mostCurrent also stops a pending WaitForLayout.
            mostCurrent = null;
        }
    }

    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // On the first resume activityBA is still null; afterFirstLayout raises activity_resume in
        // that case.
        if (this.activityBA != null) {
            // Coming back from another screen: this activity is the current one again.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(this.activityBA);
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(this._activity, "activity_resume");
        }
    }

    /**
     * Runs every module's Process_Globals once per process.
     */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so if a module throws, the wrapped RuntimeException
        // reaches the caller and the globals are not retried.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                historico._process_globals();
                sticker2._process_globals();
                funcoes._process_globals();
                firebasemessaging._process_globals();
                msgerro._process_globals();
                utils._process_globals();
                scalexy._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // Empty wrappers, recreated on every activity creation. The layout loads in
        // _activity_create fill them.
        mostCurrent._pnlab = new PanelWrapper();
        mostCurrent._pbanner = new PanelWrapper();
        mostCurrent._clvsticker = new ScrollViewWrapper();
        mostCurrent._ab = new clsactionbar();
        mostCurrent._lbtipo = new LabelWrapper();
        mostCurrent._lbinfo = new LabelWrapper();
        mostCurrent._ivlogo = new ImageViewWrapper();
        mostCurrent._ivstick1 = new ImageViewWrapper();
        mostCurrent._ivstick2 = new ImageViewWrapper();
        mostCurrent._ivstick3 = new ImageViewWrapper();
        mostCurrent._ivstick4 = new ImageViewWrapper();
        mostCurrent._btnstickers1 = new ButtonWrapper();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Loading "main" fills _pnlab, _clvsticker and the other designer views used below.
        mostCurrent._activity.LoadLayout("main", mostCurrent.activityBA);
        // The bar takes _pnlab's laid-out height. main.class is passed as the callback, so bar
        // button subs are called on this module.
        mostCurrent._ab._initialize(mostCurrent.activityBA, mostCurrent._pnlab, true, true, mostCurrent._pnlab.getHeight(), false, getObject());
        mostCurrent._ab._title.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
        mostCurrent._ab._title.setTextColor(Colors.White);
        mostCurrent._ab._title.setTextSize(19.0f);
        PanelWrapper list = mostCurrent._clvsticker.getPanel();
        int rowheight = Common.DipToCurrent(152);
        // The scroll content is one row height per pack. With 3 packs at density 2, rows are 304
        // px and the panel is 912 px tall.
        list.setHeight(rowheight * starter._tipos.getSize());
        // One row per pack, from layout cell1; the row's and its button's tag is the pack number, 1 to 17.
        for (int i = 0; i <= starter._tipos.getSize() - 1; i++) {
            PanelWrapper row = new PanelWrapper();
            row.Initialize(mostCurrent.activityBA, "row");
            list.AddView((View) row.getObject(), 0, i * rowheight, mostCurrent._clvsticker.getWidth(), rowheight);
            // Each load of "cell1" points _lbtipo, _lbinfo, the image views and _btnstickers1 at
            // this row's views, so the lines below fill the current row.
            row.LoadLayout("cell1", mostCurrent.activityBA);
            row.setTag(i + 1);
            mostCurrent._btnstickers1.setTag(i + 1);
            // The _tamanho entry must hold at least one comma, or parts[1] is out of bounds.
            // "A,12" gives parts ["A", "12"] and the label "A  -  12 figurinhas".
            String[] parts = Regex.Split(",", BA.ObjectToString(starter._tamanho.Get(i)));
            mostCurrent._lbtipo.setText(BA.ObjectToCharSequence(starter._tipos.Get(i)));
            mostCurrent._lbinfo.setText(BA.ObjectToCharSequence(parts[0] + "  -  " + parts[1] + " figurinhas"));
            // Pack index 0 loads "1/tray_1.png" from the assets. It is resized to the logo view's
            // size; the true argument keeps the aspect ratio.
            mostCurrent._ivlogo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), BA.NumberToString(i + 1) + "/tray_" + BA.NumberToString(i + 1) + ".png", mostCurrent._ivlogo.getWidth(), mostCurrent._ivlogo.getHeight(), true).getObject());
            // The pack's first four stickers as previews, as many as it has.
            ImageViewWrapper[] previews = {mostCurrent._ivstick1, mostCurrent._ivstick2, mostCurrent._ivstick3, mostCurrent._ivstick4};
            // The loop stops at 4 or at the sticker count, whichever is lower. A pack of 2 loads
            // "1/1-1.webp" and "1/1-2.webp"; the other two views keep whatever the layout gave
            // them.
            for (int k = 1; k <= Math.min(previews.length, (int) BA.ObjectToNumber(parts[1])); k++) {
                previews[k - 1].setBitmap(Common.LoadBitmapResize(File.getDirAssets(), BA.NumberToString(i + 1) + "/" + BA.NumberToString(i + 1) + "-" + BA.NumberToString(k) + ".webp", previews[k - 1].getWidth(), previews[k - 1].getHeight(), true).getObject());
            }
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _row_click() throws Exception {
        // The sender is the tapped row panel or, through _btnstickers1_click, the row's button.
        // Both carry the same tag.
        ConcreteViewWrapper row = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
        // Stores the 1-based pack number in starter before sticker2 starts.
        starter._tipostk = (int) BA.ObjectToNumber(row.getTag());
        Common.StartActivity(processBA, sticker2.getObject());
        return "";
    }

    public static String _btnstickers1_click() throws Exception {
        // The button carries the same tag as its row, so the row handler serves it unchanged.
        return _row_click();
    }
}
