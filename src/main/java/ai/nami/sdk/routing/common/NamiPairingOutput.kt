/*
 * Bundles a device's name, category and numeric place, zone and room ids with a Widar flag,
 * optional parameters and product id, and a device list that is empty by default.
 */
package ai.nami.sdk.routing.common

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import androidx.annotation.Keep

@Keep
data class NamiPairingOutput(
    val deviceName: String,
    val placeId: Int,
    val zoneId: Int,
    val zoneName: String,
    val roomId: Int,
    val isWidarDevice: Boolean,
    val listPairedDevices: List<PairingDeviceInfo> = emptyList(),
    val parameters: Map<String, String>? = null,
    val deviceCategory: DeviceCategory,
    val productId: Int? = null
)
