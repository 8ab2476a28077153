/*
 * Checks the error path: an uncaught exception ends in msgerro showing a log where main's creation
 * line comes before the exception, and the handler in place after start also passes the exception
 * on to the one set before it. A second test checks how starter's log buffer trims itself.
 */
package br.com.zenreren.figurinhastop;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ErrorTest extends AppCase {
    @Test
    public void anUncaughtExceptionOpensTheErrorScreenWithTheLog() throws Exception {
        ArrayList<Throwable> before = new ArrayList<>();
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> before.add(e));
        try {
            startApp();
            RuntimeException boom = new RuntimeException("falha de teste");
            // The handler is called directly instead of throwing, so the test thread keeps
            // running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertEquals(boom, before.get(0));
            // The error screen is started as an activity on the application, not on main.
            Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            msgerro screen = Robolectric.buildActivity(msgerro.class, in).setup().get();
            String shown = ((TextView) screen._lblog.getObject()).getText().toString();
            // indexOf is -1 when the line is missing, so the assertion fails both when it is
            // absent and when it comes after the exception.
            int create = shown.indexOf("** Activity (main) Create, isFirst = true **\n");
            assertTrue(create >= 0 && create < shown.indexOf("java.lang.RuntimeException: falha de teste"));
            assertTrue(shown.contains("ErrorTest"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void theLogKeepsTheNewest3000CharactersPast4000() throws Exception {
        startApp();
        starter._logs.Initialize(); // without the lines that the start logged
        byte[] old = "a".repeat(3000).getBytes();
        byte[] recent = "b".repeat(1500).getBytes();
        // 3000 characters fit whole, so the length stays 3000.
        starter._logcat_logcatdata(old, old.length);
        assertEquals(3000, starter._logs.getLength());
        // Adding 1500 gives 4500; the buffer keeps the newest 3000, 1500 'a' then 1500 'b', as the
        // next line asserts.
        starter._logcat_logcatdata(recent, recent.length);
        assertEquals(3000, starter._logs.getLength());
        assertEquals("a".repeat(1500) + "b".repeat(1500), starter._logs.toString());
    }
}
