/*
 * Holds one row's label and kind; the item callback matches rows by name.
 */
package app.singlecamera

import app.devices.ui.DeviceKind

data class SingleCameraGroupCameraItem(
    val name: String,
    val type: DeviceKind
)
