// Stand-in for the B4A runtime's Phone library (no registry serves it): device facts and the log reader.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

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

    /** Runs the logcat program and raises eventName_logcatdata(buffer, count) for what it prints. */
    public static class LogCat {
        private Process process;

        public void LogCatStart(final BA ba, String[] args, String eventName) {
            final String event = eventName.toLowerCase(BA.cul) + "_logcatdata";
            ArrayList<String> cmd = new ArrayList<>();
            cmd.add("logcat");
            cmd.addAll(Arrays.asList(args));
            try {
                process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            } catch (IOException e) {
                BA.LogInfo("logcat not available: " + e);
                return;
            }
            final InputStream in = process.getInputStream();
            Thread reader = new Thread(() -> {
                byte[] buffer = new byte[4096];
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        byte[] data = Arrays.copyOf(buffer, n);
                        ba.raiseEventFromDifferentThread(this, null, 0, event, false, new Object[]{data, n});
                    }
                } catch (IOException e) {
                    // the program was stopped
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        public void LogCatStop() {
            if (process != null) process.destroy();
            process = null;
        }
    }
}
