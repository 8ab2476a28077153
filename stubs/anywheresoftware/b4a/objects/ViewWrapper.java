// Stand-in for the B4A runtime's View wrapper (no registry serves it): left, top, width and height are
// the layout values, so they hold before any layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Sets the new view and wires its events to the subs eventName_click, _longclick and _touch. */
    protected void innerInitialize(BA ba, String eventName, T view) {
        setObject(view);
        view.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        wireEvents(ba, view, eventName);
    }

    public static void wireEvents(final BA ba, final View view, String eventName) {
        if (eventName == null || eventName.length() == 0) return;
        final String ev = eventName.toLowerCase(BA.cul);
        if (ba.subExists(ev + "_click")) view.setOnClickListener(v -> ba.raiseEvent(v, ev + "_click"));
        if (ba.subExists(ev + "_longclick")) view.setOnLongClickListener(v -> {
            ba.raiseEvent(v, ev + "_longclick");
            return true;
        });
        if (ba.subExists(ev + "_touch")) view.setOnTouchListener((v, e) -> Boolean.TRUE.equals(
                ba.raiseEvent(v, ev + "_touch", e.getAction(), e.getX(), e.getY())));
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = lp();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = lp();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : getObject().getTop();
    }

    public int getWidth() {
        int w = lp().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = lp().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof AbsoluteLayout.LayoutParams) ((AbsoluteLayout.LayoutParams) lp).x = left;
        getObject().setLayoutParams(lp);
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof AbsoluteLayout.LayoutParams) ((AbsoluteLayout.LayoutParams) lp).y = top;
        getObject().setLayoutParams(lp);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = lp();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = lp();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in; hides it at once. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        // Hiding takes effect at once with no fade, unlike B4A, where SetVisibleAnimated with
        // visible false fades the view out over the duration.
        setVisible(visible);
        if (visible) {
            getObject().setAlpha(0);
            getObject().animate().alpha(1).setDuration(duration);
        }
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
