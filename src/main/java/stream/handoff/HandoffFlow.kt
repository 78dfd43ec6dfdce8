/*
 * Lists the stream handoff flows, used as keys for per-flow stream registries.
 */
package stream.handoff

internal enum class HandoffFlow {

    LIVE_STREAM_HANDOFF_FLOW,

    CONTINUOUS_STREAM_HANDOFF_FLOW,

    TV_STREAM_HANDOFF_FLOW

}
