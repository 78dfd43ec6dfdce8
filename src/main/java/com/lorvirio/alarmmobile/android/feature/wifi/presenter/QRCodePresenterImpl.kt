package com.lorvirio.alarmmobile.android.feature.wifi.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.QRCodeView
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.SetIQRouterWifiNetworkTriggerWPSResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.profiles.SettingsActions
import app.profiles.SettingsController

@StabilityInferred(parameters = 0)
class QRCodePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<QRCodeView, SettingsActions>(application, msaManager, requestProcessor),
    QRCodePresenter {

    /**
     * Only the WPS trigger response is handled; other successful responses are ignored here.
     */
    override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle?) {
        when (response) {
            is SetIQRouterWifiNetworkTriggerWPSResponse -> handleWpsTriggerResponse(response)
        }
    }

    // region - QRCodePresenter interface

    override fun triggerWps() = model?.requestSettings() ?: Unit

    // region - Overrides

    override fun createComponent(): SettingsActions = SettingsController(mAlarmApplication, mRequestProcessor, this)

    /**
     * Handle the WPS trigger response.  We want to check for a successful seamless login and no url token.
     * - Result is seamless login, no url token.  Show the QR code.
     * - Any other result.  Show an error.
     */
    private fun handleWpsTriggerResponse(response: SetIQRouterWifiNetworkTriggerWPSResponse) {
        // Both conditions must hold. A seamless login that still returns a url token, or no
        // seamless login at all, is shown as an error.
        if (response.didSeamlesslyLogin && response.urlToken == null) {
            view?.showQrCode()
        } else {
            view?.showQrCodeError()
        }
    }
}
