// Stand-in for the B4A runtime's Intent wrapper (no registry serves it).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    /** Puts a string, or a Uri or other parcelable as it is. */
    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable) getObject().putExtra(name, (Parcelable) value);
        else getObject().putExtra(name, String.valueOf(value));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    /** "package/class" or "package/.class"; an empty text clears the component. */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    public Object GetExtra(String name) {
        return getObject().getExtras().get(name);
    }
}
