/*
 * Read-only shade values: device id, level and status, all integers.
 */
package app.device2

interface ShadeState {
    val deviceId: Int
    val shadeLevel: Int
    val deviceStatus: Int
}
