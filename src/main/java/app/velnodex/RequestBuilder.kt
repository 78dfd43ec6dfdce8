package app.velnodex

import app.ambient.data2.SessionApi
import app.webservice.request.GetCameraListRequest
import app.intercom.StartIntercomCallRequest
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Builds needed webservice requests.
 */
class RequestBuilder {

    /**
     * Builds a request for a list of video streams.
     *
     * @param appNetworkInterface the app network interface.
     * @param maxWidth            the maximum width of the device.
     * @param maxHeight           the maximum height of the device.
     */
    fun buildStreamRequest(
            appNetworkInterface: SessionApi,
            maxWidth: Int,
            maxHeight: Int
    ) = GetCameraListRequest(appNetworkInterface.customerId, maxWidth, maxHeight)

    /**
     * Wraps an MwsRequest.
     *
     * @param T                  the request type.
     * @param R                  the response type.
     * @param request            the request to wrap.
     * @param appNetworkInterface the app network interface.
     * @return                   a wrapped request.
     */
    fun <T : BaseSessionRequest<R>,
            R : BaseMwsResponse> wrapRequest(request: T, appNetworkInterface: SessionApi) =
            MwsRequest(request, appNetworkInterface, null)

    /**
     * Builds a request for a device.
     *
     * @param customerId the customer ID.
     * @param deviceId   the doorbell endpoint ID.
     * @return           a request for the device.
     */
    fun buildDeviceRequest(
            customerId: Int,
            deviceId: Int
    ) = StartIntercomCallRequest(customerId, deviceId)

}
