/*
 * Presents the noise settings screen, with one row per noise sensor plus a closing notifications
 * row. Sensor data is read from host responses in onReady2. The rows are redrawn when a noise
 * sensors response arrives after onReady requests customer info. Row clicks open a settings web
 * view for the reported item id, and the add action opens notifications.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.presenter.settings

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.customer.CustomerRequestHandler
import app.customer.CustomerRequestListener
import app.talsaro.NoiseSettingMapper
import app.talsaro.NoiseSettingPresentable
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.NoiseSettingsView
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class NoiseSettingsPresenterImpl(
    application: AlarmAppContract,
    private val itemMapper: NoiseSettingMapper,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : AlarmPresenterImpl<NoiseSettingsView, CustomerRequestListener>(
    application,
    msaManager,
    requestProcessor,
), NoiseSettingsPresenter {

    override fun createComponent(): CustomerRequestListener =
        CustomerRequestHandler(host, mRequestProcessor, this)

    /**
     * Same source order as the list screen: the noise sensors response unless it is missing or
     * empty, then the dashboard's noiseSensors, then an empty list.
     */
    fun getNoiseSensorItems(): List<NoiseSensorItem> =
        (
            host.getResponse(GetNoiseSensorsListResponse::class.java)
                ?.noiseMonitors
                ?.takeIf { it.isNotEmpty() }
                ?: host.getResponse(GetDashboardResponse::class.java)
                    ?.noiseSensors
                    ?.toList()
            ) ?: emptyList()

    fun showNoiseSensors(talsaRoList: List<NoiseSensorItem>) {
        view?.setItems(
            when {
                // An empty list gives no rows at all, so the notifications row never appears
                // alone.
                talsaRoList.isEmpty() -> emptyList()
                else ->
                    talsaRoList
                        .map { itemMapper(it) }
                        .toMutableList()
                        .apply {
                            // Appends one extra row with id -1 and the manage-notifications text
                            // after the mapped sensors, so two sensors give three rows.
                            add(
                                NoiseSettingPresentable(
                                    -1,
                                    host.context.resources
                                        .getString(StringResources.push_manage_notifications),
                                ),
                            )
                        }
            },
        )

        // The check uses the input list, not the row count. Empty input shows loading, and refresh
        // runs in both cases.
        if (talsaRoList.isEmpty()) {
            view?.showLoading()
        } else {
            view?.showList()
        }
        view?.refresh()
    }

    override fun onItemClick(itemId: Int) {
        // Passes whatever item id the adapter reports straight to the web view.
        view?.openSettingsWebView(itemId)
    }

    override fun onAddClick() {
        view?.openNotifications()
    }

    override fun onReady2() {
        super.onReady2()
        // Shows host-held data at once, without waiting for a new request.
        showNoiseSensors(getNoiseSensorItems())
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // Base handling runs first. Only a noise sensors response then redraws the rows, without
        // the dashboard fallback.
        super.showResultWithState(response, extraData)
        if (response is GetNoiseSensorsListResponse) {
            showNoiseSensors(response.noiseMonitors)
        }
    }

    override fun onReady() {
        // Requests customer info with server error messages shown and no bundle tag. The response
        // comes back through showResultWithState.
        model?.requestCustomerInfo(
            selectedCustomerId = host.customerId,
            suppressServerErrorMessage = false,
            forceServerError = false,
            incrementalBundleTag = null,
        )
    }
}
