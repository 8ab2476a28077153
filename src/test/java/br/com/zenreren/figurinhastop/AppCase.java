package br.com.zenreren.figurinhastop;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.stickerbook.StickerBook;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Each test starts as a new process would: the modules' static state is cleared first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppCase {
    /**
     * Sets a static field only, since the receiver passed to set is null. The field may be
     * private.
     */
    static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Before
    public void newProcess() throws Exception {
        // These static fields outlive a test within the same sandbox. Without this reset, a test
        // would find the previous test's modules already started.
        for (Class<?> c : new Class<?>[]{starter.class, firebasemessaging.class, sticker2.class, main.class, msgerro.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
        }
        set(sticker2.class, "isFirst", true);
        set(main.class, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        set(StickerBook.class, "loaded", false);
        set(ServiceHelper.StarterHelper.class, "errorsRouted", false);
        ServiceHelper.StarterHelper.starterCreated = false;
        ServiceHelper.StarterHelper.pendingCalls.clear();
        Field w = BA.class.getDeclaredField("waiters");
        w.setAccessible(true);
        ((List<?>) w.get(null)).clear();
        // Clearing the packs together with resetting loaded makes the next init reload from
        // storage.
        StickerBook.allStickerPacks.clear();
        BA.logReader = null;
    }

    /** Launches main and lets the app start. */
    static main startApp() throws Exception {
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Runs the services main started, such as the starter, until the looper is idle.
        AppStart.host();
        return m;
    }

    /** Starts the app and opens the sticker screen for the pack, as a tap in main does. */
    static sticker2 openPack(int pack) throws Exception {
        return openPack(pack, 0);
    }

    /** The same for a user who paid (grt 1) or did not (grt 0). */
    static sticker2 openPack(int pack, int grt) throws Exception {
        main m = startApp();
        // Set before sticker2 is built, so its start sees this pack and payment state.
        starter._tipostk = pack;
        starter._grt = grt;
        Intent in = shadowOf(m).getNextStartedActivity();
        // Falls back to a plain intent when main started no activity.
        sticker2 s = Robolectric.buildActivity(sticker2.class, in != null ? in : new Intent(RuntimeEnvironment.getApplication(), sticker2.class)).setup().get();
        AppStart.host();
        return s;
    }
}
