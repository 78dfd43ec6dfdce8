/*
 * Shared presenter contract for car screens: it links one screen of type S with one client of type
 * C and, as that client's listener, gives default reactions to the client's callbacks. Polling
 * start and polling timeout redraw the screen, and a lost connection shows the screen's
 * no-connection message. The remaining callbacks do nothing unless an implementation overrides
 * them.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmCarScreen
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

interface AlarmCarPresenter<S : AlarmCarScreen, C : AlarmClient> : AlarmClient.AlarmClientListener {
    val screen: S

    val client: C

    /**
     * This method is called at the start of [AlarmCarScreen.onGetTemplate]
     */
    fun onGetTemplateCalled() {
        client.registerAsDelegate()
    }

    override fun onPollingStarted(extras: Bundle?) {
        screen.invalidateScreen()
    }

    override fun onRequestFinished(extras: Bundle?) { }

    override fun <T : BaseMwsResponse> onUberPollingSucceeded(response: T, extras: Bundle?) { }

    /**
     * A timeout redraws the screen the same way a polling start does; the response itself is not
     * read.
     */
    override fun <T : BaseMwsResponse> onUberPollingTimeout(response: T, extras: Bundle?) {
        screen.invalidateScreen()
    }

    override fun onRetryDialogConfirmed(action: String?) { }

    override fun onRetryDialogCanceled(action: String?) { }

    override fun doRefreshCalled() { }

    /** The screen is given at construction, so it is always there. */
    override fun isViewAttached(): Boolean = true

    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {
        screen.showNoConnectionMessage()
    }
}
