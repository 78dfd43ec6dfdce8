/*
 * Declares the QR code presenter contract over QRCodeView and SettingsActions, adding a WPS
 * trigger.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.presenter

import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.QRCodeView
import app.mvp.BasePresenter
import app.profiles.SettingsActions

interface QRCodePresenter : BasePresenter<QRCodeView, SettingsActions> {
    fun triggerWps()
}
