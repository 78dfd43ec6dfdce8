/*
 * Declares the callbacks that report mock location changes, crossing directions, fence crossings,
 * fence state and location start or stop. It also declares calls to read the location source and
 * to set mock mode, the mock location and whether all fences are shown.
 */
package geofence2

import com.google.android.gms.maps.model.LatLng

import app.mock.location.MockLocation

import app.ambient.data3.ResponseRouter

interface FenceMonitorListener {

    fun onMockLocationChanged(lastMockedLocation: LatLng)
    fun onExitDirection(direction: Int)
    fun onFenceCrossed(
        fenceLatitude: Double,
        fenceLongitude: Double,
        isExitTypeTransition: Boolean
    )

    fun onLocationUpdateStarted()
    fun onDirectionChanged(direction: Int)
    fun onEnterDirection(direction: Int)
    fun onLocationStopped()
    fun onExitTransition(isExitTypeTransition: Boolean)
    fun onFenceStateChanged(locationCrossedFenceRadius: Boolean, manuallyStopped: Boolean, direction: Int)
    fun getLocationSource(): ResponseRouter?
    fun setShowAllFences(showAllFences: Boolean)
    fun onMapReady()
    fun setMockMode(mockMode: Boolean)
    fun onFenceListRefreshed()
    fun setMockLocation(mockLocation: MockLocation)

}
