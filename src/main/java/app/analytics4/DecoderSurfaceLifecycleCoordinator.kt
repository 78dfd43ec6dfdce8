package app.analytics4

import android.view.Choreographer
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

/**
 * Coordinator that defers actions while decoder initialisations are in flight.
 *
 * When no decoder is initialising, actions run immediately. Otherwise a
 * Choreographer frame callback is registered to retry on the next frame,
 * until no decoder initialisation is in flight any more.
 */
class DecoderSurfaceLifecycleCoordinator: DecoderSurfaceListener {

    /**
     * Ids whose decoder init is in flight. Being a set, repeated starts for one id count once, and
     * one finish or cancel clears it.
     */
    private val activeStreams = mutableSetOf<String>()
    /**
     * While set, runAction does not run new actions; they are queued and retried on the frame
     * scheduled by the action that set it.
     */
    private var frameCallbackPending = false
    private val pendingActions = mutableListOf<() -> Unit>()

    @Synchronized
    fun hasActiveStreams(): Boolean = activeStreams.isNotEmpty()

    @Synchronized
    override fun onDecoderInitCancelled(streamId: String) {
        // Removing an id that was never added is a no-op.
        activeStreams.remove(streamId)
        AlarmVideoLogger.d(
            "[WebRTC] DecoderSurfaceLifecycleCoordinator onInitCancelled called for $streamId, " +
                "inFlight=${activeStreams.size}"
        )
    }

    @Synchronized
    override fun onDecoderInitFinished(streamId: String) {
        activeStreams.remove(streamId)
        AlarmVideoLogger.d(
            "[WebRTC] DecoderSurfaceLifecycleCoordinator onInitFinished called for $streamId, " +
                "inFlight=${activeStreams.size}"
        )
    }

    @Synchronized
    override fun onDecoderInitStart(streamId: String) {
        activeStreams.add(streamId)
        AlarmVideoLogger.d(
            "[WebRTC] DecoderSurfaceLifecycleCoordinator onInitStart called for $streamId, " +
                "inFlight=${activeStreams.size}"
        )
    }

    /**
     * Runs now when no init is in flight; otherwise retries on following frames until the set is
     * empty.
     */
    override fun runAction(action: () -> Unit) {
        if (!hasActiveStreams()) {
            Logger2.logVerbose("[WebRTC] WebRTCDecoderSurfaceLifecycleCoordinator Safe — running action")
            action()
            return
        }

        if (frameCallbackPending) {
            Logger2.logVerbose("[WebRTC] WebRTCDecoderSurfaceLifecycleCoordinator Barrier active — retry already scheduled")
            pendingActions.add(action)
            return
        }

        frameCallbackPending = true
        Logger2.logVerbose("[WebRTC] WebRTCDecoderSurfaceLifecycleCoordinator Not safe — scheduling frame retry")

        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            Logger2.logVerbose("[WebRTC] WebRTCDecoderSurfaceLifecycleCoordinator Frame callback at $frameTimeNanos")
            // Cleared before retrying so the recursive call can schedule another frame if inits
            // are still running.
            frameCallbackPending = false
            runAction(action)
            val queued = pendingActions.toList()
            pendingActions.clear()
            queued.forEach { runAction(it) }
        }
    }
}
