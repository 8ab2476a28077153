// Stand-in for the B4A runtime's ProgressBar (no registry serves it): a horizontal bar from 0 to 100.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void setProgress(int value) {
        getObject().setProgress(value);
    }
}
