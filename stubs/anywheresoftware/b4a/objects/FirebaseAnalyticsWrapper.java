// Stand-in for the B4A Firebase analytics wrapper (no network here): events go to the log.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    public void Initialize() {
    }

    /** Logs "Analytics event: <event> <params>"; a Map wrapping null logs as {}. */
    public void SendEvent(String event, Map params) {
        BA.LogInfo("Analytics event: " + event + " " + (params.IsInitialized() ? params.getObject() : "{}"));
    }
}
