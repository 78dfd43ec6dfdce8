/*
 * Holds one device's displayed details; only cameraImageUrl may be null.
 */
package app.overview.model

data class DeviceOverviewDeviceDetails(
    val cameraImageUrl: String?,
    val deviceName: String,
    val canEditName: Boolean,
    val modelName: String,
    val macAddress: String
)
