// Stand-in for the B4A runtime's Canvas (no registry serves it): drawing on a view or a bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    private Canvas canvas;
    private BitmapWrapper bitmap;

    /** Draws on the view: a bitmap of the view's size, holding its background, becomes its background. */
    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = Math.max(1, lp != null && lp.width > 0 ? lp.width : view.getWidth());
        int h = Math.max(1, lp != null && lp.height > 0 ? lp.height : view.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(new Canvas(b));
        }
        view.setBackground(new BitmapDrawable(view.getResources(), b));
        Initialize2(b);
    }

    public void Initialize2(Bitmap b) {
        bitmap = AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), b);
        canvas = new Canvas(b);
    }

    public BitmapWrapper getBitmap() {
        return bitmap;
    }

    public void DrawDrawable(Drawable d, Rect r) {
        d.setBounds(r);
        d.draw(canvas);
    }

    /** Sets the pixel at (x, y) to the colour, transparent included. */
    public void DrawPoint(float x, float y, int color) {
        Paint p = new Paint();
        p.setColor(color);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawRect(x, y, x + 1, y + 1, p);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String file) {
            try (InputStream in = File.openInput(dir, file)) {
                setObject(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /** Loads the bitmap sampled down by a power of two while it stays above the given size. */
        public void InitializeSample(String dir, String file, int width, int height) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = File.openInput(dir, file)) {
                BitmapFactory.decodeStream(in, null, o);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            int sample = 1;
            while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            try (InputStream in = File.openInput(dir, file)) {
                setObject(BitmapFactory.decodeStream(in, null, o));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
