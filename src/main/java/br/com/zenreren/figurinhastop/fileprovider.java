/*
 * Gives other apps read access to files kept in one app-private folder. _initialize creates the
 * "shared" folder under the app's files directory and stores its path. _getfileuri builds a
 * content Uri whose authority is the package name plus ".provider" and whose last segment is the
 * encoded file name. The nested Provider maps that last segment back to a file inside the folder
 * that starter._provider holds. Because of that, the starter's instance must be initialized before
 * the Provider can serve any request.
 */
package br.com.zenreren.figurinhastop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares files of the shared folder with other apps through content Uris.
 */
public class fileprovider {
    public String _sharedfolder = "";

    public String _initialize(BA _ba) throws Exception {
        File dir = new File(_ba.context.getFilesDir(), "shared");
        // The result is ignored: mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        _sharedfolder = dir.toString();
        return "";
    }

    /**
     * A content Uri that a receiving app can open, served by fileprovider$Provider.
     */
    public Object _getfileuri(String _filename) throws Exception {
        // Uri.encode escapes the name, so "my pack.png" becomes "my%20pack.png". Provider reads
        // the decoded last segment and finds "my pack.png" again.
        return Uri.parse("content://" + BA.applicationContext.getPackageName() + ".provider/" + Uri.encode(_filename));
    }

    /**
     * The file's own Uri, for the sticker pack, which this app's sticker provider reads.
     */
    public Object _getfileuri4w(String _filename) throws Exception {
        return Uri.fromFile(new File(_sharedfolder, _filename));
    }

    public static class Provider extends ContentProvider {
        private File file(Uri uri) {
            // Only the last path segment is used. It is resolved against the path held by
            // starter._provider, not against this instance.
            return new File(starter._provider._sharedfolder, uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The projection is ignored. The cursor always has one row with the display name and
            // the byte size; File.length is 0 when the file does not exist.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            // The MIME type comes from the text after the last dot, so "1-3.webp" gives "webp". A
            // name with no dot gives index -1 + 1 = 0, so the whole name is treated as the
            // extension.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is always opened read-only, whatever mode is asked for. A missing file
            // raises FileNotFoundException to the caller.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider only serves reads; insert, delete and update all throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
