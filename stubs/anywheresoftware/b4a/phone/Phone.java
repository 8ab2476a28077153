// Stand-in for the B4A runtime's Phone library (no registry serves it): device facts and the log, played from
// what the app logs under the B4A tag.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class Phone {
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }

    /**
     * Plays the device's log: while started, each line logged under the B4A tag (BA.LogInfo) raises
     * eventName_logcatdata(buffer, count) on the main looper, as raw UTF-8 text: the message and a newline.
     */
    public static class LogCat {
        private boolean started, raising;

        public void LogCatStart(final BA ba, String[] args, String eventName) {
            // The args are ignored, while B4A hands them to logcat and plays every log line.
            final String event = eventName.toLowerCase(BA.cul) + "_logcatdata";
            started = true;
            BA.logReader = line -> {
                if (raising) return; // a line that the event itself logs is not played back
                byte[] data = (line + "\n").getBytes(StandardCharsets.UTF_8);
                BA.handler.post(() -> {
                    if (!started) return;
                    raising = true;
                    try {
                        ba.raiseEvent2(this, true, event, false, data, data.length);
                    } finally {
                        raising = false;
                    }
                });
            };
        }

        public void LogCatStop() {
            started = false;
            BA.logReader = null;
        }
    }
}
