// Stand-in for the B4A runtime's RuntimePermissions (no registry serves it).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** The app's own folder on the external storage, which needs no permission; created when missing. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(subFolder);
        return dir == null ? BA.applicationContext.getFilesDir().toString() : dir.toString();
    }
}
