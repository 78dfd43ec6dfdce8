/*
 * Callback that receives a camera name after it has changed.
 */
package videosettings.cameraname

interface CameraNameChangeListener {
    fun onCameraNameChanged(newCameraName: String)
}
