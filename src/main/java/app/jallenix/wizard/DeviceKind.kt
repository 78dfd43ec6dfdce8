/*
 * Maps each device kind to an integer value: camera is 0, chime is 1 and unknown is -1.
 */
package app.jallenix.wizard

enum class DeviceKind(val value: Int) {
    CAMERA(0),
    CHIME(1),
    UNKNOWN(-1)
}
