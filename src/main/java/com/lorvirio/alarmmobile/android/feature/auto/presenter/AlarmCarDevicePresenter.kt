/*
 * Binds AlarmCarPresenter to the device screen and device client types. Each override here only
 * calls the super default, so the behaviour stays AlarmCarPresenter's unless an implementing class
 * overrides the method again.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.auto.client.AlarmCarDeviceClientImpl
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmCarDeviceScreen
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

interface AlarmCarDevicePresenter : AlarmCarPresenter<AlarmCarDeviceScreen, AlarmCarDeviceClientImpl> {

    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {
        super.onNoConnection(request)
    }

    override fun onPollingStarted(bundle: Bundle?) {
        super.onPollingStarted(bundle)
    }

    override fun <T : BaseMwsResponse> onUberPollingSucceeded(response: T, bundle: Bundle?) {
        super.onUberPollingSucceeded(response, bundle)
    }

    override fun onRequestFinished(bundle: Bundle?) {
        super.onRequestFinished(bundle)
    }

    override fun onRetryDialogConfirmed(requestClass: String?) {
        super.onRetryDialogConfirmed(requestClass)
    }

    override fun onRetryDialogCanceled(requestClass: String?) {
        super.onRetryDialogCanceled(requestClass)
    }

    /**
     * AlarmCarDevicePresenterImpl calls this through super before it builds its grid, so that call
     * ends in AlarmCarPresenter's default.
     */
    override fun onGetTemplateCalled() {
        super.onGetTemplateCalled()
    }

    override fun <T : BaseMwsResponse> onUberPollingTimeout(response: T, bundle: Bundle?) {
        super.onUberPollingTimeout(response, bundle)
    }
}
