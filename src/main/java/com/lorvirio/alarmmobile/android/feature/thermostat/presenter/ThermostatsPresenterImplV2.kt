/*
 * Drives the thermostats list screen through a ThermostatState kept in a StateHolder and exposed
 * as a StateFlow. onStart asks the model for a dashboard update unless the polling repository
 * reports pending ids. The resulting GetThermostatsListResponse arrives in showWebServiceResult,
 * where it is cached and written into the state together with freshly loaded page models.
 * presentableThermostats is derived from that cached response on every access. The intent handlers
 * resolve selection indices and state items through the helper, build mode or fan requests with
 * the request builder, and submit them through the model, while event status and transparency
 * items are passed to the view.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import actionsheet.SettingActionSheet
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.thermostat3.ThermostatDependencies
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatsViewV2
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.schedule.ThermostatCommandController
import app.schedule.ThermostatCommandInterface
import app.schedule.ThermostatRequestBuilder
import app.schedule.ThermostatRequestBuilderImpl
import thermostats.ThermostatsAnyPermissionCheck as ThermostatFeatureConfig
import app.thermostat5.ThermostatPresenterDependencyProvider
import app.dashboard.items.ThermostatItemEntry
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import logging2.AppLogger
import app.thermostat.ThermostatPagesSource
import app.shades.ShadeRepository
import app.thermostat.request.SetThermostatModeRequest
import state.StateHolder
import thermostat.AlertEvent
import thermostat.SetThermostatModeRequestParams
import app.thermostat.ThermostatsScreenState as ThermostatState
import thermostatstate.ThermostatsPresenterHelper
import app.device2.ThermostatStateItem
import app.request.RequestAndState
import app.webservice.coroutine.ResponseBase

/**
 * Presenter for the Thermostats list View V2.
 * @property thermostatsListResponse The last received Get Thermostats List response.
 * @property uberPollingManager The [ShadeRepository] used to check whether polling is active.
 * @property presenterStateDelegate Holds the [ThermostatState]
 */
