/*
 * Immutable value holding a device name, a place id and a Widar-device flag.
 */
package ai.nami.sdk.pairing.model

import androidx.annotation.Keep

@Keep
data class NamiPairingOutput(
    val deviceName: String,
    val placeId: String,
    val isWidarDevice: Boolean,
)
