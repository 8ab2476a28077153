// Stand-in for the B4A runtime's ServiceHelper (no registry serves it): starts the starter service before
// any other module and holds the others until it has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Routes uncaught exceptions to the starter's application_error once the starter has its subs. */
    public static void init() {
        if (StarterHelper.errorsRouted) return;
        try {
            BA starter = (BA) Class.forName(BA.applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
            if (starter != null && starter.subExists("application_error")) {
                BA.routeUncaughtExceptions(starter);
                StarterHelper.errorsRouted = true;
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        /** Set once the starter service has been created. */
        public static boolean starterCreated;
        static boolean errorsRouted;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();
        /** CallSubDelayed calls to services that were not running: {class name, sub}. */
        public static final ArrayList<String[]> pendingCalls = new ArrayList<>();

        private static void startStarter(Context ctx) {
            try {
                ctx.startService(new Intent(ctx, Class.forName(ctx.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> cls) {
            context.startService(intent);
        }

        /** True when the starter is ready; otherwise starts it and the service waits for it. */
        public static boolean startFromServiceCreate(BA ba, boolean dontWait) {
            if (!starterCreated) startStarter(ba.context);
            return starterCreated;
        }

        /** Runs the start now when the starter is ready and hands on delayed calls to this service. */
        public static boolean onStartCommand(final BA ba, Runnable handleStart) {
            if (!starterCreated) return false;
            handleStart.run();
            for (final String[] call : new ArrayList<>(pendingCalls)) {
                if (call[0].equals(ba.className)) {
                    pendingCalls.remove(call);
                    BA.handler.post(() -> ba.raiseEvent(null, call[1]));
                }
            }
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        /** Nothing to do: the queue is emptied before its runs. */
        public static void removeWaitForLayout() {
        }

        /** Marks the starter as created and runs what waited for it. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> list = new ArrayList<>(waitForLayouts);
            waitForLayouts.clear();
            for (Runnable r : list) r.run();
        }

        /** The intent that the receiver carried in "b4a_internal_intent", or the starting intent itself. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
        }

        /** True when the starter is ready; otherwise starts it and the activity's start waits for it. */
        public static boolean startFromActivity(Activity activity, BA ba, final Runnable waitForLayout, boolean isListActivity) {
            if (starterCreated) return true;
            addWaitForLayout(() -> BA.handler.postDelayed(waitForLayout, 5));
            startStarter(activity);
            return false;
        }
    }
}