@StabilityInferred(parameters = 0)
class ThermostatsPresenterImplV2(
    dependencyProvider: ThermostatPresenterDependencyProvider,
    private val presenterStateDelegate: StateHolder<ThermostatState> = StateHolder(ThermostatState()),
    private val stateChangeHandler: ThermostatsPresenterHelper,
    private val pageModelBuilder: ThermostatPagesSource,
    private val requestBuilder: ThermostatRequestBuilder = ThermostatRequestBuilderImpl(dependencyProvider.alarmApplication.customerId),
) : AlarmPresenterImpl<ThermostatsViewV2, ThermostatCommandInterface>(
        dependencyProvider.alarmApplication,
        dependencyProvider.msaManager,
        dependencyProvider.requestProcessor,
    ),
    ThermostatsPresenterV2 {
    /**
     * Its pending ids decide in onStart whether a list refresh is requested.
     */
    private val uberPollingManager: ShadeRepository = dependencyProvider.uberPollingManager

    /**
     * Stays -1 until an intent is resolved; each resolution receives the previous value and stores
     * the result for the next intent.
     */
    private var selectedIndex: Int = -1
    private var selectedOptOutIndex: Int = -1
    /**
     * Null until the first list response arrives; while it is null, showFragmentWithState and
     * onSettingsClicked do nothing, and presentableThermostats passes a null list to the binder.
     */
    private var thermostatsListResponse: GetThermostatsListResponse? = null
    private var transparencyCommand: ThermostatEventTransparencyCommand? = null

    override fun createComponent(): ThermostatCommandController =
        ThermostatCommandController(
            mAlarmApplication,
            mRequestProcessor,
            this,
            false,
        )

    /**
     * Reads straight from the holder, so every change made through updateState is seen by
     * collectors.
     */
    override val state: StateFlow<ThermostatState> get() = presenterStateDelegate.state

    override fun applyTransparencyCommand(command: ThermostatEventTransparencyCommand) {
        transparencyCommand = command
        view?.applyTransparencyCommand(command)
    }

    override fun handleRequestState(requestAndState: RequestAndState<SetThermostatModeRequest, ThermostatStateItem>) {
        val request = requestAndState.left
        val state = requestAndState.right
        // Both halves of the pair must be present; if either is null, the request is dropped
        // without any view feedback.
        if (request != null && state != null) {
            model?.submitThermostatModeRequest(
                request,
                state,
                request.deviceId,
                "Feature Screen",
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Any pending id skips the refresh, so no list request is sent while ids are still
        // pending.
        if (uberPollingManager.getPendingIds().isEmpty()) {
            AppLogger.logInfo("Not polling, let's get the latest Thermostats List")
            requestUpdate(false, false)
        }
    }

    override fun showTransparencyItem(item: ThermostatEventTransparencyItem) {
        view?.showTransparencyItem(item)
    }

    /**
     * Connects the page model builder to the view and rebuilds the page models.
     */
    override fun onViewReady() {
        super.onViewReady()
        // The provider lambda reads displayedItems each time it is called, from the view that was
        // attached when onViewReady ran.
        view?.let { thermostatsView -> pageModelBuilder.setActionSheetViewProvider { thermostatsView.displayedItems!! } }
        // Records the current customer id and rebuilds the page models in one state update.
        updateState {
            it.copy(
                selectedCustomerId = mAlarmApplication.customerId,
                pageModels =
                    pageModelBuilder.loadPageModels(
                        mAlarmApplication,
                        uberPollingManager,
                        mMsaManager,
                        requestBuilder,
                    ),
            )
        }
    }

    override fun updateStatusForEvent(
        statusType: AlertEvent,
        activeEventTransparencyItem: ThermostatEventTransparencyItem,
    ) {
        view?.let {
            // Alert types take priority and show the no-devices view; only the two energy event
            // statuses show the transparency item, and every other status leaves the view
            // unchanged.
            val isSevereOrHouseForwarding: Boolean = isAlertType(statusType)
            if (isSevereOrHouseForwarding) {
                it.showNoDevices()
            } else if ((statusType == AlertEvent.ENERGY_EVENT_ACTIVE || statusType == AlertEvent.ENERGY_EVENT_SCHEDULED)) {
                it.showTransparencyItem(activeEventTransparencyItem)
            }
        }
    }

    override fun handleThermostatIntent(
        thermostatDeviceId: Int,
        intent: Intent,
    ) {
        // The index is resolved from the intent and the previous selection, and is kept for later
        // intents.
        selectedIndex = stateChangeHandler.resolveThermostatIndex(selectedIndex, presentableThermostats, intent)
        val thermo = selectedIndex.let { stateChangeHandler.buildStateItemFromIntent(it, intent, presentableThermostats) }
        // All four fields read below must be non-null; a null one throws at the !! and no request
        // is submitted.
        thermo?.let { state ->
            val tMode: Int = state.temperatureMode!!
            val pMode: Int = state.programmingMode!!
            val coolSetPoint: Double = state.acSetBack!!
            val heatSetPoint: Double = state.heaterSetBack!!

            // Builds a mode request from the state item and submits it with the state item and the
            // action sheet's location name.
            requestBuilder
                .buildThermostatModeRequest(
                    deviceId = thermostatDeviceId,
                    requestParams =
                        SetThermostatModeRequestParams(
                            tMode,
                            pMode,
                            coolSetPoint,
                            heatSetPoint,
                            true,
                        ),
                ).let {
                    model?.submitThermostatModeRequest(
                        it,
                        state,
                        thermostatDeviceId,
                        SettingActionSheet.locationName,
                    )
                }
        }
    }

    override fun handleModeIntent(
        thermostatDeviceId: Int,
        intent: Intent,
    ) {
        // Fan speed and hold duration are both taken from the intent against the current
        // thermostat entries.
        val speed = stateChangeHandler.resolveFanSpeed(intent, presentableThermostats)
        val mode: Int = stateChangeHandler.resolveHoldDuration(intent, presentableThermostats)

        // The fan request is submitted through the analytics path, passing the SettingActionSheet
        // object itself rather than its locationName.
        requestBuilder.buildFanModeRequest(thermostatDeviceId, speed.value, mode).let {
            model?.submitAnalyticsRequest(it, thermostatDeviceId, SettingActionSheet)
        }
    }

    /**
     * Requests the latest thermostats list.
     */
    fun requestUpdate(
        forceUpdate: Boolean,
        addToPendingCommands: Boolean,
    ) {
        // Only forwards the two flags to the model; with no model attached, nothing is requested.
        model?.submitDashboardUpdate(mMsaManager, forceUpdate, addToPendingCommands)
    }

    override val presentableThermostats: ArrayList<ThermostatItemEntry>
        get() {
            // Computed anew on each access from the cached response, so callers that read it
            // several times trigger a rebuild each time.
            val thermostats = thermostatsListResponse?.thermostatsList
            val binder = ThermostatDependencies.provideThermostatBinder(mAlarmApplication, validate(ThermostatFeatureConfig()))
            return binder.buildItems(thermostats)
        }

    override fun showFragmentWithState(extraData: Bundle) {
        // extraData is not read; this only replays the cached response into the state with freshly
        // loaded page models.
        thermostatsListResponse?.let { response ->
            val thermostats = response.thermostatsList.toImmutableList()
            val pageModels =
                pageModelBuilder.loadPageModels(
                    mAlarmApplication,
                    uberPollingManager,
                    mMsaManager,
                    requestBuilder,
                )
            updateState { state.value.copy(pageModels = pageModels, presentableThermostats = thermostats) }
        }
    }

    override fun getPresentableThermostatsInit() {
    }

    override fun onSettingsClicked() {
        // Passes the cached list to the view, and does nothing before the first response.
        thermostatsListResponse?.let { view?.openThermostatDetail(it.thermostatsList) }
    }

    override fun <T : ResponseBase> showWebServiceResult(
        response: T,
        extraData: Bundle?,
    ) {
        // Only the thermostats list response is handled; every other response type is ignored.
        when (response) {
            is GetThermostatsListResponse -> {
                thermostatsListResponse = response
                val pageModels =
                    pageModelBuilder.loadPageModels(
                        mAlarmApplication,
                        uberPollingManager,
                        mMsaManager,
                        requestBuilder,
                    )
                updateState {
                    it.copy(pageModels = pageModels, presentableThermostats = response.thermostatsList.toImmutableList())
                }
            }

            else -> {}
        }
    }

    override fun handleEventTransparency(
        deviceId: Int,
        shouldShowEventTransparencyOptOutModeDialog: Boolean,
        intent: Intent,
    ) {
        // Both indices are resolved from the intent using their previously stored values and saved
        // back, so later intents start from them.
        selectedIndex = stateChangeHandler.resolveThermostatIndex(selectedIndex, presentableThermostats, intent)
        selectedOptOutIndex = stateChangeHandler.resolveScheduleIndex(intent, selectedOptOutIndex)
        val stateItem =
            stateChangeHandler.buildStateItemFor(
                presentableThermostats,
                selectedIndex,
                selectedOptOutIndex,
                shouldShowEventTransparencyOptOutModeDialog,
            )
        // A state item becomes a request only when presentableThermostats holds an entry whose
        // data id equals deviceId; otherwise control falls through to the dialog check.
        stateItem?.let { item ->
            val thermoInfo: ThermostatItemEntry? =
                presentableThermostats.find { thermoIt -> thermoIt.data.id == deviceId }
            // Only counts as sent when a model was there to submit the request
            val sent: Boolean =
                thermoInfo
                    ?.let {
                        // Each null field of the state item falls back to a field of the matching
                        // entry: temperatureMode to currentMode, programmingMode to batteryLevel,
                        // acSetBack to coolSetpoint, and heaterSetBack to heatSetpointValue. For
                        // example, if acSetBack is null and coolSetpoint is 74.0, the request
                        // carries 74.0.
                        val request =
                            requestBuilder.buildThermostatModeRequest(
                                deviceId = deviceId,
                                requestParams =
                                    SetThermostatModeRequestParams(
                                        item.temperatureMode ?: it.currentMode,
                                        item.programmingMode ?: it.batteryLevel,
                                        item.acSetBack ?: it.coolSetpoint,
                                        item.heaterSetBack ?: it.heatSetpointValue,
                                        true,
                                    ),
                            )
                        model?.submitThermostatModeRequest(
                            request,
                            item,
                            deviceId,
                            SettingActionSheet.locationName,
                        )
                    } != null
            // A submitted request ends the method here, so the temperature settings screen is not
            // opened.
            if (sent) {
                return
            }
        }
        if (shouldShowEventTransparencyOptOutModeDialog) {
            // Opens the settings with both resolved indices and the intent's "extra_args" bundle,
            // which is null when the intent has no such extra.
            view?.openTemperatureSettings(selectedIndex, selectedOptOutIndex, intent.getBundleExtra("extra_args"))
        }
    }

    /**
     * True when the status belongs to any of the three alert type sets kept on
     * CardThermostatsPresenterImpl.
     */
    private fun isAlertType(statusType: AlertEvent) = (
        CardThermostatsPresenterImpl.severeAlertTypes.contains(statusType) ||
            CardThermostatsPresenterImpl.heatingCoolingAlertTypes.contains(statusType) ||
            CardThermostatsPresenterImpl.shoulderSeasonAlertTypes.contains(statusType)
    )

    fun updateState(block: (ThermostatState) -> ThermostatState) {
        // Hands the transform to the holder, which applies it to the current state.
        presenterStateDelegate.update(block)
    }
}
