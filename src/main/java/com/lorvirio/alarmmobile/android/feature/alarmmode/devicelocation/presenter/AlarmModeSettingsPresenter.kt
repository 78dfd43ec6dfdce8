package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.view.AlarmModeSettingsView
import interactor.AlarmModeSettingsInteractor
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter

/**
 * Provides methods for interacting with Alarm Mode settings.
 */
interface AlarmModeSettingsPresenter : AlarmPresenter<AlarmModeSettingsView, AlarmModeSettingsInteractor> {
    /**
     * Notify the presenter that the location-sharing toggle has been changed to [isChecked].
     */
    fun onLocationSharingToggled(isChecked: Boolean)

    /**
     * Load Alarm Mode settings.
     */
    fun loadSettings()
}
