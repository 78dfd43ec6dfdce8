/*
 * Builds a discard confirmation dialog using the message resource given to the constructor, a
 * Discard positive button and a generic Cancel negative button. The supplied dialog listener is
 * passed straight to the dialog builder.
 */
package video.livecameragroups

import androidx.fragment.app.DialogFragment

import app.dialog.DialogListener
import app.res.StringRes
import app.resources2.StringResources

import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

class DiscardDialogFactory(private val dialogListener: DialogListener,
                           private val message: Int) {
    /**
     * Method to create the discard dialog
     */
    fun build(): DialogFragment {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, 1)
            .setMessageResourceId(message)
            .setPositiveButtonResourceId(StringResources.discard)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .build()
    }
}
