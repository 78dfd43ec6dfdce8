/*
 * Callback that receives a DialogFragment once it is dismissed.
 */
package app.dialog

import androidx.fragment.app.DialogFragment

interface DialogDismissListener {
    fun onDialogDismissed(dialog: DialogFragment)
}
