// Stand-in for the B4A runtime's IOnActivityResult (no registry serves it): an activity result callback.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent data);
}
