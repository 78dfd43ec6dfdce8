/*
 * Bundles the optional device category and ping-pong type for custom screens.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.model.DeviceCategory

data class PairingPingPongInput(
    val deviceCategory: DeviceCategory?,
    val type: PairingPingPongType,
)
