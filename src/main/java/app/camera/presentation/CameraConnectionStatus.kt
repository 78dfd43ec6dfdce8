/*
 * Gives each camera connection outcome an integer code held in value.
 */
package app.camera.presentation

internal enum class CameraConnectionStatus(val value: Int) {
    CAMERA_FOUND(0),
    CAMERA_NOT_FOUND(1),
    COULD_NOT_CONNECT_TO_CAMERA(1),
    UNSUPPORTED_ACTION(2);

    companion object
}
