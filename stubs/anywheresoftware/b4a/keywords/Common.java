// Stand-in for the B4A runtime's Common keywords (no registry serves it), written from the app's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static final Bit Bit = null;
    private static final Random random = new Random();

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class Bit {
        public static int And(int a, int b) {
            return a & b;
        }

        public static int UnsignedShiftRight(int n, int shift) {
            return n >>> shift;
        }
    }

    /**
     * The id and color are dropped and only the message reaches BA.LogInfo, unlike B4A, which
     * keeps the color for its IDE log.
     */
    public static void LogImpl(String id, String msg, int color) {
        BA.LogInfo(msg);
    }

    /**
     * The format is ignored and the value is always turned to text with String.valueOf, unlike B4A
     * smart strings, which format numbers by it.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** A percentage of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        // The ba argument is ignored and the whole display's width is used, unlike B4A, whose
        // PerXToCurrent measures the activity's width. PerYToCurrent does the same with the
        // height.
        return (int) (percent / 100 * metrics().widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics().heightPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static class LayoutValues {
        public int Width;
        public int Height;
        public float Scale;

        public double getApproximateScreenSize() {
            double inches = Math.hypot(Width, Height) / (160 * Scale);
            return inches;
        }

        @Override
        public String toString() {
            return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (160 * Scale) + " dpi)";
        }
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        try {
            return new String(data, start, length, charset);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, file);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) {
        CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, file);
        Bitmap bmp = b.getObject();
        if (keepAspectRatio) {
            float r = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
            width = Math.max(1, Math.round(bmp.getWidth() * r));
            height = Math.max(1, Math.round(bmp.getHeight() * r));
        }
        b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, width), Math.max(1, height), true));
        return b;
    }

    /** Loads a bitmap sampled down to about the given size. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, file, width, height);
        return b;
    }

    /** Starts an activity given as a module class, an Intent or an IntentWrapper. */
    public static void StartActivity(BA ba, Object activity) {
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context ctx = current != null && current.activity != null && !current.activity.isFinishing() ? current.activity : ba.context;
        Intent in;
        if (activity instanceof Class) in = new Intent(ctx, (Class<?>) activity);
        else if (activity instanceof IntentWrapper) in = ((IntentWrapper) activity).getObject();
        else in = (Intent) activity;
        if (!(ctx instanceof Activity)) in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(in);
    }

    /** Calls the sub once the message queue is free, starting the service module first when it is not running. */
    public static void CallSubDelayed(BA ba, Object module, String sub) {
        BA target = BA.moduleBA(module);
        if (target != null) {
            BA.handler.post(() -> target.raiseEvent(null, sub));
            return;
        }
        Class<?> cls = (Class<?>) module;
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.pendingCalls.add(new String[]{cls.getName(), sub});
        ba.context.startService(new Intent(ba.context, cls));
    }

    public static boolean SubExists(BA ba, Object module, String sub) {
        BA target = BA.moduleBA(module);
        return target != null && target.subExists(sub);
    }

    public static Object CallSubNew3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        BA target = BA.moduleBA(module);
        return target == null ? null : target.raiseEvent2(null, false, sub, false, arg1, arg2);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resume(ba, rs, null), milliseconds);
    }

    /** The next event of that name from that sender resumes the sub instead of calling a sub. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    /** Raises "complete" with the value, for a sub that waits for this one. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(() -> BA.resumeWaiter("complete", rs, new Object[]{value}));
    }

    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] keyValues) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (int i = 0; i < keyValues.length; i += 2) m.Put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Msgbox.progressDialog = ProgressDialog.show(ba.context, "", text, true, false);
    }

    public static void ProgressDialogHide() {
        Msgbox.dismiss(true);
    }
}
