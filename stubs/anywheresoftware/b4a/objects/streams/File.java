// Stand-in for the B4A runtime's File keywords (no registry serves it): the assets folder, the internal
// folder and real folders.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File {
    /** Stands for the app's assets, which are no folder on the device. */
    private static final String ASSETS = "AssetsDir";

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static InputStream openInput(String dir, String file) throws IOException {
        if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(file);
        return new java.io.FileInputStream(new java.io.File(dir, file));
    }

    public static boolean Exists(String dir, String file) {
        if (!ASSETS.equals(dir)) return new java.io.File(dir, file).exists();
        try {
            openInput(dir, file).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String ReadString(String dir, String file) throws IOException {
        try (InputStream in = openInput(dir, file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String file, String text) throws IOException {
        Files.write(new java.io.File(dir, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        // The assets name is read as a plain folder path here, so it lists nothing, unlike B4A,
        // which lists the assets. A folder that cannot be read gives an empty list, where B4A
        // gives an uninitialized one.
        String[] names = new java.io.File(dir).list();
        if (names != null) for (String n : names) l.Add(n);
        return l;
    }

    public static boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
        try (InputStream in = openInput(dir1, file1)) {
            Files.copy(in, new java.io.File(dir2, file2).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies, then raises "complete" with the success flag; the returned object is the event's sender. */
    public static Object CopyAsync(final BA ba, String dir1, String file1, String dir2, String file2) {
        final Object sender = new Object();
        boolean success;
        try {
            // The copy runs on the calling thread before this returns, unlike B4A, which copies on
            // a background thread; only the complete event waits for the main looper.
            Copy(dir1, file1, dir2, file2);
            success = true;
        } catch (IOException e) {
            ba.setLastException(e);
            success = false;
        }
        final boolean result = success;
        BA.handler.post(() -> ba.raiseEvent2(sender, true, "complete", false, result));
        return sender;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
        return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, file), append));
    }
}
