// Stand-in for the B4A runtime's LayoutBuilder (no registry serves it): loads res/layout/<name>.xml into a
// panel, binds its views to the module's fields and runs the designer script LS_<name>.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = metrics();
        return Math.hypot(dm.widthPixels, dm.heightPixels) / (160 * dm.density);
    }

    /** Scales each view by the designer's rate: 1 + rate * ((width + height) / (320 + 480) dip - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = metrics();
        double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / 800.0 - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * s));
            w.setTop((int) (w.getTop() * s));
            if (w.getWidth() > 0) w.setWidth((int) (w.getWidth() * s));
            if (w.getHeight() > 0) w.setHeight((int) (w.getHeight() * s));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    /** Inflates the layout, moves its views into the parent, binds them and runs the layout's script. */
    public static void loadLayout(ViewGroup parent, int width, int height, String name, BA ba) {
        // Unlike B4A, which reads the designer's .bal file from the assets, this stub looks the
        // name up among Android layout resources. A name with no res/layout entry gives id 0, and
        // inflating that throws.
        int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        ArrayList<View> added = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(child, child.getLayoutParams());
            added.add(child);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View v : added) collect(v, views, ba);
        String module = ba.className.substring(0, ba.className.lastIndexOf('.'));
        try {
            Class.forName(module + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, metrics().density);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views, BA ba) {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            views.put(name, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
            bind(ba, name, v);
            ViewWrapper.wireEvents(ba, v, name);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), views, ba);
        }
    }

    /** Puts the view in the module's field _<name> when it has one. */
    @SuppressWarnings("unchecked")
    private static void bind(BA ba, String name, View v) {
        Object target = ba.eventTarget != null ? ba.eventTarget : ba.activity;
        try {
            Class<?> cls = target != null ? target.getClass() : Class.forName(ba.className);
            Field f = cls.getField("_" + name);
            if (!AbsObjectWrapper.class.isAssignableFrom(f.getType())) return;
            Object w = f.get(target);
            if (w == null) w = f.getType().getDeclaredConstructor().newInstance();
            ((AbsObjectWrapper<Object>) w).setObject(v);
            f.set(target, w);
        } catch (NoSuchFieldException e) {
            // views that the module doesn't name stay unbound
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
