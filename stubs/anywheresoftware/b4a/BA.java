// Stand-in for the B4A runtime's BA (no registry serves it): finds and runs a module's subs by name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Resumable subs waiting for an event: {event, sender, sub, ba}. */
    static final ArrayList<Object[]> waiters = new ArrayList<>();
    public HashMap<String, Method> htSubs;
    public BA processBA;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public Activity activity;
    public Context context;
    public final String className;
    public final Object eventTarget;
    public BALayout vg;
    private boolean paused;
    Exception lastException;
    private final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<>();
    private int lastRequestCode;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public BA(Context ctx, BALayout vg, BA processBA, String pkg, String className) {
        if (processBA == null) applicationContext = ctx.getApplicationContext();
        this.context = ctx;
        this.activity = ctx instanceof Activity ? (Activity) ctx : null;
        this.processBA = processBA;
        this.className = className;
        this.eventTarget = null;
        this.vg = vg;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null) htSubs = processBA.htSubs;
    }

    public BA(BA parentBA, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.eventTarget = eventTarget;
        this.vg = parentBA.vg;
        this.htSubs = htSubs;
        this.className = className;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null) htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiter(event, sender, params)) return null;
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            if (throwIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (!allowDuringPause && (processBA != null ? processBA : this).paused) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        senderHolder.set(sender);
        return anywheresoftware.b4j.object.JavaObject.invoke(m, eventTarget, params == null ? new Object[0] : params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwIfMissing, params));
    }

    /** Registers a resumable sub that the next event of that name (and sender) resumes. */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        waiters.add(new Object[]{event.toLowerCase(cul), unwrap(sender), rs, ba});
    }

    /** Resumes the first sub waiting for this event; false when none waits. */
    public static boolean resumeWaiter(String event, Object sender, Object[] params) {
        sender = unwrap(sender);
        for (Object[] w : waiters) {
            if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
                waiters.remove(w);
                resume((BA) w[3], (ResumableSub) w[2], params);
                return true;
            }
        }
        return false;
    }

    public static void resume(BA ba, ResumableSub rs, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public void setLastException(Exception e) {
        (processBA != null ? processBA : this).lastException = e;
    }

    public Exception getLastException() {
        return (processBA != null ? processBA : this).lastException;
    }

    /** Starts an activity from the current activity; the result reaches callback.ResultArrived. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        int code = ++lastRequestCode & 0xffff;
        resultCallbacks.put(code, callback);
        a.activity.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = resultCallbacks.remove(requestCode);
        if (callback != null) callback.ResultArrived(resultCode, data);
    }

    /** Reads each line logged under the B4A tag while a Phone.LogCat is started. */
    public static java.util.function.Consumer<String> logReader;

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
        if (logReader != null) logReader.accept(msg);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** null stays null; anything else as String.valueOf gives it. */
    public static String ObjectToString(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** The index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test)) return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Installs the route of uncaught exceptions to the starter's application_error sub. */
    public static void routeUncaughtExceptions(final BA starterBA) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            Object handled = starterBA.raiseEvent2(null, true, "application_error", false,
                    new anywheresoftware.b4a.objects.B4AException(e), sw.toString());
            if (Boolean.TRUE.equals(handled) && previous != null) previous.uncaughtException(thread, e);
        });
    }

    /** The BA of a module given as its class, or of a class instance. */
    public static BA moduleBA(Object module) {
        if (module instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) module).ba;
        try {
            return (BA) ((Class<?>) module).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
