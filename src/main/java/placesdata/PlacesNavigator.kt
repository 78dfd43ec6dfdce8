package placesdata

import app.controller.ViewCallbacks
import app.fence.parse.ItemsState
import com.lorvirio.alarmmobile.nordevio.GeofenceManagerApi

/**
 * Model of the places screen: the requests whose replies the places presenter handles, and the
 * geofence manager's fence events.
 */
interface PlacesNavigator : ViewCallbacks {
    fun setSubscriber(callback: GeofenceManagerApi.GeofenceCallback)

    /** The customer's care receivers (their primary fences are marked as used). */
    fun startTracking(customerId: Int)

    fun requestFences(customerId: Int)

    fun sendPhoneDescription(customerId: Int, phoneDescription: String)

    /** This device's fences as the geofence manager fetches them; null when none could be had. */
    suspend fun loadFences(): ItemsState?

    fun fetchFences(customerId: Int)

    fun requestStatus(customerId: Int)
}
