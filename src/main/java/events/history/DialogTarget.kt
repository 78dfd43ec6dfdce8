package events.history

import app.dialog.DialogListener

/**
 * Where a dialog's result goes: the [listener] and the [requestCode] it gets back with it.
 */
data class DialogTarget(val listener: DialogListener, val requestCode: Int)
