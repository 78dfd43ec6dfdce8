/*
 * Callback contract for three camera device commands, each addressed by customer id, device id and
 * stream type; CameraActionClient implements it by sending one request per call.
 */
package app.camera.recording

import app.camera.presentation.StreamType
import app.controller.ViewCallbacks

public interface CameraActionListener : ViewCallbacks {
    public fun enableDevice(customerId: Int,
                            deviceId: Int,
                            recordingDeviceType: StreamType)

    public fun disableDevice(customerId: Int,
                            deviceId: Int,
                            recordingDeviceType: StreamType)

    public fun rebootDevice(customerId: Int,
                            deviceId: Int,
                            recordingDeviceType: StreamType)
}
