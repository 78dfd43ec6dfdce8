/*
 * Models a received call as one of two states that expose the same data and the same five control
 * methods. NoConnection ignores every control request, while Connected hands each one unchanged to
 * its DoorbellConnection. Callers can therefore activate or disconnect without first checking
 * which state they hold.
 */
package brirevo

import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import doorbell.call.DoorbellConnection

/**
 * Represents the state and lifecycle of a received call.
 */
public sealed class BrireVo {

    public abstract val data: BrireVoData

    public abstract fun activate()
    public abstract fun disconnectMissed()
    public abstract fun onDisconnect()
    public abstract fun disconnectBusy()
    public abstract fun disconnectError()

    /**
     * Used when there is no DoorbellConnection; every control method returns without doing
     * anything.
     */
    public class NoConnection(override val data: BrireVoData) : BrireVo() {
        override fun activate() { /* no-op */ }
        override fun disconnectMissed() { /* no-op */ }
        override fun onDisconnect() { /* no-op */ }
        override fun disconnectBusy() { /* no-op */ }
        override fun disconnectError() { /* no-op */ }
    }

    /**
     * The connection is private, so these five delegating methods are the only way to drive it.
     */
    public class Connected(
        override val data: BrireVoData,
        private val connection: DoorbellConnection,
    ) : BrireVo() {
        override fun activate() {
            connection.activate()
        }
        override fun disconnectMissed() {
            connection.disconnectMissed()
        }
        override fun onDisconnect() {
            connection.onDisconnect()
        }
        override fun disconnectBusy() {
            connection.disconnectBusy()
        }
        override fun disconnectError() {
            connection.disconnectError()
        }
    }
}
