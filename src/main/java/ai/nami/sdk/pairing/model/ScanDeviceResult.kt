/*
 * Bundles a found device with its zone name, pairing type and category (OTHERS by default).
 */
package ai.nami.sdk.pairing.model

import ai.nami.sdk.model.DeviceCategory

data class ScanDeviceResult(
    val foundDeviceInfo: FoundDeviceInfo,
    val zoneName: String,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,
    val pairingType: PairingType
)
