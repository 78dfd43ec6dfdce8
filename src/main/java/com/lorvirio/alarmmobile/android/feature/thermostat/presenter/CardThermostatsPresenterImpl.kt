/*
 * Presents the dashboard thermostat card. It caches the latest GetThermostatsListResponse, turns
 * it into display entries through the thermostat binder, and pushes those entries, remote sensors
 * and alert state to CardThermostatsView. showWebServiceResult renders list responses and calls
 * onReady after a mode or fan-mode change, and onReady re-renders from the cache. User actions
 * resolve the selected thermostat and schedule indices through ThermostatsPresenterHelper, build
 * SetThermostatModeRequestParams, and submit through the ThermostatCommandController model.
 * onResume clears the cache, so the next hasNewThermostatsResponse reports true.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import actionsheet.SettingActionSheet
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsCardDefinition
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.CardThermostatsView
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatFanModeResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatModeResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import dashboard5.DashboardTimer
import features.FeatureAvailability
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import thermostat.AlertEvent
import thermostat.EnergyMode
import thermostat.SetThermostatModeRequestParams
import thermostats.ThermostatsAnyPermissionCheck as ThermostatBinderOptions
import app.schedule.ThermostatCommandController
import app.schedule.ThermostatCommandInterface
import app.schedule.ThermostatRequestBuilder
import app.schedule.ThermostatRequestFactory
import thermostatstate.ThermostatsPresenterHelper
import app.thermostat3.ThermostatDependencies
import app.webservice.coroutine.ResponseBase
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class CardThermostatsPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val dashboardCard: ThermostatsCardDefinition,
    private val stateChangeHandler: ThermostatsPresenterHelper
) : AlarmPresenterImpl<CardThermostatsView, ThermostatCommandInterface>(
    alarmApplication, msaManager, requestProcessor
), CardThermostatsPresenter {

    /**
     * These alert groups are matched against a thermostat's statusCode by each AlertEvent's value
     * in refreshThermostatAlerts. Severe alerts are tested before demand response or smart
     * schedule, and those come before the other two groups.
     */
    companion object {
        val severeAlertTypes = listOf(
            AlertEvent.SEVERE_HVAC_ALERT,
            AlertEvent.SEVERE_HEATING_ALERT,
            AlertEvent.SEVERE_COOLING_ALERT
        )

        val heatingCoolingAlertTypes = listOf(
            AlertEvent.HEATING_AND_COOLING_ALERT,
            AlertEvent.COOLING_ALERT,
            AlertEvent.HEATING_ALERT
        )

        val shoulderSeasonAlertTypes = listOf(
            AlertEvent.SHOULDER_SEASON_TEST_FAILURE,
            AlertEvent.SHOULDER_SEASON_TEST_WARNING
        )
    }

    /**
     * Holds the last list response seen. It is null until hasNewThermostatsResponse finds one and
     * is reset on each onResume. It is the source for getPresentableThermostats and
     * refreshThermostatAlerts.
     */
    private var thermostatsListResponse: GetThermostatsListResponse? = null

    // -- Remote sensors --
    private var remoteTemperatureSensors: List<RemoteTemperatureSensorItem>? = null

    /**
     * These indices start at -1. On each resolve the previous value is passed to the helper, and
     * the result replaces it.
     */
    private var selectedThermostatIndex = -1
    private var selectedScheduleIndex = -1

    override fun createComponent() : ThermostatCommandInterface
    {
        // Builds the command component with this presenter as listener. The metric location is
        // null when no view is attached.
        return ThermostatCommandController(host, errorHandler, this, true, getView()?.getViewMetricLocation())
    }

    override fun submitThermostatRequest(thermostatDeviceId: Int, requestBuilder: ThermostatRequestBuilder, requestListenerBuilder: ThermostatRequestFactory, intent: Intent) {
        // Fan speed and hold duration are resolved from the Intent against the display list, which
        // is rebuilt for each call.
        val fanMode = stateChangeHandler.resolveFanSpeed(intent, getPresentableThermostats())
        val expiration = stateChangeHandler.resolveHoldDuration(intent, getPresentableThermostats())
        val request = requestBuilder.buildFanModeRequest(thermostatDeviceId, fanMode.value, expiration)
        model?.submitAnalyticsRequest(request, thermostatDeviceId, SettingActionSheet)
    }

    override fun hasNewThermostatsResponse(): Boolean {
        // When the host has no list response, nothing counts as new. The first response after a
        // reset counts as new. Otherwise the responses are compared with ==, and the fresh one is
        // stored either way.
        val response = host.getResponse(GetThermostatsListResponse::class.java) ?: return false
        val currentList = thermostatsListResponse
        if (currentList == null) {
            thermostatsListResponse = response
            return true
        }
        val areEqual = currentList == response
        thermostatsListResponse = response
        return !areEqual
    }

    override fun refreshThermostatAlerts(currentThermostatIdInView: Int) {

        // The method does nothing when there is no cached list, no thermostat with this id, or the
        // thermostat is cooling.
        val thermostats = thermostatsListResponse?.thermostatsList
        val thermostat = thermostats?.find { it.id == currentThermostatIdInView }
        val troubleCondition = thermostat?.statusCode

        if (thermostat != null && thermostat.isCooling.not()) {
            // A malfunction takes priority over every alert check.
            if (thermostat.isInMalfunction) {
                getView()?.showEmptyState()
            } else {
                // Only the first matching branch runs, so a statusCode in severeAlertTypes shows
                // no-thermostats even while a demand response event is active. With no match,
                // nothing is shown.
                when {
                    containsAlertType(troubleCondition, severeAlertTypes) ->
                        getView()?.showNoThermostats()

                    hasDemandResponseOrSmartSchedule(thermostat) ->
                        getView()?.showEventTransparencyIcon()

                    containsAlertType(troubleCondition, heatingCoolingAlertTypes) ->
                        getView()?.showNoThermostats()

                    containsAlertType(troubleCondition, shoulderSeasonAlertTypes) ->
                        getView()?.showNoThermostats()
                }
            }

            // Progress is hidden only if the event ids include one different from the thermostat
            // in view. For example, ids [7, 9] with 7 in view hide it, but [7] alone does not.
            val idEvents = thermostat.eventIds
            if (idEvents.isNullOrEmpty().not()) {
                // Any id other than the thermostat in view
                val hasOtherId = idEvents?.any { (it != currentThermostatIdInView) } ?: false
                if (hasOtherId) {
                    getView()?.hideProgress()
                }
            }
        }
    }

    override fun requestEventTransparency(
        thermostatDeviceId: Int, requestBuilder: ThermostatRequestBuilder, shouldShowEventTransparencyOptOutModeDialog: Boolean, intent: Intent
    )
    {
        // Both indices are stored on the presenter, so the fallback dialog below and later calls
        // use them.
        selectedThermostatIndex = stateChangeHandler.resolveThermostatIndex(selectedThermostatIndex, getPresentableThermostats(), intent)
        selectedScheduleIndex = stateChangeHandler.resolveScheduleIndex(intent, selectedScheduleIndex)

        val stateItem = stateChangeHandler.buildStateItemFor(
            getPresentableThermostats(), selectedThermostatIndex, selectedScheduleIndex, shouldShowEventTransparencyOptOutModeDialog
        )

        if (stateItem != null) {
            // Values missing from the state item fall back to this thermostat's current fan mode,
            // schedule mode and setpoints.
            val ptsDevice = getPresentableThermostats().firstOrNull { it.id == thermostatDeviceId }
            if (ptsDevice != null) {
                val params = SetThermostatModeRequestParams(
                    stateItem.fanMode ?: ptsDevice.fanMode,
                    stateItem.programmingMode ?: ptsDevice.scheduleMode,
                    stateItem.acSetBack ?: ptsDevice.coolSetpoint,
                    stateItem.heaterSetBack ?: ptsDevice.heatSetpointValue,
                    true
                )
                val request = requestBuilder.buildThermostatModeRequest(thermostatDeviceId, params)
                // submitted is false when there is no model or the call yields null. Only then
                // does the method go on to the dialog check.
                val submitted = model?.submitThermostatModeRequest(
                    request, stateItem, thermostatDeviceId, SettingActionSheet.locationName
                ) != null
                if (submitted) return
            }
        }

        // This is reached when there is no state item, no matching thermostat, or no submission.
        // It opens temperature settings with the stored indices and the Intent's "extra_args"
        // bundle.
        if (shouldShowEventTransparencyOptOutModeDialog) {
            getView()?.openDeviceTemperatureSettings(selectedThermostatIndex, selectedScheduleIndex, intent.getBundleExtra("extra_args"))
        }
    }

    override fun getPresentableThermostats(): ArrayList<ThermostatItemEntry> {
        val thermostats = thermostatsListResponse?.thermostatsList
        // A new list is built from the cached response on every call. With no cached response, the
        // binder receives null.
        return ThermostatDependencies
            .provideThermostatBinder(host, validate(ThermostatBinderOptions()))
            .buildItems(thermostats)
    }

    private fun hasDemandResponseOrSmartSchedule(currentThermostatInView: ThermostatItem?): Boolean {
        // Only the first transparency item is considered, and only when it is a
        // ThermostatEventTransparencyItem. Any other case yields false.
        val transparencyItem = currentThermostatInView?.transparencyItems?.getOrNull(0) as? ThermostatEventTransparencyItem
        return transparencyItem?.eventTransparencyType?.let { type ->
            type == EnergyMode.DemandResponse || type == EnergyMode.SmartSchedule
        } ?: false
    }

    private fun updateThermostatsView(response: GetThermostatsListResponse) {
        // Nothing happens without an attached view. Items are shown with an empty Intent, then the
        // raw thermostats and sensors are passed on. The sensor panel is refreshed only when the
        // list changed and the FeatureAvailability check passes. The cached sensor list is updated
        // only in that case.
        getView()?.let { view ->
            view.showPresentableItems(
                ThermostatDependencies
                    .provideThermostatBinder(host, validate(ThermostatBinderOptions()))
                    .buildItems(response.thermostatsList),
                Intent()
            )
            view.showThermostats(
                response.thermostatsList,
                response.remoteTemperatureSensorsList,
            )
            if (response.remoteTemperatureSensorsList != remoteTemperatureSensors && FeatureAvailability.isAvailable(4)) {
                remoteTemperatureSensors = response.remoteTemperatureSensorsList
                view.showRemoteSensors(remoteTemperatureSensors.orEmpty())
            }
            view.refreshCard3()
        }
    }

    /**
     * Returns false for a null statusCode or when no AlertEvent in the list has that value.
     */
    private fun containsAlertType(troubleConditionType: Int?, enumList: List<AlertEvent>): Boolean {
        var found = false
        for (value in enumList) {
            if (troubleConditionType != null && value.value == troubleConditionType) {
                found = true
                break
            }
        }
        return found
    }

    override fun onResume() {
        super.onResume()
        // Clearing the cache makes the next hasNewThermostatsResponse treat the host's response as
        // new.
        thermostatsListResponse = null
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        if (response is GetThermostatsListResponse) {
            // The card counts as loading until dashboardCard reports it loaded. An invalid
            // response during loading shows the card error, while on a loaded card it is still
            // rendered.
            val isCardLoading = !dashboardCard.isLoaded()
            if (isCardLoading && !response.isValid()) {
                getView()?.showCardError()
            } else {
                updateThermostatsView(response)
                getView()?.restoreExtraData(extraData)
            }

            // A timestamp is recorded for a list response only while the card is loading and the
            // presenter is attached.
            if (isCardLoading && isAttached) {
                DashboardTimer.recordTimestamp()
            }
        }

        // After a mode or fan-mode result, onReady re-renders the cached list rather than this
        // response.
        if ((response is SetThermostatModeResponse || response is SetThermostatFanModeResponse)) {
            onReady()
        }
    }

    override fun submitEventTransparency(
        thermostatDeviceId: Int, requestListenerBuilder: ThermostatRequestFactory, requestBuilder: ThermostatRequestBuilder, intent: Intent
    )
    {

        // Unlike requestEventTransparency, this method does not re-resolve the schedule index. All
        // four request values come from the state item, with no fallback to the thermostat's
        // current settings.
        selectedThermostatIndex = stateChangeHandler.resolveThermostatIndex(selectedThermostatIndex, getPresentableThermostats(), intent)

        val stateItem = stateChangeHandler.buildStateItemFromIntent(selectedThermostatIndex, intent, getPresentableThermostats())

        if (stateItem != null)
        {
            val params = SetThermostatModeRequestParams(
                stateItem.fanMode!!,
                stateItem.programmingMode!!,
                stateItem.acSetBack!!,
                stateItem.heaterSetBack!!,
                true
            )
            val request = requestBuilder.buildThermostatModeRequest(thermostatDeviceId, params)
            model?.submitThermostatModeRequest(request, stateItem, thermostatDeviceId, SettingActionSheet.locationName)
        }
    }

    override fun onReady() {
        super.onReady()
        thermostatsListResponse?.let { updateThermostatsView(it) }
        // Recorded only once the card has loaded.
        if (dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun loadThermostatsWithMsa(
        msaManager: SystemGroupStore,
        bundle: Bundle?,
        forceUpdate: Boolean,
        addToPendingCommands: Boolean
    ) {
        // This delegates to the model, and nothing is submitted when no model exists.
        model?.submitDashboardUpdate(msaManager, forceUpdate, addToPendingCommands)
    }
}
