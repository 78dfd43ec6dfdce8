package app.activityhistory4

interface VideoDeviceListener {
    /**
     * Links deviceId to videoDeviceId for the given customer. CameraSelectionProcessor implements
     * this.
     */
    fun onVideoDeviceUpdated(customerId: Int, deviceId: Int, videoDeviceId: Int)
}
