/*
 * Builds the Bundle attached to per-device requests, storing the device id and the stream type's
 * integer value under two fixed keys.
 */
package app.camera.recording

import android.os.Bundle
import app.camera.presentation.StreamType

object RecordingDeviceArgs {
    fun createRecordingArgs(deviceId: Int, recordingDeviceType: StreamType): Bundle {
        val args = Bundle()
        args.putInt("KEY_CAMERA_DEVICE_ID", deviceId)
        args.putInt("KEY_CAMERA_RECORDING_DEVICE_TYPE_VALUE", recordingDeviceType.value)
        return args
    }
}
