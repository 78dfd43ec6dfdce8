/*
 * Writes the target dashboard card tag into a dialog's arguments, inside the nested extra_args
 * bundle, then passes the dialog to the listener's onDialogDismissed.
 */
package dashboard5

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.DialogDismissListener

class DialogTagSetter() {

    fun showDialogWithTag(dialogDisplayer: DialogDismissListener, dialog: DialogFragment, tag: String?) {
        val argumentsBundle = dialog.arguments
        // A dialog with no arguments is passed on untagged; no arguments bundle is created for it.
        if (argumentsBundle != null) {
            // Existing extra_args entries are kept and only TARGET_DASHBOARD_CARD is overwritten;
            // a null tag is stored as null.
            val extraArguments = argumentsBundle.getBundle("extra_args") ?: Bundle()
            extraArguments.putString("TARGET_DASHBOARD_CARD", tag)
            argumentsBundle.putBundle("extra_args", extraArguments)
        }
        dialogDisplayer.onDialogDismissed(dialog)
    }
}
