package app.apptentive2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.apptentive.ApptentiveFacade
import com.lorvirio.alarmmobile.android.view.CallbackHolder
import app.doorbell.call2.ApptentiveWrapper

@StabilityInferred(parameters = 0)
open class ApptentiveEventSender(
        private val context: Context?,
        private val event: String,
        private val apptentiveClient: ApptentiveFacade = ApptentiveWrapper,
) : CallbackHolder.ActionListener {

    /**
     * Logs the same fixed event on every callback; with a null context nothing is logged.
     */
    override fun onAction() {
        context?.let { apptentiveClient.logEvent(it, event) }
    }
}
