// Stand-in for the B4A runtime's Msgbox (no registry serves it): the modal dialogs of the keywords.
package anywheresoftware.b4a;

import android.app.ProgressDialog;

public class Msgbox {
    public static boolean isDismissing;
    public static ProgressDialog progressDialog;

    /** Closes the open progress dialog. */
    public static void dismiss(boolean includeProgressDialog) {
        if (includeProgressDialog && progressDialog != null) {
            isDismissing = true;
            progressDialog.dismiss();
            progressDialog = null;
            isDismissing = false;
        }
    }
}
