/*
 * A callback that receives the dialog on which a user action happened.
 */
package ui.dialog

import android.content.DialogInterface

interface DialogActionListener {
  fun onDialogAction(dialog: DialogInterface)
}
