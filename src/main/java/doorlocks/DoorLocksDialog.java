package doorlocks;

import android.app.Activity;

/**
 * The door locks dialog that the ADT dashboard shows once for its presenter
 * (AdtDashboardView.showDoorLocks). What it shows is not given by any file.
 */
public class DoorLocksDialog {

    public void show(Activity activity) {
        throw new UnsupportedOperationException("what the door locks dialog shows is not given by any file");
    }
}
