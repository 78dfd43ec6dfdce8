/*
 * Declares what a view driven by AlarmModeSettingsPresenter can display: a geofence item that may
 * be null, account settings, the location-sharing flag, a progress state and an error state.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.view

import app.alarmmode.account.AlarmModeAccountSettingsTransformer
import app.capability.MvpView
import app.geofence.GeoFenceItem
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.presenter.AlarmModeSettingsPresenter

interface AlarmModeSettingsView : MvpView<AlarmModeSettingsPresenter> {
    fun showGeoFenceItem(geoFenceItem: GeoFenceItem?)
    fun showAccountSettings(alarmModeAccountSettingsTransformer: AlarmModeAccountSettingsTransformer)
    fun showDeviceLocationSharing(allowDeviceLocationSharing: Boolean)
    fun showProgress()
    fun showError()
}
