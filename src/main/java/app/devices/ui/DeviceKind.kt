/*
 * Maps integer codes to device kinds, defaulting unknown codes to CAMERA.
 */
package app.devices.ui

enum class DeviceKind( public val value: Int ) {
    CAMERA(0),
    DOORBELL(1);

    companion object {
        fun fromValue( value: Int): DeviceKind = entries.firstOrNull{ it.value == value } ?: CAMERA
    }
}
