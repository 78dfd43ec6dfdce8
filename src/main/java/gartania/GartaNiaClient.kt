/*
 * Sends GartaNia requests built by GartaNiaRequestBuilder through the inherited BaseController
 * send helpers. loadGartaNia also wraps its request in a network task from AmbientModule before
 * sending. setDeviceProperties sends with no listener, and the other three pass on the caller's
 * MwsRequest listener, which may be null. No method returns a value; each one only starts a send.
 */
package gartania

import ambient.device.AmbientDevicePropertyItem
import ambient.support.AmbientModule
import dorveno.AddAmbientGartaNiaEventRequestParams
import dorveno.SetAmbientGartaNiaPermissionsRequestParams
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaEventResponse

class GartaNiaClient(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestBuilder: GartaNiaRequestBuilder = GartaNiaRequestBuilder(),
    private val injectorUtils: AmbientModule = AmbientModule()
) : BaseController(
    application, requestProcessor, listener
), GartaNiaService {

    /**
     * The request built here is a SetDeviceFenceLinksRequest. The same object goes both to
     * createNetworkTask, with mAppNetworkInterface, and to sendRequestWithCallback.
     */
    override fun loadGartaNia(customerId: Int, gartaNiaId: Int) {
        val request = requestBuilder.createGetDataRequest(customerId, gartaNiaId)
        val service = injectorUtils.createNetworkTask(
            request,
            mAppNetworkInterface
        )
        sendRequestWithCallback(request, service)
    }

    /**
     * Uses plain sendRequest, so no listener is attached to this update.
     */
    override fun setDeviceProperties(customerId: Int, deviceProperties: List<AmbientDevicePropertyItem>) {
        sendRequest(requestBuilder.createSetDevicePropertiesRequest(customerId, deviceProperties))
    }

    /**
     * Unlike loadGartaNia, this uses the builder's inherited create and the caller's listener.
     */
    override fun getGartaNiaData(customerId: Int, gartaNiaId: Int, listener: MwsRequest<AmbientGartaNiaDataResponse>?) {
        sendRequestWithCallback(requestBuilder.create(customerId, gartaNiaId), listener)
    }

    /**
     * The builder wraps params unchanged, and requestListener defaults to null from
     * GartaNiaService.
     */
    override fun setGartaNiaPermissions(params: SetAmbientGartaNiaPermissionsRequestParams, requestListener: MwsRequest<AmbientGartaNiaDataResponse>?) {
        sendRequestWithCallback(requestBuilder.createSetPermissionsRequest(params), requestListener)
    }

    /**
     * Same pattern as setGartaNiaPermissions, but the listener is typed for
     * AmbientGartaNiaEventResponse.
     */
    override fun addGartaNiaEvent(params: AddAmbientGartaNiaEventRequestParams, requestListener: MwsRequest<AmbientGartaNiaEventResponse>?) {
        sendRequestWithCallback(requestBuilder.createAddEventRequest(params), requestListener)
    }

    /**
     * Returns false for every request class name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return false
    }
}
