/*
 * Presenter contract for the device controls intro screen, adding one call that refreshes the view
 * from system data.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlIntroView

interface DeviceControlIntroPresenter : BasePresenter<DeviceControlIntroView, LoginCommandHandler> {
    fun updateViewState()
}
