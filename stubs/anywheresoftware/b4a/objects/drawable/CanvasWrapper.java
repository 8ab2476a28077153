// Stand-in for the B4A runtime's Canvas (no registry serves it): drawing on a view or a bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    private Canvas canvas;
    private BitmapWrapper bitmap;

    /** Draws on a copy of the view's current look. */
    public void Initialize(View view) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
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

    public void DrawPoint(float x, float y, int color) {
        Paint p = new Paint();
        p.setColor(color);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawPoint(x, y, p);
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
            out.close();
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
