/*
 * Callback contract for continuous recording: update one device by customer, device id and stream
 * type, or fetch all of a customer's devices, optionally skipping the cache.
 */
package app.camera.recording

import app.camera.presentation.StreamType
import app.controller.ViewCallbacks

public interface RecordingRequestListener : ViewCallbacks {
    public fun updateRecordingDevice(customerId: Int,
                                     deviceId: Int,
                                     recordingDeviceType: StreamType)

    public fun fetchRecordingDevices(customerId: Int,
                                     shouldSkipCache: Boolean)
}
