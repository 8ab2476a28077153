/*
 * Runs the app inside Robolectric either as a JUnit test or from main, and provides helpers that
 * other tests call. host alternates between starting services the app asked for and draining the
 * main looper, texts gathers visible text depth-first, and screenshot renders the window to a PNG
 * file. start chains them: launch main, host, print, save.
 */
package br.com.zenreren.figurinhastop;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would and does the host's part: the services that the app asks for are
 * created and started, and the main looper runs until nothing is left. Prints the screen's texts and
 * saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The exit code is 0 when every test passed and 1 otherwise; each failure's stack trace is
     * printed first.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppStart.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Called after the activity is set up so that services it started during creation are run.
        host();
        ArrayList<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        texts.forEach(System.out::println);
        screenshot(activity, "target/main.png");
    }

    /** Creates and starts each service that was asked for and runs the main looper, until none is left. */
    public static void host() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // At most 100 rounds, so services that keep starting each other cannot loop forever; it
        // returns early once no service is pending and the looper has nothing to do.
        for (int i = 0; i < 100; i++) {
            // Pending services are handled before looper tasks, so each started service is created
            // before queued work runs.
            Intent in = shadowOf(app).getNextStartedService();
            if (in != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
                // The component's class must load by name; the service gets flags 0 and start id
                // 1.
                Robolectric.buildService(cls, in).create().startCommand(0, 1);
            } else if (!shadowOf(Looper.getMainLooper()).isIdle() || shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0) {
                shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            } else {
                return;
            }
        }
    }

    public static void texts(View v, ArrayList<String> out) {
        // A view that is not VISIBLE, invisible or gone, hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so the list holds only texts that show.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static void screenshot(Activity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        // Needs the decor view to have been laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The target directory must exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
