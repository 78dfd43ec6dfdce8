/*
 * Telecom calls onCreateIncomingConnection for each call the delegate reports. The service reads
 * BrireVoData back from the request extras and builds a fresh delegate and connection. It then
 * registers the connection with that delegate so the delegate can end it later.
 */
package doorbell.call

import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccountHandle
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Creates the Telecom connection of each incoming doorbell call that BrireVoServiceDelegate adds,
 * from the call data in the call's extras.
 */
class DoorbellConnectionService : ConnectionService() {

    /**
     * One scope serves every connection this service creates, and cancelling it in onDestroy drops
     * their pending delegate calls.
     */
    private val scope = MainScope()

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        // A missing request, or extras that don't parse, gives Telecom a failed connection with an
        // ERROR cause instead of a ringing call.
        val callData = request?.extras?.let { BrireVoData.fromBundle(it) }
            ?: return Connection.createFailedConnection(DisconnectCause(DisconnectCause.ERROR))
        val delegate = createBrireVoServiceDelegate(this)
        return DoorbellConnection(callData, delegate, scope).also {
            delegate.onConnectionCreated(callData, it)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
