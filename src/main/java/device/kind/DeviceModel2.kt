/*
 * Assigns the single device model constant its fixed integer code.
 */
package device.kind

enum class DeviceModel2(val value: Int) {
    WATER_DRAGON(107);
}
