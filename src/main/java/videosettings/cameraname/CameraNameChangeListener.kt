package videosettings.cameraname

internal interface CameraNameChangeListener {
    /**
     * Called with the replacement name when a camera name changes.
     */
    fun onCameraNameChanged(newCameraName: String)
}
