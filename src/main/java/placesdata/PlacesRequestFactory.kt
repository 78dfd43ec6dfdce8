/*
 * Each navigator call except two becomes one web request sent through the base's sendRequest.
 * setSubscriber and loadFences go to the geofence manager that GeoServiceHolder holds instead.
 * loadFences turns that manager's callback reply into a suspending result: the fences on success,
 * null on any failure. canHandle lists the five request classes sent from here, matched by their
 * canonical names.
 */
package placesdata

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.core2.SettingsStore
import app.fence.parse.ItemsState
import app.response.ResponseHandler
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import app.torvavio.RequestClient
import app.work.GeoServiceHolder
import com.lorvirio.alarmmobile.nordevio.GeofenceManagerApi
import kotlinx.coroutines.suspendCancellableCoroutine
import nordevio.request.GetAllFencesForCustomerRequest
import nordevio.request.GetGeoLocationSettingsRequest
import nordevio.request.GetNordeVioFeaturesRequest
import nordevio.request.StartTrackingPhoneRequest
import kotlin.coroutines.resume

/**
 * Sends the places screen's requests; each reply reaches the presenter through the dispatcher.
 */
class PlacesRequestFactory(
        application: AlarmAppContract?,
        requestProcessor: RequestClient,
        listener: ViewDispatcher?,
        private val settings: SettingsStore
) : BaseController(application, requestProcessor, listener), PlacesNavigator {

    /**
     * Fence events reach the callback from the shared manager, not through the dispatcher.
     */
    override fun setSubscriber(callback: GeofenceManagerApi.GeofenceCallback) {
        GeoServiceHolder.getManager().setCallback(callback)
    }

    /**
     * Sends only the care receivers list request; the phone's tracking request is sent by
     * sendPhoneDescription.
     */
    override fun startTracking(customerId: Int) {
        sendRequest(GetAmbientCareReceiversListRequest(customerId))
    }

    override fun requestFences(customerId: Int) {
        sendRequest(GetGeoLocationSettingsRequest(customerId))
    }

    override fun sendPhoneDescription(customerId: Int, phoneDescription: String) {
        sendRequest(StartTrackingPhoneRequest(customerId, phoneDescription))
    }

    override suspend fun loadFences(): ItemsState? {
        // The device's fence request is sent with the geofence password; without one there is none.
        if (settings.geofencePassword.isNullOrEmpty()) return null
        // Every path resumes under an isActive check. A second reply, or a reply after the caller
        // was cancelled, is dropped instead of resuming the continuation twice, which would throw.
        return suspendCancellableCoroutine { continuation ->
            val sent = GeoServiceHolder.getManager().getLatestGeofences(object : ResponseHandler<ItemsState>() {
                override fun onSuccess(response: ItemsState) {
                    if (continuation.isActive) continuation.resume(response)
                }

                override fun onFailure(response: ItemsState) {
                    if (continuation.isActive) continuation.resume(null)
                }

                override fun onFailure(throwable: Throwable) {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
            // When the manager reports the request as not sent, the call resumes with null at once
            // rather than waiting for a handler.
            if (!sent && continuation.isActive) continuation.resume(null)
        }
    }

    override fun fetchFences(customerId: Int) {
        sendRequest(GetAllFencesForCustomerRequest(customerId))
    }

    override fun requestStatus(customerId: Int) {
        sendRequest(GetNordeVioFeaturesRequest(customerId))
    }

    /**
     * A request type sent from this class must also be listed in HANDLED for canHandle to answer
     * true for it.
     */
    override fun canHandle(requestClass: String) = requestClass in HANDLED

    private companion object {
        val HANDLED = setOf(
                GetAmbientCareReceiversListRequest::class.java.canonicalName,
                GetGeoLocationSettingsRequest::class.java.canonicalName,
                StartTrackingPhoneRequest::class.java.canonicalName,
                GetAllFencesForCustomerRequest::class.java.canonicalName,
                GetNordeVioFeaturesRequest::class.java.canonicalName
        )
    }
}
