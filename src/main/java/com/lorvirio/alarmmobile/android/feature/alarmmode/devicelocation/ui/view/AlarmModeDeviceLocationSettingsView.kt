package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui.view

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter.AlarmModeDeviceLocationSettingsPresenter
import app.capability.MvpView

interface AlarmModeDeviceLocationSettingsView : MvpView<AlarmModeDeviceLocationSettingsPresenter> {
    fun hideContent()
    fun showProgress()
    fun dismissDialog()
    fun setEnableSwitchChecked(selectedEnable: Boolean)
    fun setDetailsVisible(show: Boolean)
    fun showNetworkError()
    fun showError()
}
