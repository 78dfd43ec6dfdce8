/*
 * Remembers the last standalone-panic dashboard response and pushes its panic items to the card
 * view. Items reach the view when a web-service result arrives with at least one item, or in
 * onReady from the remembered lastResponse. hasNewData compares the host's cached response with
 * lastResponse and stores the cached one, so each call consumes the change. onResume clears
 * lastResponse.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view.StandalonePanicCardView
import com.lorvirio.alarmmobile.android.feature.standalonepanic.webservices.GetDashboardStandalonePanicResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class StandalonePanicCardPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : AlarmPresenterImpl<StandalonePanicCardView, LoginCommandHandler>(
    application, msaManager
), StandalonePanicCardPresenter {

    private var lastResponse: GetDashboardStandalonePanicResponse? = null

    override fun onResume() {
        super<AlarmPresenterImpl>.onResume()
        // With nothing remembered, the next hasNewData call returns true whenever a response is
        // cached.
        lastResponse = null
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        if (response is GetDashboardStandalonePanicResponse) {
            // An empty item list neither replaces lastResponse nor updates the view, so the
            // earlier buttons stay.
            if (response.panicItems.isNotEmpty()) {
                lastResponse = response
                view?.showPanicItems(response.panicItems)
            }
        }
    }

    override fun onItemTouched(lastTouchedPanicItem: PanicItem) {
        view?.showLastTouchedPanicItem(lastTouchedPanicItem)
    }

    /**
     * Returns whether the cached response differs from the last one seen, and remembers it.
     */
    override fun hasNewData(): Boolean {
        val response = host.getResponse(GetDashboardStandalonePanicResponse::class.java)
        if (response != null) {
            val lastResponse = lastResponse
            return if (lastResponse == null) {
                this.lastResponse = response
                true
            } else {
                (lastResponse != response).also {
                    this.lastResponse = response
                }
            }
        }
        return false
    }

    override fun onReady() {
        super<AlarmPresenterImpl>.onReady()
        lastResponse?.panicItems?.let {
            view?.showPanicItems(it)
        }
        DashboardTimer.recordTimestamp()
    }

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()
}
