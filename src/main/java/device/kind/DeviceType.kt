/*
 * Pairs each device type constant with a fixed integer code.
 */
package device.kind

enum class DeviceType(val value: Int) {
    WATER_VALVE_METER(15),
    SOLAR(16);
}
