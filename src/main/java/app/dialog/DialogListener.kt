package app.dialog

import android.content.Intent

/**
 * Receives the result of a dialog. A dialog keeps only its listener's tag, so that the result
 * finds the listener again after the screen was recreated (see [ResultSender]).
 */
interface DialogListener {
    val listenerTag: String

    fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?)
}
