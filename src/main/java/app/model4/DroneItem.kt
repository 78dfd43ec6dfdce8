package app.model4

/**
 * A drone of the system ("Drone" element) and what it supports.
 */
class DroneItem {
    var deviceId: Int = -1
    var name: String = ""
    var imageUrl: String = ""
    var supportsNavigationMap: Boolean = false
    var supportsEmergencyLand: Boolean = false
    var requiresOperator: Boolean = false
    var supportsYaw: Boolean = false
    var supportsPause: Boolean = false
    var supportsPOIChange: Boolean = false
    var supportsStreamingWhileDocked: Boolean = false
}
