/*
 * Immutable device details: an Int transport code, a culture string, a nullable platform type and
 * a device id.
 */
package app.credential

import app.events.model.PlatformType

data class MobileDeviceInfo(
    val credentialTransportType: Int,
    val culture: String,
    val deviceFlavorEnum: PlatformType?,
    val deviceUid: String
)
