/*
 * Wraps one doorbell call as a self-managed Telecom connection that starts ringing as soon as it
 * is created. System events call the delegate in a coroutine on the shared scope. The delegate
 * ends the call through activate and the disconnect methods, and every ending path goes through
 * end.
 */
package doorbell.call

import android.telecom.Connection
import android.telecom.DisconnectCause
import android.telecom.TelecomManager
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A self-managed Telecom connection of one incoming doorbell call. Answers, rejects and hang-ups
 * from the system go to the delegate; the delegate ends the connection with the matching cause.
 */
class DoorbellConnection(
    private val data: BrireVoData,
    private val delegate: BrireVoServiceDelegate,
    private val scope: CoroutineScope
) : Connection() {

    init {
        connectionProperties = PROPERTY_SELF_MANAGED
        audioModeIsVoip = true
        setCallerDisplayName(data.deviceName, TelecomManager.PRESENTATION_ALLOWED)
        // Ringing makes Telecom ask for the incoming UI through onShowIncomingCallUi, which posts
        // the app's own notification.
        setRinging()
    }

    fun activate() = setActive()

    fun disconnectMissed() = end(DisconnectCause.MISSED)

    fun disconnectBusy() = end(DisconnectCause.BUSY)

    fun disconnectError() = end(DisconnectCause.ERROR)

    override fun onShowIncomingCallUi() {
        delegate.showNotification(data)
    }

    override fun onAnswer() {
        setActive()
        scope.launch { delegate.acceptCallByTelecom(data.callId) }
    }

    override fun onReject() {
        // The connection ends before the delegate runs, so Telecom sees the rejection at once.
        end(DisconnectCause.REJECTED)
        scope.launch { delegate.rejectCallByTelecom(data.callId) }
    }

    override fun onDisconnect() {
        end(DisconnectCause.LOCAL)
        scope.launch { delegate.onEndCall(data.callId) }
    }

    private fun end(cause: Int) {
        // A second end is ignored, such as the delegate reporting the call missed after a reject.
        if (state != STATE_DISCONNECTED) {
            setDisconnected(DisconnectCause(cause))
            destroy()
        }
    }
}
