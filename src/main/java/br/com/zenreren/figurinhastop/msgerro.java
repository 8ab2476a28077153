/*
 * Shows starter._logs as black text on a white, full-screen scroll view. Unlike main, onCreate
 * does not wait for a layout pass. It builds processBA once per process, then activityBA and the
 * activity wrapper right away, and then raises globals followed by activity_create. The static
 * subs reach their views through mostCurrent, which onCreate sets first, so _globals and
 * _activity_create act on the instance being created.
 */
package br.com.zenreren.figurinhastop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The error screen that starter._application_error opens: it shows the captured log.
 */
public class msgerro extends Activity implements B4AActivity {
    /**
     * Set at the start of onCreate. _globals and _activity_create write their views through it.
     */
    public static msgerro mostCurrent = null;
    public static BA processBA = null;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    public Common __c = null;
    public ScrollViewWrapper _sv = null;
    public LabelWrapper _lblog = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates processBA and indexes the subs; later
        // instances reuse it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.msgerro");
            processBA.loadHtSubs(getClass());
        }
        this.layout = new BALayout(this);
        setContentView(this.layout);
        this.activityBA = new BA(this, this.layout, processBA, "br.com.zenreren.figurinhastop", "br.com.zenreren.figurinhastop.msgerro");
        // A weak reference registers this screen's BA as the current one without keeping the
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(this.activityBA);
        this._activity = new ActivityWrapper(this.activityBA, "activity");
        // globals must come first so _sv and _lblog exist before activity_create initializes them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        // The first-time flag is always true here, since no isFirst flag is kept.
        processBA.raiseEvent2(null, true, "activity_create", false, Boolean.TRUE);
    }

    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return msgerro.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._sv = new ScrollViewWrapper();
        mostCurrent._lblog = new LabelWrapper();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // 100 percent of the activity's width and height.
        int width = Common.PerXToCurrent(100.0f, mostCurrent.activityBA);
        int height = Common.PerYToCurrent(100.0f, mostCurrent.activityBA);
        // The height argument -2 is Android's WRAP_CONTENT, so the inner panel grows with the
        // label and long logs can scroll.
        mostCurrent._sv.Initialize2(mostCurrent.activityBA, -2, "");
        mostCurrent._sv.getPanel().setColor(Colors.White);
        ((BALayout) mostCurrent._activity.getObject()).addView((View) mostCurrent._sv.getObject(), new android.widget.AbsoluteLayout.LayoutParams(width, height, 0, 0));
        mostCurrent._lblog.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lblog.setTextColor(Colors.Black);
        // The log kept by the starter service, with the stack trace of the error at its end.
        mostCurrent._lblog.setText(BA.ObjectToCharSequence(starter._logs.toString()));
        ((BALayout) mostCurrent._sv.getPanel().getObject()).addView((View) mostCurrent._lblog.getObject(), new android.widget.AbsoluteLayout.LayoutParams(width, -2, 0, 0));
        return "";
    }
}
