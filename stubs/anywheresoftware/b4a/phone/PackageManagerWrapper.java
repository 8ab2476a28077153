// Stand-in for the B4A runtime's PackageManager wrapper (no registry serves it).
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The launch intent of the package; uninitialized when it is not installed. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), pm().getLaunchIntentForPackage(packageName));
    }

    /** The activities that handle the intent, as "package/class" names. */
    public List QueryIntentActivities(Object intent) {
        List l = new List();
        l.Initialize();
        for (ResolveInfo ri : pm().queryIntentActivities((Intent) intent, 0)) {
            l.Add(ri.activityInfo.packageName + "/" + ri.activityInfo.name);
        }
        return l;
    }
}
