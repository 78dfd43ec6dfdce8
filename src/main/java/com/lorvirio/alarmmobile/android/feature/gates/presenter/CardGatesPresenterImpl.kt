/*
 * Drives the gates dashboard card. Gate data comes from a cached response in onReady2 or from
 * server results in showResultWithState. updateGates turns it into SensorListItem presentables and
 * keeps the raw GateItem list beside them, and refreshView pushes the presentables to the view.
 * Card actions look a gate up by id among the presentables, while open and close requests are sent
 * straight to the model.
 */
package com.lorvirio.alarmmobile.android.feature.gates.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.gates.ui.view.CardGatesView
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import app.dataitem.toRows
import app.items.FactoryRegistry
import app.permissions.gates2.GatesInAppDeniedCheck
import app.gate.GateItem
import gates2.GatesCallbacks
import gates2.GatesPresenter
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.http.HttpException2
import app.ui.card.PresentableParams
import app.dashboard.items.SensorListItem
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import app.ambient.data2.SessionManager2
import dashboard5.DashboardTimer
import app.util2.FeatureFlags
import app.util2.ResourceCollections
import app.security.WebRequest

/**
 * Both lists start empty and are only replaced together in updateGates, so they always come from
 * the same response.
 */
@StabilityInferred(parameters = 0)
class CardGatesPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private var gatePresentables: List<SensorListItem> = emptyList(),
    private var gateItems: List<GateItem> = emptyList()
) : AlarmPresenterImpl<CardGatesView, GatesCallbacks>(
    application, msaManager, requestProcessor
), CardGatesPresenter {

    override fun createComponent(): GatesPresenter = GatesPresenter(
        mAlarmApplication,
        mRequestProcessor,
        this,
        mAlarmApplication.repository
    )

    override fun showFragmentWithState(extraData: Bundle?) {
        // extraData is ignored; the view is redrawn from the stored presentables as a full,
        // non-incremental update.
        refreshView(false)
    }

    override fun reset() {
        getView()?.let { view ->
            view.showError()
        }
    }

    /**
     * With no view or view context it returns without touching either list, so older data stays in
     * place.
     */
    private fun updateGates(response: GetGatesListResponse, incrementalUpdate: Boolean = false) {
        getView()?.let { view ->
            view.getViewContext()?.let { viewContext ->
                val isGateControlAllowed = validate(GatesInAppDeniedCheck())
                // Positional arguments: gate control permission first, then the cached arming
                // button resources in the fifth slot; the remaining slots are null or false.
                val params = PresentableParams(
                    isGateControlAllowed,
                    null,
                    null,
                    null,
                    ResourceCollections.armingButtonResourcesCached(viewContext),
                    false,
                    null,
                    false
                )

                // Keeping the raw items and the presentables from one response lets
                // showGateActions match an id in one list and show the other.
                gateItems = response.gates
                gatePresentables = FactoryRegistry.getStateFactory(
                    mAlarmApplication,
                    isGateControlAllowed
                ).createPresentableList(
                    response.gates.toRows(),
                    params
                )

                refreshView(incrementalUpdate)
            }
        }
    }

    override fun <T : ResponseBase?> showResultWithState(response: T & Any, extraData: Bundle?) {
        super.showResultWithState(response, extraData)

        // When option 35 is on and the list is empty, only the progress indicator is hidden and
        // the stored gates stay as they were. Every other case renders incrementally and forwards
        // extraData.
        if (response is GetGatesListResponse) {
            val isTrialEnabled = FeatureFlags.isOptionEnabled(35)
            if (isTrialEnabled && response.gates.isEmpty()) {
                getView()?.hideProgress()
            } else {
                updateGates(response, true)
                getView()?.showExtraData(extraData)
            }

            // With option 35 on, the timestamp is recorded here, and only while attached.
            if (isTrialEnabled && isAttached()) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun onReady2() {
        super.onReady2()

        // A cached response is drawn as a full, non-incremental update before any server result
        // arrives.
        mAlarmApplication.getCachedResponse(GetGatesListResponse::class.java)?.let { response ->
            updateGates(response, false)

            // With option 35 off, the timestamp is recorded here instead, so each flag state
            // records it on only one path.
            if (!FeatureFlags.isOptionEnabled(35)) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun <T : WebRequest<*>?> onRequestFailed(
        request: T & Any,
        httpException: HttpException2
    ) {
        // Any failed request hides the dashboard, whatever the request was.
        getView()?.onDashboardHidden()
    }

    override fun fetchCustomer(customerId: Int, suppressServerErrorMessage: Boolean, forceServerError: Boolean, bundle: Bundle) {
        // Nothing is fetched when the model is absent.
        getModel()?.requestGates(customerId, suppressServerErrorMessage, forceServerError, bundle)
    }

    override fun showGateActions(deviceId: Int, shouldShowActionSheet: Boolean, listenerTag: String) {
        // An unknown id is logged and stops here, even when the action sheet was requested.
        val itemToWorkWith = gatePresentables.firstOrNull { it.getId() == deviceId }
        if (itemToWorkWith == null) {
            Logger2.logError("Unable to access gate with ID=$deviceId")
            return
        }

        // The sheet receives every stored gate, not just the matched one. Otherwise the single
        // gate is shown unless it lacks close support and has status 3; for example, status 3
        // without close support shows nothing.
        if (shouldShowActionSheet) {
            getView()?.showGateItems(
                gateItems
            )
        } else if (itemToWorkWith.isCloseSupported() || itemToWorkWith.getGateStatus() != 3) {
            // This is for showing a single device
            getView()?.showPresentable(
                itemToWorkWith
            )
        }
    }

    override fun onDeviceStateRequested(deviceId: Int, desiredState: Int, deviceName: CharSequence) {
        // This needs both a view and a model; if either is missing, no command is sent and no
        // analytics are tracked.
        getView()?.let { view ->
            getModel()?.let { model ->
                PendoAnalytics.trackLocationEvent(
                    "Gates",
                    "Dashboard",
                    if (desiredState == 2) "Close" else "Open"
                )

                model.setGatesState(
                    mAlarmApplication.customerId,
                    arrayListOf(deviceId),
                    desiredState,
                    true
                )

                // Both the open and close messages are formatted with the device name and passed
                // together with the desired state.
                view.showGateState(
                    desiredState,
                    String.format(mAlarmApplication.context.getString(StringResources.gate_open_command_sent_for), deviceName),
                    String.format(mAlarmApplication.context.getString(StringResources.gate_close_command_sent_for), deviceName)
                )

                view.setRepeating(false)

                view.showError()
            }
        }
    }

    /**
     * An empty presentable list skips showPresentables, so only updateGates(incrementalUpdate)
     * reaches the view.
     */
    fun refreshView(incrementalUpdate: Boolean) {
        getView()?.let { view ->
            view.updateGates(incrementalUpdate)
            if (gatePresentables.isNotEmpty()) {
                view.showPresentables(gatePresentables)
            }
        }
    }

}
