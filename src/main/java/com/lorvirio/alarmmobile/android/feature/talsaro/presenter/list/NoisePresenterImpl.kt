/*
 * Presents the full list of noise monitors on TalsaRoView. onReady2 shows what the host already
 * holds. onStart and onReady request fresh customer info, and showResultWithState redraws when a
 * noise sensors response comes back. Each list is mapped by talsaRoItemMapper, and an empty list
 * keeps the screen in its loading state.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.presenter.list

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.customer.CustomerRequestHandler
import app.customer.CustomerRequestListener
import app.talsaro.TalsaRoItemMapper
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.TalsaRoView
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class NoisePresenterImpl(
    application: AlarmAppContract,
    private val talsaRoItemMapper: TalsaRoItemMapper,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : AlarmPresenterImpl<TalsaRoView, CustomerRequestListener>(
    application,
    msaManager,
    requestProcessor,
), NoisePresenter {

    override fun createComponent(): CustomerRequestListener =
        CustomerRequestHandler(host, mRequestProcessor, this)

    /**
     * Prefers the noise sensors response, falling back to the dashboard response's noiseSensors
     * when that response is missing or its list is empty. With neither, the result is an empty
     * list. For example, an empty list response plus a dashboard with three sensors yields those
     * three.
     */
    fun getNoiseSensorItems(): List<NoiseSensorItem> =
        host.getResponse(GetNoiseSensorsListResponse::class.java)
            ?.noiseMonitors
            ?.takeIf { it.isNotEmpty() }
            ?: host.getResponse(GetDashboardResponse::class.java)
                ?.noiseSensors
                ?.toList()
            ?: emptyList()

    fun showNoiseSensors(talsaRoList: List<NoiseSensorItem>) {
        view?.setItems(talsaRoList.map { talsaRoItemMapper(it) })
        // An empty list shows loading instead of the list. Refresh follows in both cases.
        if (talsaRoList.isEmpty()) {
            view?.showLoading()
        } else {
            view?.showList()
        }
        view?.refresh()
    }

    override fun onAddClicked() {
        view?.showError()
    }

    override fun onMonitorClick(deviceId: Int) {
        view?.openDeviceDetails(deviceId)
    }

    override fun onReady2() {
        super.onReady2()
        // Shows host-held data at once, without waiting for a new request.
        showNoiseSensors(getNoiseSensorItems())
    }

    override fun onStart() {
        super.onStart()
        // Unlike the card presenter, server error messages are not suppressed, and no bundle tag
        // is passed.
        model?.requestCustomerInfo(
            selectedCustomerId = host.customerId,
            suppressServerErrorMessage = false,
            forceServerError = false,
            incrementalBundleTag = null,
        )
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // Base handling runs first. Only a noise sensors response then redraws the list, shown
        // as-is without the dashboard fallback.
        super.showResultWithState(response, extraData)
        if (response is GetNoiseSensorsListResponse) {
            showNoiseSensors(response.noiseMonitors)
        }
    }

    override fun onReady() {
        // Sends the same customer info request as onStart.
        model?.requestCustomerInfo(
            selectedCustomerId = host.customerId,
            suppressServerErrorMessage = false,
            forceServerError = false,
            incrementalBundleTag = null,
        )
    }
}
