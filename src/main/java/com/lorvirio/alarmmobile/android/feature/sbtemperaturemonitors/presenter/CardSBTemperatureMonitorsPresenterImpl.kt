package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import analytics.AnalyticsLogger
import app.core2.AlarmAppContract
import app.request2.CustomerRequester
import app.request2.CustomerRequesterImpl
import app.torvavio.RequestClient
import app.util2.FeatureFlags
import app.ambient.data2.SessionManager2
import dashboard5.DashboardTimer
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.view.CardSBTemperatureMonitorsView
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response.SBTemperatureMonitorsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class CardSBTemperatureMonitorsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val analyticsLogger: AnalyticsLogger = AnalyticsLogger()
) : AlarmPresenterImpl<CardSBTemperatureMonitorsView, CustomerRequester>(application, msaManager, requestProcessor), CardSBTemperatureMonitorsPresenter {

    /**
     * Last response rendered or seen by hasChangedResponse; null until a response arrives or after
     * onResume6 resets it.
     */
    private var lastResponse: SBTemperatureMonitorsResponse? = null
    private var expanded = true

    // Rebuilds the response with a fresh copy of every sensor item
    private fun copyWithSensorItems(resp: SBTemperatureMonitorsResponse): SBTemperatureMonitorsResponse =
        resp.copy(
            sbTemperatureMonitorItems = resp.sbTemperatureMonitorItems?.map { it.copy() }
        )

    /**
     * Does nothing when there is no response, no item list or no attached view.
     */
    private fun renderSensors(sbTemperatureResponse: SBTemperatureMonitorsResponse?) {
        val sbTemperatureMonitors = sbTemperatureResponse?.sbTemperatureMonitorItems ?: return

        val view = view ?: return

        // More than five sensors calls hideLoading, otherwise showLoading; in the layout these
        // make the footer visible or gone, e.g. 6 sensors shows it and 5 hides it.
        if (sbTemperatureMonitors.size > 5) view.hideLoading() else view.showLoading()

        val items = if (expanded) sbTemperatureMonitors.take(5) else sbTemperatureMonitors
        view.showTemperatureMonitors(items)
    }

    override fun createComponent(): CustomerRequesterImpl =
        CustomerRequesterImpl(mAlarmApplication, mRequestProcessor, this)

    override fun hasChangedResponse(): Boolean {
        // With nothing cached there is nothing to compare, so this reports no change and leaves
        // lastResponse alone.
        val latest = mAlarmApplication.getCachedResponse(SBTemperatureMonitorsResponse::class.java) ?: return false
        // Compares by equals, so an equal response fetched again still counts as unchanged.
        val changed = lastResponse == null || lastResponse != latest
        lastResponse = latest
        return changed
    }

    override fun showAllSensors() {
        expanded = true
        onReady()
    }

    override fun trackCardView(extraData: Bundle) {
        // No request is made while model is null; extraData travels with the request and
        // comes back to onResponseReceived.
        model?.requestCustomerData(mAlarmApplication.customerId, extraData)
    }

    override fun onResume6() {
        super.onResume6()
        // Forgetting the last response makes the next hasChangedResponse report a change whenever
        // anything is cached.
        lastResponse = null
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        if (response !is SBTemperatureMonitorsResponse) return

        val copy = copyWithSensorItems(response)
        val useCompose = FeatureFlags.isOptionEnabled(41)
        // Under flag 41 an empty or missing list shows the empty state and keeps the previous
        // lastResponse, so a later onReady redraws the older sensors. With the flag off, an
        // empty list is rendered as an empty list.
        if (useCompose && copy.sbTemperatureMonitorItems.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            // Stored before rendering so onReady and hasChangedResponse see this response.
            lastResponse = copy
            renderSensors(copy)
            view?.showExtraData(extraData)
        }
        // Under the flag, card-loaded timing is reported here, and only while attached; with the
        // flag off, onReady reports it instead.
        if (useCompose && isAttached) DashboardTimer.recordTimestamp()
    }

    override fun onReady() {
        super.onReady()

        // A null lastResponse stays null, and renderSensors then returns early.
        val copy = lastResponse?.let(::copyWithSensorItems)
        lastResponse = copy

        renderSensors(copy)
        if (!FeatureFlags.isOptionEnabled(41)) DashboardTimer.recordTimestamp()
    }

    override fun collapseSensors() {
        expanded = false
        onReady()
        analyticsLogger.logShowMoreClicked()
    }
}
