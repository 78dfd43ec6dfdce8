/*
 * Defines the view calls for showing a QR code or a QR-code error.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.view

import com.lorvirio.alarmmobile.android.feature.wifi.presenter.QRCodePresenter
import app.capability.MvpView

interface QRCodeView : MvpView<QRCodePresenter> {
    fun showQrCode()
    fun showQrCodeError()
}
