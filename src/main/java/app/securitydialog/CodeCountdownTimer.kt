/*
 * Closes an on-demand code dialog after a fixed countdown, showing a short toast that explains the
 * dismissal; ticks do nothing. Counting begins only when the caller invokes start() inherited from
 * CountDownTimer.
 */
package app.securitydialog

import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.locks.ui.dialog.OnDemandCodeDialog

@StabilityInferred(parameters = 0)
class CodeCountdownTimer(
    private val dialog: OnDemandCodeDialog?,
    private val context: Context?
) :
    CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {

    override fun onTick(millisUntilFinished: Long) {
        // Not implemented
    }

    // Once the 10-minute countdown ends, dismiss the dialog if it is still showing and tell the user why.
    override fun onFinish() {
        // Nothing happens if the dialog wrapper, its inner dialog or the context is null, or if
        // the dialog is no longer showing.
        if (dialog?.dialog != null && dialog.dialog?.isShowing == true) {
            context?.let {
                Toast.makeText(it, it.getString(StringResources.odc_dismiss_security_message), Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * 600,000 ms total with a 60,000 ms tick interval.
         */
        private const val COUNTDOWN_TIME: Long = 60 * 1000 * 10
        private const val COUNTDOWN_INTERVAL: Long = 60 * 1000
    }
}
