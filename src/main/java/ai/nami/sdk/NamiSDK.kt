package ai.nami.sdk

import ai.nami.sdk.events.NamiSDKEventListener
import ai.nami.sdk.pairing.listeners.NamiPairingEventListener
import ai.nami.sdk.pairing.listeners.NamiPairingEventListerOneTime
import ai.nami.sdk.positioning.listeners.NamiPositioningEventListener

/**
 * Each call builds a fresh listener and runs the block on it. The listener is not returned, so
 * callers keep no handle to it.
 */
fun registerNamiPairingEvent(action: NamiPairingEventListener.() -> Unit) {
    NamiPairingEventListener().apply(action)
}

fun registerNamiPairingEventOneTime(action: NamiPairingEventListerOneTime.() -> Unit) {
    NamiPairingEventListerOneTime().apply(action)
}

fun registerNamiPositioningEvent(action: NamiPositioningEventListener.() -> Unit) {
    NamiPositioningEventListener().apply(action)
}

fun registerNamiSDKEvent(action: NamiSDKEventListener.() -> Unit) {
    NamiSDKEventListener().apply(action)
}
