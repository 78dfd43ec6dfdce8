/*
 * Lists the screen calls a camera-list presenter makes to show loading, errors, retry, permission
 * denial, overlays and camera groups.
 */
package livevideo

import app.camera2.CameraGroupModel

interface CameraListView {
    fun showLoading()
    fun hideControls()
    fun showError()
    fun showStreamEnded()
    fun showCameraCount(noCameras: Int)
    fun showFullscreen()
    /**
     * Either list may be null, and the view must handle that.
     */
    fun showCameras(
        topCamera: List<CameraGroupModel>?,
        cameraList: List<CameraGroupModel>?
    )
    fun showOverlays()
    fun hideOverlays()
    fun onConfigurationChange(isChangingConfigurations: Boolean)
    fun showRetry()
    fun showPermissionDenied()
}
