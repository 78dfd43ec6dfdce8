/*
 * Bundles a dialog listener, its request code and a context into one value.
 */
package location

import android.content.Context
import app.dialog.DialogListener

data class NordeVioDialogInfo(
    val listener: DialogListener,
    val requestCode: Int,
    val context: Context,
)
