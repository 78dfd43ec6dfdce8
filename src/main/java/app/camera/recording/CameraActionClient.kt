/*
 * Controller that turns camera device commands into web-service requests and sends each one
 * together with a Bundle naming the device id and stream type. Through canHandle it claims only
 * the three request classes it sends, matched by canonical class name. Every command builds its
 * request from the same three arguments and attaches the matching RecordingDeviceArgs bundle.
 */
package app.camera.recording

import app.camera.presentation.StreamType
import app.camera.webservice.GetCameraPlaybackPropertiesRequest
import app.camera.webservice.GetOpenEyeStreamPropertiesV2Request
import app.camera.webservice.GetRtspStreamPropertiesRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

class CameraActionClient(application: AlarmAppContract,
                                    requestProcessor: RequestClient,
                                    clientListener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, clientListener),
   CameraActionListener
{
    // Canonical names are stored because canHandle receives the request class as a String.
    private val supportedRequestClasses =
        listOf(
            GetRtspStreamPropertiesRequest::class.java.canonicalName,
            GetOpenEyeStreamPropertiesV2Request::class.java.canonicalName,
            GetCameraPlaybackPropertiesRequest::class.java.canonicalName,
        )

    // Sends a GetCameraPlaybackPropertiesRequest, with the bundle carrying deviceId and
    // recordingDeviceType.value under the RecordingDeviceArgs keys.
    override fun enableDevice(customerId: Int, deviceId: Int, recordingDeviceType: StreamType) {
        sendRequestWithBundle(
            GetCameraPlaybackPropertiesRequest(
                customerId,
                deviceId,
                recordingDeviceType,
            ), RecordingDeviceArgs.createRecordingArgs(deviceId, recordingDeviceType)
        )
    }

    // Exact, case-sensitive match against the three canonical names; any other string returns
    // false.
    override fun canHandle(requestClass: String): Boolean = supportedRequestClasses.contains(requestClass)

    // Sends a GetRtspStreamPropertiesRequest with the same argument bundle as enableDevice.
    override fun disableDevice(customerId: Int, deviceId: Int, recordingDeviceType: StreamType) {
        sendRequestWithBundle(
            GetRtspStreamPropertiesRequest(
                customerId,
                deviceId,
                recordingDeviceType,
            ), RecordingDeviceArgs.createRecordingArgs(deviceId, recordingDeviceType)
        )
    }

    // Sends a GetOpenEyeStreamPropertiesV2Request with the same argument bundle.
    override fun rebootDevice(customerId: Int, deviceId: Int, recordingDeviceType: StreamType) {
        sendRequestWithBundle(
            GetOpenEyeStreamPropertiesV2Request(
                customerId,
                deviceId,
                recordingDeviceType,
            ), RecordingDeviceArgs.createRecordingArgs(deviceId, recordingDeviceType)
        )
    }

}
