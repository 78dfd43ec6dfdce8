package call.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import app.dialog.DialogDismissListener;
import app.dialog.DialogListener;

/**
 * A host that provides access to its Activity and receives dialog events.
 */
public interface ActivityHost extends DialogListener, DialogDismissListener {
    /**
     * Exposes the host's Activity alongside the inherited dialog callbacks. A fragment's own
     * getActivity() answers it (null while detached).
     */
    Activity getActivity();

    /**
     * Shows a dialog over the host; a fragment's own showDialog answers it.
     */
    void showDialog(DialogFragment dialogFragment);
}
