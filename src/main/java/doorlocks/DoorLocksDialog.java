package doorlocks;

import android.app.Activity;
import android.app.AlertDialog;

import com.lorvirio.alarmmobile.android.R;

/**
 * The door locks dialog that the ADT dashboard shows once for its presenter
 * (AdtDashboardView.showDoorLocks): a notice with its title and message, the string resources under
 * its name, and a button that closes it.
 */
public class DoorLocksDialog {

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.door_locks_dialog_title)
                .setMessage(R.string.door_locks_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
