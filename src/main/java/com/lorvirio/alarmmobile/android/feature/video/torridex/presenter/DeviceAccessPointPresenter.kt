package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.mvp.BasePresenter

/**
 * User actions on the device access point screen: open Wi-Fi settings or continue.
 */
interface DeviceAccessPointPresenter : BasePresenter {
    fun onWifiSettingsClicked()
    fun onContinueClicked()
}
