package app.velnodex

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as ConnectionState
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.webservice.request.GetCameraListRequest
import app.intercom.StartIntercomCallRequest
import app.intercom4.ContactListServiceImpl
import app.torvavio.RequestClient
import app.util2.BundleUtils
import app.video.request.GetDeviceRequest
import app.video.request.GetLiveVideoStreamRequest
import app.webservice.request.GetDoorbellCameraListRequest

/**
 * Presenter for the doorbell stream.
 */
class LiveVideoStreamPresenter(
        application: AlarmAppContract,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        private val requestBuilder: RequestBuilder = RequestBuilder()
) : BaseController(
        application, requestProcessor, listener
), LiveVideoStreamRequester {

    /**
     * Created once, on the first call start or reject, so a presenter that only requests streams
     * never constructs it.
     */
    private val requestSenderLazy: Lazy<ContactListServiceImpl> = lazy {
        ContactListServiceImpl(
                mAppNetworkInterface,
                mRequestProcessor,
                view
        )
    }

    /**
     * Every access returns that same lazily built instance.
     */
    private val requestSender: ContactListServiceImpl get() = requestSenderLazy.value

    /**
     * Makes a request for a Live Video Stream
     *
     * @param timestamp     Bundle holding the timestamp of the request
     * @param deviceId      DeviceID of camera to request
     * @param deviceType    DeviceType of camera to request
     * @param bmxCallGuid   BMX specific call ID, if any.
     */
    override fun sendGetLiveVideoStreamRequest(
            timestamp: Bundle, deviceId: Int,
            deviceType: ConnectionState, bmxCallGuid: String?
    ) {
        // Builds the live video stream request for this customer; bmxCallGuid may be null.
        val stopStreamRequest = GetLiveVideoStreamRequest(
                mAppNetworkInterface.customerId,
                deviceId, deviceType, bmxCallGuid
        )
        sendRequestWithBundle(stopStreamRequest, timestamp)
    }

    /**
     * Makes a request for a device.
     *
     * @param deviceId The device ID of the live video device.
     * @param deviceType  The type of the live video device.
     */
    override fun sendDeviceRequest(deviceId: Int, deviceType: ConnectionState) {
        val getDeviceRequest = GetDeviceRequest(
                mAppNetworkInterface.customerId, deviceId, deviceType
        )
        sendRequest(getDeviceRequest)
    }

    /**
     * Sends a request to retrieve a list of available camera video streams.
     *
     * @param timestamp   Time that the stream request was sent.
     * @param maxHeight   The maximum height of the receiving device.
     * @param maxWidth    The maximum width of the receiving device.
     * @return the timestamp bundle.
     */
    override fun sendTimestampRequest(
            timestamp: Long, maxHeight: Int,
            maxWidth: Int
    ): Bundle {
        // The send time is stored under ARG_STREAM_REQUEST_TIME_STAMP. The same bundle is sent
        // with the request and returned, so a caller can pass it on to
        // sendGetLiveVideoStreamRequest.
        val outradioState = BundleUtils.createLongBundle(
                "ARG_STREAM_REQUEST_TIME_STAMP", timestamp
        )
        // Height comes before width here, while sendSizeRequest passes width first.
        val getVideoStream = GetDoorbellCameraListRequest(
                mAppNetworkInterface.customerId, maxHeight,
                maxWidth
        )
        sendRequestWithBundle(getVideoStream, outradioState)
        return outradioState
    }

    /**
     * Tells whether this controller handles the given request class.
     *
     * @param requestClass  the canonical name of the request class.
     * @return whether the request class is handled here.
     */
    override fun canHandle(requestClass: String): Boolean {
        // Covers the five request types this class builds directly: GetCameraListRequest from
        // sendSizeRequest and StartIntercomCallRequest from sendCancelRequest. Calls made through
        // requestSender are not listed. A null requestClass matches none and returns false.
        if (requestClass == GetDoorbellCameraListRequest::class.java.canonicalName) {
            return true
        }

        if (requestClass == GetLiveVideoStreamRequest::class.java.canonicalName) {
            return true
        }

        if (requestClass == GetDeviceRequest::class.java.canonicalName) {
            return true
        }

        if (requestClass == GetCameraListRequest::class.java.canonicalName) {
            return true
        }

        return requestClass == StartIntercomCallRequest::class.java.canonicalName
    }

    /**
     * Sends a request for the given doorbell device.
     *
     * @param deviceId The device ID of the doorbell endpoint.
     */
    override fun sendCancelRequest(deviceId: Int) {
        // buildDeviceRequest yields a StartIntercomCallRequest. It is sent along with its own
        // MwsRequest wrapper.
        val cancelBrireVoRequest = requestBuilder.buildDeviceRequest(mAppNetworkInterface.customerId, deviceId)
        sendRequestWithCallback(
                cancelBrireVoRequest,
                requestBuilder.wrapRequest(cancelBrireVoRequest, mAppNetworkInterface)
        )
    }

    /**
     * Sends a camera list request for the given size.
     *
     * @param maxWidth   The maximum width of the receiving device.
     * @param maxHeight  The maximum height of the receiving device.
     */
    override fun sendSizeRequest(maxWidth: Int, maxHeight: Int) {
        // Width comes before height, following the GetCameraListRequest argument order in
        // RequestBuilder.
        val cameraListRequest = requestBuilder.buildStreamRequest(mAppNetworkInterface, maxWidth, maxHeight)
        sendRequestWithCallback(
                cameraListRequest,
                requestBuilder.wrapRequest(cameraListRequest, mAppNetworkInterface)
        )
    }

    /**
     * Rejects the call with the given ID.
     *
     * @param callId  The ID of the call.
     */
    override fun sendStopRequest(callId: Long) {
        // The first reject or start call constructs the shared ContactListServiceImpl.
        requestSender.requestCallReject(callId)
    }

    override fun sendStreamRequest(callId: Long, mobileDeviceUid: String) {
        requestSender.requestCallStart(callId, mobileDeviceUid)
    }

    companion object
}
