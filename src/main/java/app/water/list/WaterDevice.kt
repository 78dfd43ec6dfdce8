package app.water.list

/**
 * One row of the water card's device list (a water sensor or a sump pump), as WaterStatusMapper builds it
 * from a DevicePresentable. isHealthy is false only for a device that is neither healthy, busy nor of
 * unknown status.
 */
data class WaterDevice(
    val id: Int,
    val icon: Int,
    val title: String,
    val description: String,
    val isHealthy: Boolean,
    val count: Int
)
