/*
 * Declares the contract through which the settings screen reports sharing-switch changes and taps
 * on the geocoding issue alert to its presenter.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.presenter

import app.mvp.BasePresenter
import app.requests2.SettingsActions
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.view.AlarmModeSettingsView

interface AlarmModeSettingsPresenter : BasePresenter<AlarmModeSettingsView, SettingsActions> {

    fun onSharingToggled(isChecked: Boolean)
    fun geoLocationIssueClicked()

}
