// Stand-in for the B4A runtime's B4XView (no registry serves it): a view, its snapshot and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** Draws the view into a new bitmap of its size. */
    public B4XBitmapWrapper Snapshot() {
        View v = (View) getObject();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b);
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) {
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Common.LoadBitmapResize(dir, file, width, height, keepAspectRatio).getObject());
        }
    }
}
