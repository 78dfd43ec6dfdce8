/*
 * Declares the view contract through which the device controls intro screen receives one system's
 * info and its account-one-system flag.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view

import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlIntroPresenter
import app.capability.MvpView
import systems.SystemInfo

interface DeviceControlIntroView : MvpView<DeviceControlIntroPresenter> {
    fun showSystemInfo(isAccountOneSystem: Boolean, systemInfo: SystemInfo)
}
