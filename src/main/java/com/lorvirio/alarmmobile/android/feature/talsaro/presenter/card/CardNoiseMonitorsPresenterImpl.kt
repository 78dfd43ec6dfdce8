/*
 * Drives the dashboard card that lists noise monitors. A noise sensors response reaches the card
 * in one of two ways: through showResultWithState after a refresh started by refreshNoiseMonitors,
 * or through updateCachedResponse pulling it from the host. Either way it is held in
 * cachedResponse, and updateView maps its monitors into presentable items for the view. onResume6
 * drops the held response, so the next updateCachedResponse reports a change. Feature option 42
 * decides whether an empty response refreshes the view instead of being applied, and whether the
 * dashboard timestamp is taken on response arrival or when the presenter becomes ready.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.presenter.card

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.customer.CustomerRequestHandler
import app.customer.CustomerRequestListener
import dashboard5.DashboardTimer
import app.http.HttpException2
import app.locationtracking.LocationTracker
import app.talsaro.TalsaRoItemMapper
import app.talsaro.TalsaRoItemPresentable
import app.torvavio.RequestClient
import app.security.WebRequest
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.NoiseMonitorsCardView
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class CardNoiseMonitorsPresenterImpl(
    application: AlarmAppContract,
    private val talsaRoItemMapper: TalsaRoItemMapper,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val noiseMonitorsAnalyticsLogger: LocationTracker = LocationTracker(),
) : AlarmPresenterImpl<NoiseMonitorsCardView, CustomerRequestListener>(
    application,
    msaManager,
    requestProcessor,
), CardNoiseMonitorsPresenter {

    /**
     * Last noise sensors response given to the view. It is null before the first response and
     * after each onResume6.
     */
    private var cachedResponse: GetNoiseSensorsListResponse? = null

    private fun applyNoiseSensorsResponse(
        response: GetNoiseSensorsListResponse,
        extraData: Bundle?,
    ) {
        // Stored before updateView runs, because updateView reads only cachedResponse.
        cachedResponse = response
        updateView()
        // Extra data is forwarded only when present; a null bundle skips the call.
        extraData?.let { view?.onExtraData(it) }
    }

    private fun updateView() {
        // With no held response, the view gets an empty list rather than no call.
        val monitors: List<TalsaRoItemPresentable> = cachedResponse
            ?.noiseMonitors
            ?.map { talsaRoItemMapper(it) }
            ?.toList()
            ?: emptyList()

        view?.setMonitors(monitors)

        // Runs after setMonitors on every update, even when the list is empty.
        view?.onDashboardShown()
    }

    override fun refreshNoiseMonitors(
        forceServerError: Boolean,
        incrementalBundleTag: Bundle,
    ) {
        // Error messages are always suppressed here, while the caller picks forceServerError and
        // the bundle tag. Nothing is sent when model is null.
        model?.requestCustomerInfo(
            selectedCustomerId = host.customerId,
            suppressServerErrorMessage = true,
            forceServerError = forceServerError,
            incrementalBundleTag = incrementalBundleTag,
        )
    }

    override fun createComponent(): CustomerRequestListener =
        CustomerRequestHandler(host, mRequestProcessor, this)

    override fun onMonitorClick(deviceId: Int) {
        // Logs the dashboard location before opening details for the clicked device.
        noiseMonitorsAnalyticsLogger.trackLocation(LocationTracker.Location2.DASHBOARD)
        view?.openDeviceDetails(deviceId)
    }

    override fun <T : WebRequest<*>> onRequestFailed(
        request: T,
        error: HttpException2,
    ) {
        // Any failed request, of whatever type, hides the dashboard card.
        view?.onDashboardHidden()
    }

    /**
     * Takes the cached noise sensors response, if there is one, as the held response.
     *
     * @return whether the held response has changed
     */
    override fun updateCachedResponse(): Boolean {
        // Returns false and keeps the held response when the host has no noise sensors response.
        val response = host.getResponse(GetNoiseSensorsListResponse::class.java)
            ?: return false

        val cachedResponse = cachedResponse
        // The first response always counts as a change.
        if (cachedResponse == null) {
            this.cachedResponse = response
            return true
        }

        // Otherwise equality decides, and the new instance is kept even when equal. For example, a
        // held response with two monitors against a host response with three gives true.
        val changed = cachedResponse != response
        this.cachedResponse = response
        return changed
    }

    override fun onResume6() {
        super.onResume6()
        // Clearing here makes the next updateCachedResponse return true whenever the host holds a
        // response.
        cachedResponse = null
    }

    override fun <T : ResponseBase> showResultWithState(
        response: T,
        extraData: Bundle?,
    ) {
        // Response types other than GetNoiseSensorsListResponse are ignored.
        when (response) {
            is GetNoiseSensorsListResponse -> {
                val optionEnabled = FeatureFlags.isOptionEnabled(42)
                // With option 42 on, an empty monitor list only refreshes the view and leaves the
                // held response unchanged. With the option off, even an empty list is applied.
                if (optionEnabled &&
                    response.noiseMonitors.isEmpty()
                ) {
                    view?.refreshView()
                } else {
                    applyNoiseSensorsResponse(response = response, extraData = extraData)
                }

                // Record the timestamp if needed
                if (optionEnabled) {
                    // The timestamp is taken only while a view is attached.
                    if (isAttached()) {
                        DashboardTimer.recordTimestamp()
                    }
                }
            }
        }
    }

    override fun onReady() {
        super.onReady()
        // Shows the response already held, or an empty list, as soon as the presenter is ready.
        updateView()

        // Opposite flag value to showResultWithState, so the timestamp is recorded here only when
        // option 42 is off.
        if (FeatureFlags.isOptionEnabled(42).not()) {
            DashboardTimer.recordTimestamp()
        }
    }
}
