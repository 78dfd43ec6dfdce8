/*
 * Holds a renamed device's name, type, category (OTHERS by default) and first-device flag.
 */
package ai.nami.sdk.pairing.model

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.DeviceCategory

data class RenameDeviceResult(
    val isFirstDevice: Boolean,
    val deviceName: String,
    val namiDeviceType: NamiDeviceType,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS
)
