/*
 * Declares the queries and UI actions a mock-location presenter exposes: fence id and mocking or
 * GPS state, map and fence display, errors and progress, and crossing notifications.
 * MockLocationPresenterHelper calls onFenceMatched when its simulated point passes a fence radius.
 */
package app.mocklocation

import com.google.android.gms.maps.model.LatLng

interface MockLocationCallback {
    fun getFenceId(): Long
    fun isLocationMocked(): Boolean
    fun refreshFences()
    fun showError()
    fun isGpsEnabled(): Boolean
    fun dismiss()
    fun hideFences()
    fun clearMap()
    fun showFenceAlert()
    fun getLastKnownLocation(): LatLng
    fun onFenceCrossed(fenceId: Long, exit: Boolean, locationCrossedFenceRadius: Boolean, lastKnownMockedLocation: LatLng?)
    fun hideProgress()
    fun isMockingEnabled(): Boolean
    fun onFenceMatched()
    fun onFenceChanged(fenceId: Long, exit: Boolean)
    fun enableMockButton()
    fun showMockOff()
}
