/*
 * Defines what a location-setup screen offers its presenter: loading, error, empty and content
 * states, device name and password handling, geofence display, permission requests and navigation.
 * These sit on top of the generic MVP view and permission-view contracts.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.LocationPresenter
import app.geofence.GeoFenceItem
import app.capability.MvpView
import app.ambient.utils.AlarmPermissionView

interface LocationView : MvpView<LocationPresenter?>, AlarmPermissionView {
    fun showGeoFence(geoFenceItem: GeoFenceItem?)

    fun getDeviceName(): String?

    fun showLoading()

    fun showError()

    fun showContent()

    fun hideDialog()

    fun showEmptyState()

    fun showProgress()

    fun setPassword(password: String?)

    fun isPasswordRequired(): Boolean

    fun showDeviceName(deviceName: String?)

    /**
     * Takes the geofence fields one by one rather than as a GeoFenceItem.
     */
    fun showGeoFenceDetails(
        isCommercial: Boolean,
        geoFenceId: Long,
        geoFenceLatitude: Double,
        geoFenceLongitude: Double,
        streetAddress: String
    )

    fun onRegistrationSuccess()

    fun showPermissionRequest()

    fun dismiss()

    fun showDeviceList()

    fun hideLoading()

    fun showRetry()

    fun navigateBack()
}
