package com.lorvirio.alarmmobile.android.feature.appearancesettings.view

import com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter.AppearanceSettingsPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmView

/**
 * View for adjusting appearance and dark mode settings for the app
 */
interface AppearanceSettingsView : AlarmView<AppearanceSettingsPresenter> {
    /**
     * Sets up the dark mode choices with darkModePreference shown as selected.
     */
    fun initDarkModeRadioGroup(darkModePreference: Int)
}
