package app.apptentive2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.apptentive.ApptentiveFacade
import app.callbacks.Callbacks
import app.doorbell.call2.ApptentiveWrapper

@StabilityInferred(parameters = 0)
open class ApptentiveEventSender(
        private val context: Context?,
        private val event: String,
        private val apptentiveClient: ApptentiveFacade = ApptentiveWrapper,
) : Callbacks.Callback {

    /**
     * Logs the same fixed event on every callback; a null context is passed through unchanged.
     */
    override fun onAction() {
        apptentiveClient.logEvent(context, event)
    }
}
