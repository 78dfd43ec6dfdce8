/*
 * Bundles the name, optional category, product id and pairing-cancel flag for the rename
 * composable.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory

data class RenamingDeviceInput(
    val deviceName: String,
    val deviceCategory: DeviceCategory?,
    val productId: Int,
    val shouldCancelPairing: Boolean
)
