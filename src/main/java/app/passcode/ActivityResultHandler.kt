/*
 * Starts an activity for a result and maps its result code onto the host BaseActivity's passcode
 * callbacks. The launcher is registered when the handler is constructed, and
 * registerForActivityResult requires that to happen before the activity is started. Subclasses may
 * override onCancel or onDismiss to change those outcomes, but not the accept path.
 */
package app.passcode

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.activity.BaseActivity

open class ActivityResultHandler(protected val activity: BaseActivity) {

    private val launcher = activity.registerForActivityResult(StartActivityForResult()) { result ->
        onActivityResult(result)
    }

    private fun handleResultCode(resultCode: Int) {
        Logger2.logWarning("handlePasscodeActivityResult resultCode=$resultCode")
        // Result codes returned by the passcode screen
        when (resultCode) {
            // Any other code, including the framework's RESULT_OK (-1) and RESULT_CANCELED (0), is
            // only logged.
            12 -> onCancel()
            10 -> onAccepted()
            13 -> onDismiss()
        }
    }

    private fun onAccepted() {
        activity.onPasscodeAccepted()
    }

    private fun onActivityResult(result: ActivityResult) {
        handleResultCode(result.resultCode)
    }

    protected open fun onCancel() {
        activity.onPasscodeCanceled()
    }

    protected open fun onDismiss() {
        activity.onPasscodeDismissed()
    }

    fun launchIntent(intent: Intent) {
        activity.launchActivityForResult(launcher, intent)
    }

}
