/*
 * Controller for continuous-recording requests: it fetches a customer's recording cameras or
 * updates a single device, sending each as a web-service request. canHandle claims only the two
 * request classes it sends, matched by canonical name.
 */
package app.camera.recording

import app.camera.presentation.StreamType
import app.camera.webservice.GetContinuousCamerasRequest
import app.camera.webservice.GetContinuousRecordingEventsRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

public class RecordingRequestClient(application: AlarmAppContract,
                                    requestProcessor: RequestClient,
                                    clientListener: ViewCallbacks.ViewDispatcher) :
    BaseController(application, requestProcessor, clientListener), RecordingRequestListener {

    private val supportedRequestClasses =
        listOf(
            GetContinuousCamerasRequest::class.java.canonicalName,
            GetContinuousRecordingEventsRequest::class.java.canonicalName,
        )

    override fun canHandle(requestClass: String): Boolean = supportedRequestClasses.contains(requestClass)

    /**
     * Sends a GetContinuousRecordingEventsRequest with the device id and stream type bundle; of
     * the two calls, only this one attaches a bundle.
     */
    override fun updateRecordingDevice(
        customerId: Int,
        deviceId: Int,
        recordingDeviceType: StreamType
    ) {

        sendRequestWithBundle(
            GetContinuousRecordingEventsRequest(
                customerId,
                deviceId,
                recordingDeviceType,
            ), RecordingDeviceArgs.createRecordingArgs(deviceId, recordingDeviceType)
        )

    }

    /**
     * shouldSkipCache goes straight into the request, and no argument bundle is attached.
     */
    override fun fetchRecordingDevices(customerId: Int, shouldSkipCache: Boolean) {
        sendRequest(
            GetContinuousCamerasRequest(
                customerId,
                shouldSkipCache,
            )
        )
    }
}
