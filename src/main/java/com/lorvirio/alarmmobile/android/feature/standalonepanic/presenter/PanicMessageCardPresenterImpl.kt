/*
 * Builds the panic-message card's text from the alerts in the cached dashboard response, and hands
 * those alerts on when the card is closed. loadMessages stores the alert list in dashboardItems
 * and joins its messages into one string for the view. onDismiss closes the view and then passes
 * the same stored list to the model. The model therefore gets whatever the last loadMessages call
 * read.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2 as SessionManager
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.pritera.StandalonePanicMessageItem
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view.PanicMessageCardView
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import panic.list.PanicMessagePresenter
import panic.list.PanicMessageView

class PanicMessageCardPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
) :
    AlarmPresenterImpl<PanicMessageCardView, PanicMessageView>(
        application,
        msaManager
    ),
    PanicMessageCardPresenter {

    /**
     * Starts as an empty list and becomes null when no dashboard response is cached or it has no
     * alerts.
     */
    private var dashboardItems: ArrayList<StandalonePanicMessageItem>? = ArrayList()

    override fun createComponent(): PanicMessagePresenter =
        PanicMessagePresenter(host, SessionManager(), this)

    override fun loadMessages() {
        dashboardItems =
            host.getResponse(GetDashboardResponse::class.java)?.alerts
        // Join all messages, separated by a blank line.
        var messages = ""
        dashboardItems?.forEach {
            if (messages.isNotEmpty()) {
                // The separator goes only between messages: alerts "A" and "B" give "A\n\nB", with
                // no leading blank line.
                messages += "\n\n"
            }
            messages += it.message
        }
        view?.setMessageText(messages)

    }

    override fun onDismiss() {
        view?.dismiss()
        model?.showPriteRa(dashboardItems)
    }

    override fun onReady() {
        super<AlarmPresenterImpl>.onReady()
        DashboardTimer.recordTimestamp()
    }
}
