package placesmodel

import app.geofence2.AddEditFenceView2
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetGeoFenceRadiusSizeSettingsResponse

/**
 * Model of the add/edit fence screen: the confirm-home-fence model's save, with the radius limits,
 * the address lookup and the fence's deletion.
 */
interface AddEditFenceNavigator : AddEditFenceView2 {
    suspend fun getRadiusSettings(customerId: Int): CoroutineResponse<GetGeoFenceRadiusSizeSettingsResponse>
    fun geocodeAddress(customerId: Int, address: String)

    /** Deletes the fence (the presenter's `onLocationPicked` path; its reply is a `DeleteFenceResponse`). */
    fun openLocationPicker(customerId: Int, fenceId: Long)
}
