/*
 * Adds the radius settings, address lookup and fence deletion requests to AddEditFencePresenter2.
 * The lookup and the deletion go through sendRequest and are claimed in canHandle alongside the
 * base's classes. The radius settings come back straight to the suspending caller.
 */
package placesmodel

import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.geofence2.AddEditFencePresenter2
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetGeoFenceRadiusSizeSettingsResponse
import com.lorvirio.alarmmobile.android.feature.places.webservice.GetGeoCodeRequest
import nordevio.request.DeleteFenceRequest
import nordevio.request.GetGeoFenceRadiusSizeSettingsRequest

/**
 * Sends the add/edit fence screen's requests; the save and its reply are the base's.
 */
class AddEditFenceNavigatorImpl(
        application: AlarmAppContract?,
        requestProcessor: RequestClient,
        listener: ViewDispatcher?
) : AddEditFencePresenter2(application, requestProcessor, listener), AddEditFenceNavigator {

    /**
     * The result is awaited from serviceCaller rather than the dispatcher, and this request class
     * is not listed in canHandle.
     */
    override suspend fun getRadiusSettings(customerId: Int): CoroutineResponse<GetGeoFenceRadiusSizeSettingsResponse> =
            serviceCaller.sendMwsRequestWithResult(GetGeoFenceRadiusSizeSettingsRequest(customerId))

    override fun geocodeAddress(customerId: Int, address: String) {
        sendRequest(GetGeoCodeRequest(customerId, address))
    }

    /**
     * Sends a DeleteFenceRequest for the given fence id.
     */
    override fun openLocationPicker(customerId: Int, fenceId: Long) {
        sendRequest(DeleteFenceRequest(customerId, fenceId))
    }

    /**
     * Adds to the base's answer rather than replacing it, so every class the base claims is still
     * claimed.
     */
    override fun canHandle(requestClass: String) = super.canHandle(requestClass) ||
            GetGeoCodeRequest::class.java.canonicalName == requestClass ||
            DeleteFenceRequest::class.java.canonicalName == requestClass
}
