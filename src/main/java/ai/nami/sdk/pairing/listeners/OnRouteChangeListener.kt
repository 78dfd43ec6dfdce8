/*
 * Holds a callback taking a PairingRoute and optional string parameters and returning a String.
 */
package ai.nami.sdk.pairing.listeners

import androidx.annotation.Keep

import routing.PairingRoute

@Keep
data class OnRouteChangeListener(
    val onChange: (route: PairingRoute, params: Map<String, String>?) -> String,
)
