/*
 * Callbacks for a video player's leave, retry, fullscreen and camera-selection actions.
 */
package app.ui.doorbell

interface VideoPlayerCallbacks {
    fun onLeaveClicked()
    fun onRetryClicked()
    fun onFullscreenClicked()
    fun onCameraSelected()
}
