/*
 * Holds one camera id, defaulting to -1 when none is given.
 */
package intercom2

data class IntercomAssociatedCameraItem(
    var cameraId: Int = -1
) {
    companion object {
    }
}
