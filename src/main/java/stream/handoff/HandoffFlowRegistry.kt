package stream.handoff

import app.camera2.StreamRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds one lazily created [StreamRegistry] per [HandoffFlow]
 */
object HandoffFlowRegistry {

    /**
     * Registries per flow, created on first access. See [getLiveFlow],
     * [getContinuousFlow], and [getTvFlow]
     */
    @Volatile
    private var flows: ConcurrentHashMap<HandoffFlow, StreamRegistry>? =
        null

    /**
     * Creates or returns the stream registry of the continuous flow
     * @see [clearContinuousFlow]
     */
    @JvmStatic
    fun getContinuousFlow(): StreamRegistry {
        // Every caller gets the same instance until clearContinuousFlow removes it.
        return getOrCreateFlow(HandoffFlow.CONTINUOUS_STREAM_HANDOFF_FLOW)
    }

    /**
     * Creates or returns the stream registry of the live flow
     * @see [clearLiveFlow]
     */
    @JvmStatic
    fun getLiveFlow(): StreamRegistry {
        return getOrCreateFlow(HandoffFlow.LIVE_STREAM_HANDOFF_FLOW)
    }

    /**
     * Creates or returns the stream registry of the TV flow
     */
    @JvmStatic
    fun getTvFlow(): StreamRegistry {
        // No clear method exists for this flow, so once created it stays for the life of this
        // object.
        return getOrCreateFlow(HandoffFlow.TV_STREAM_HANDOFF_FLOW)
    }

    /**
     * Removes the stream registry of the continuous flow
     * @see [getContinuousFlow]
     */
    @JvmStatic
    fun clearContinuousFlow() {
        removeFlow(HandoffFlow.CONTINUOUS_STREAM_HANDOFF_FLOW)
    }

    /**
     * Removes the stream registry of the live flow
     * @see [getLiveFlow]
     */
    @JvmStatic
    fun clearLiveFlow() {
        // Holders of the old registry keep it; the next getLiveFlow creates a fresh one.
        removeFlow(HandoffFlow.LIVE_STREAM_HANDOFF_FLOW)
    }

    // Removes the stream registry of the provided [flow]
    private fun removeFlow(flow: HandoffFlow) {
        synchronized(this) {
            getFlowMap().remove(flow)
        }
    }

    // Lazily creates the flow registry map with double-checked locking
    private
    fun getFlowMap(): ConcurrentHashMap<HandoffFlow, StreamRegistry> {
        // The fast path reads the volatile field without locking; the second null check inside the
        // lock ensures the map is only created once.
        return this.flows ?: synchronized(this) {
            flows ?: ConcurrentHashMap<HandoffFlow, StreamRegistry>().also { f -> this.flows = f }
        }
    }

    // Retrieves or creates the stream registry for a provided [flow]
    private fun getOrCreateFlow(flow: HandoffFlow): StreamRegistry {
        val flows = getFlowMap()
        // The ConcurrentMap getOrPut stores at most one value per key. Under a race, an extra
        // StreamRegistry may be built and dropped, but all callers get the stored one.
        return flows.getOrPut(flow) { StreamRegistry() }
    }
}
