/*
 * Drives the dashboard water card from `GetWaterListResponse` data. `applyWaterList` turns a
 * response into sensor, ObtaVia and water-meter presentables, and `updateView` then decides which
 * cards, footer color and issue count to show. Responses arrive through `showResultWithState` or,
 * in `onReady`, from the application's cached copy. Feature option 32 switches between two
 * processing paths. `lastResponse` is shared by `applyWaterList`, `hasNewResponse` and `onResume6`
 * to track whether the cached response has been seen. Valve commands go through the
 * `ZalneRoController` model.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.dashboard.toggles.DebugToggles
import app.torvavio.RequestClient
import responses.processing.BaseResponseProcessorConfig
import app.resources2.ColorResources
import app.response.dispatch.DispatcherHolder
import app.http.HttpException2
import app.ui.card.PresentableParams
import app.util2.FeatureFlags
import app.util2.ResourceCollections
import app.water.DevicePresentable
import app.water.SensorPresentable
import app.water.ObtaViaPresentable
import app.water.WaterMeterPresentable
import app.water.WaterStatus
import app.water.WaterPermission
import zalnero.ZalneRoActions
import zalnero.ZalneRoController
import water.status.WaterMeterValveListMapper
import water.status.WaterMeterValveListParams
import water.status.WaterMeterValveRequester
import water.status.WaterStatusMapper
import app.webservice.coroutine.ResponseBase
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.water.ui.view.CardWaterV2View
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class CardWaterV2PresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<CardWaterV2View, ZalneRoActions>(application, msaManager, requestProcessor), CardWaterV2Presenter {
    /**
     * Holds the last response applied or checked; it is reset to null on resume so the next check
     * reports a new response.
     */
    private var lastResponse: GetWaterListResponse? = null

    /**
     * Meter and valve presentables built from the response sources; `onDeviceSelected` looks
     * devices up here by id.
     */
    private var waterStatusItems: List<WaterMeterPresentable> = emptyList()

    private var sensorItems: List<DevicePresentable> = emptyList()

    private var obtaViaItems: List<DevicePresentable> = emptyList()

    /**
     * Merged again on every read, so callers that read it several times should keep a local copy,
     * as `updateView` does.
     */
    private val allItems: List<DevicePresentable>
        get() = WaterStatusMapper.mergeAndSort(sensorItems, obtaViaItems)

    /**
     * Reads the repository's id lists instead of this presenter's items, so it can be true before
     * any response has been applied.
     */
    override fun hasWaterItems(): Boolean {
        val repo = mAlarmApplication.repository
        return repo.getStoppedIds().isNotEmpty() || repo.getCachedIds().isNotEmpty()
    }

    override fun createComponent(): ZalneRoActions {
        return ZalneRoController(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Any failed request hides the card from the dashboard.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2?) {
        view?.onDashboardHidden()
    }

    override fun refreshWaterList(incrementalBundleTag: Bundle, forceServerError: Boolean) {
        model?.getWaterList(incrementalBundleTag, true, forceServerError)
    }

    override fun onDeviceSelected(deviceId: Int) {
        PendoAnalytics.trackLocationEvent("Water", "Dashboard", "Valve_Status_View_Clicked")

        // An unknown id returns here, after the click has already been tracked.
        val device = waterStatusItems.firstOrNull { it.id == deviceId } ?: return

        // Offers the valve confirmation only when no valve action is running; otherwise the view
        // shows the list of meter valves.
        view?.takeIf { !it.isValveActionInProgress() }?.showValveConfirmation(device.deviceDescription, device.valveState, device.id)
            ?: view?.showMeters(waterStatusItems.map { it.valveItem })
    }

    override fun onCalibrationRequested(waterMeterId: Int) {
        view?.onValveToggled(waterMeterId)
    }

    /**
     * With no cached response this returns false and leaves `lastResponse` unchanged. The first
     * call after a reset returns true; later calls compare with `!=` and store the new response.
     * Because `applyWaterList` also stores its response, a response that was just applied counts
     * as already seen.
     */
    override fun hasNewResponse(): Boolean {
        val newResponse = mAlarmApplication.getResponse(GetWaterListResponse::class.java) ?: return false
        val previousResponse = lastResponse
        return if (previousResponse == null) {
            lastResponse = newResponse
            true
        } else {
            (previousResponse != newResponse).also {
                lastResponse = newResponse
            }
        }
    }

    /**
     * Ignores the bundle and redraws from the lists already held.
     */
    override fun restoreState(extraData: Bundle) {
        updateView()
    }

    /**
     * Any state other than 3 is tracked as a close. If the view or model is missing, nothing is
     * sent, although the event has already been tracked.
     */
    override fun onValveStateSelected(waterMeterValveId: Int, desiredState: Int, waterMeterValveName: String) {
        // desired state 3 opens the valve
        PendoAnalytics.trackLocationEvent("Water", "Dashboard",
                if (desiredState == 3) "Valve_Open" else "Valve_Close")

        val hostView = view ?: return
        val controller = model ?: return

        controller.setZalneRoState(waterMeterValveId, desiredState, true, "Dashboard")
        hostView.setRepeating(false)
        hostView.showError()
        hostView.showValveStateChange(desiredState, waterMeterValveName)
    }

    /**
     * With meters present, the view gets them and then either an empty state or valve cards with a
     * footer. Without meters but with sensors, it shows the other cards and an empty state. With
     * neither, the view is left unchanged.
     */
    fun updateView() {
        val hostView = view ?: return

        if (waterStatusItems.isNotEmpty()) {
            hostView.showPresentables(waterStatusItems)

            when {
                allItems.isEmpty() -> hostView.showEmptyState()
                else -> {
                    val combined = allItems

                    // With 2 healthy items and 1 busy item, the count shown is 3 and the footer
                    // glyph uses the activated color. With only busy or unknown items, it uses the
                    // default color. With neither, it shows loading.
                    val healthyItems = combined.count { it.isHealthy() }
                    val criticalItems = combined.count { it.isBusy() || it.isUnknownStatus() }
                    val totalItemsWithIssues = healthyItems + criticalItems

                    hostView.showValveCards(WaterStatusMapper.toListItems(combined))

                    when {
                        healthyItems > 0 -> {
                            hostView.setFooterWaterStatusGlyphColor(ColorResources.water_footer_tab_status_activated)
                            hostView.showIssueCount(totalItemsWithIssues)
                        }

                        criticalItems > 0 -> {
                            hostView.setFooterWaterStatusGlyphColor(ColorResources.water_footer_tab_status_default)
                            hostView.showIssueCount(totalItemsWithIssues)
                        }

                        else -> {
                            hostView.setFooterWaterStatusGlyphColor(ColorResources.water_footer_tab_status_default)
                            hostView.showLoading()
                        }
                    }
                }
            }
        } else if (allItems.isNotEmpty()) {
            hostView.showOtherCards(WaterStatusMapper.toListItems(allItems))
            hostView.showEmptyState()
        }
    }

    override fun onCardBodyClicked() {
        PendoAnalytics.trackLocationEvent("Water", "Dashboard", "Valve_Overlay_Dismissed")
        view?.showError()
    }

    override fun onResume6() {
        super.onResume6()
        lastResponse = null
    }

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        if (response is GetWaterListResponse) {
            // When option 32 is on, an invalid response only hides loading. A valid one is
            // applied, the view state is restored from `extraData`, and a valve request is sent
            // for its sources. When the option is off, the response is applied directly.
            val isNewProcessingEnabled: Boolean = FeatureFlags.isOptionEnabled(32)

            if (isNewProcessingEnabled) {
                if (!response.isValid()) {
                    view?.hideLoading()
                } else {
                    applyWaterList(response)

                    extraData?.let { view?.restoreState(it) }

                    WaterMeterValveRequester(
                        response.sources ?: arrayListOf(),
                        BaseResponseProcessorConfig(
                            mAlarmApplication,
                            DispatcherHolder.dispatcher,
                            DebugToggles.getFeatureToggles()
                        )
                    ).sendRequest()
                }
            } else {
                applyWaterList(response)
            }

            // The timestamp is recorded here only when option 32 is on; `onReady` records it only
            // when the option is off.
            if (isNewProcessingEnabled && isAttached()) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    /**
     * `lastResponse` is set before the view check, so without a view the response counts as seen
     * while the item lists stay as they were.
     */
    private fun applyWaterList(response: GetWaterListResponse) {
        lastResponse = response

        val context = view?.viewContext ?: return

        val valve = validate(WaterPermission())

        sensorItems = response.zones.orEmpty().map { zone ->
            SensorPresentable(
                    mAlarmApplication.customerId, zone, PresentableParams(
                    valve,
                ResourceCollections.sensorResources(context)
            )
            )
        }

        obtaViaItems = response.sensors.orEmpty().map { sensor ->
            ObtaViaPresentable(
                    mAlarmApplication.customerId, sensor, PresentableParams(
                    valve,
                ResourceCollections.keypadResources(context)
            )
            )
        }

        // Picks the item with the lowest status value. For sensor statuses [1, 1, 3] and an
        // ObtaVia status [2], it picks a sensor with status 1 and counts 2, counting only items of
        // the picked item's own type.
        val worstGlyph = allItems.minByOrNull { it.getStatus() }
        val worstGlyphCount = when (worstGlyph) {
            is SensorPresentable -> sensorItems.count { it.getStatus() == worstGlyph.getStatus() }
            is ObtaViaPresentable -> obtaViaItems.count { it.getStatus() == worstGlyph.getStatus() }
            else -> 0
        }
        val waterStatus = WaterStatus(worstGlyph, worstGlyphCount, context)

        // A missing sources list gives an empty list of meters.
        waterStatusItems = WaterMeterValveListMapper.toPresentables(
            WaterMeterValveListParams(
                response.sources.orEmpty(),
                waterStatus,
                mAlarmApplication.customerId,
                mAlarmApplication.repository,
                valve,
                ResourceCollections.zoneResources(context)
            )
        )

        // The card is redrawn first, and only then is the dashboard told the card is shown.
        updateView()

        view?.onDashboardShown()
    }

    /**
     * Applies the cached response, if one exists, as soon as the presenter is ready, without
     * waiting for a new request.
     */
    override fun onReady() {
        mAlarmApplication.getResponse(GetWaterListResponse::class.java)?.let { response ->
            applyWaterList(response)

            if (!FeatureFlags.isOptionEnabled(32)) {
                DashboardTimer.recordTimestamp()
            }
        }
    }
}
