// Stand-in for the B4A runtime's Application keywords (no registry serves it).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getLabelName() {
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }
}
