/*
 * Lists outcomes of a resolution check, each with a private integer code.
 */
package app.camera.presentation

enum class ResolutionCheckResult(private val value: Int) {
    SUCCESS(0),
    ERROR_INCOMPATIBLE_DEVICE_RESOLUTION(1),
    ERROR_CAMERA_HAS_NO_STREAMS(2);

    companion object
}
