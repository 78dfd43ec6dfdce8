/*
 * Common read-only surface for device cards: title, status, busyness, ids, icon, count and health.
 */
package app.water


interface DevicePresentable {
    fun getTitle(): String
    fun getDeviceStatusDescription(): String
    fun isBusy(): Boolean
    fun getId(): Int
    fun getIcon(): Int
    fun getCount(): Int
    fun getStatus(): DeviceStatus
    fun isUnknownStatus(): Boolean
    fun isHealthy(): Boolean
}
