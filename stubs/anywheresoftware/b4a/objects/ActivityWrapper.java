// Stand-in for the B4A runtime's Activity wrapper (no registry serves it): the activity's root panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layout, BA ba) {
        LayoutBuilder.loadLayout(getObject(), getObject().getWidth(), getObject().getHeight(), layout, ba);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
