/*
 * Declares the access-point step's presenter contract: a view and a login command handler, plus
 * Wi-Fi-settings and continue actions.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.DeviceAccessPointView
import app.mvp.BasePresenter

interface DeviceAccessPointPresenter : BasePresenter<DeviceAccessPointView, LoginCommandHandler> {
    fun onWifiSettingsClicked()
    fun onContinueClicked()
}
