/*
 * Runs the thermostat schedule screen: the user picks a Smart, Basic or Off schedule, the choice
 * is sent through the model as a new setpoint state and also stored locally in the thermostat's
 * fanSpeed field, which later reads treat as the current schedule type. Preset views,
 * paired-sensor subtexts and sensor rows are all built from presetCollection, which is rebuilt
 * whenever the thermostat is replaced. A thermostat list response refreshes the thermostat and
 * sensors, and a preset save response triggers a dashboard update. Each onStart calls
 * cancelScheduleEdit, which re-applies the stored type and redraws presets and subtexts.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import app.analytics5.PendoAnalytics as EventTracker
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesView
import com.lorvirio.alarmmobile.android.fragment.dialog.ThermostatScheduleChoiceItem
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable
import com.lorvirio.alarmmobile.model.thermostat.businessobject.AvailabilityState
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatSetpointPresetsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.thermostat3.ThermostatViewHelper
import math.support.MathUtils
import thermostat2.ThermostatSchedulePresentable
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.schedule.ThermostatCommandController
import app.schedule.ThermostatCommandInterface
import app.ambient.data2.SessionManager2
import thermostat.ProgrammingMode
import thermostat.TemperatureMode
import com.lorvirio.alarmmobile.android.permission.ThermostatViewChangeSchedulesPermissionsChecker as PresetsValidator
import validation.SmartScheduleValidator
import app.webservice.coroutine.ResponseBase

class ThermostatSchedulesPresenterImpl(
    application: AlarmAppContract,
    currentThermostat: ThermostatItem?,
    tempSensors: List<RemoteTemperatureSensorItem>,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<ThermostatSchedulesView, ThermostatCommandInterface>(application, msaManager, requestProcessor),
    ThermostatSchedulesPresenter {

    /**
     * Looks up the thermostat by id in the cached list response. If nothing is cached or no id
     * matches, the thermostat is null and most actions return early. The sensors fall back to an
     * empty list.
     */
    constructor(
        alarmApplication: AlarmAppContract,
        thermostatId: Int
    ) : this(
        alarmApplication,
        alarmApplication
            .getCachedResponse(GetThermostatsListResponse::class.java)
            ?.thermostatsList
            ?.firstOrNull { it.id == thermostatId },
        alarmApplication
            .getCachedResponse(GetThermostatsListResponse::class.java)
            ?.remoteTemperatureSensorsList
            ?: arrayListOf()
    )

    private var thermostat: ThermostatItem? = currentThermostat
    private var tempSensors: List<RemoteTemperatureSensorItem> = tempSensors
    /**
     * Rebuilt in setThermostat and replaced in applyPresetCollection. Every preset view, subtext
     * and sensor row reads from this.
     */
    private var presetCollection = SmartSchedulesPresetCollection(currentThermostat)
    private var presentables: List<TempSensorRecyclerViewPresentable> = emptyList()

    override fun createComponent(): ThermostatCommandController {
        return ThermostatCommandController(
            mAlarmApplication,
            mRequestProcessor,
            this,
            true,
            this.view?.viewMetricLocation ?: ""
        )
    }

    /**
     * Rounds to the nearest half degree when humidity is 0.5, otherwise to a whole degree
     */
    private fun formatTemperature(temp: Double): String {
        // Doubling, rounding and halving gives half-degree steps. For example, 71.3 becomes 142.6,
        // then 143, then 71.5, while the else branch would give 71.
        return if (thermostat?.humidity == 0.5) {
            getHostResources().getString(StringResources.x_degrees, MathUtils.round(temp * 2) / 2.0)
        } else {
            getHostResources().getString(StringResources.x_degrees, MathUtils.round(temp))
        }
    }

    override fun selectScheduleType(selectedScheduleType: Int) {
        // With no thermostat, nothing is submitted, applied or logged.
        val thermostat = this.thermostat ?: return
        // Status codes for heat and aux heat both count as heating for the submission flag.
        val heatingOrDualMode = thermostat.statusCode == TemperatureMode.HEAT_MODE.value || thermostat.statusCode == TemperatureMode.AUX_HEAT_MODE.value
        val state = ThermostatViewHelper.newSetpointState(thermostat.temperature, thermostat.setpoint, selectedScheduleType, thermostat.statusCode, thermostat.runCount, false)
        // The model may be null before the component exists. In that case only the local state and
        // the view change.
        model?.submitDesiredThermostatState(thermostat.id, state, false, heatingOrDualMode)
        // Applied locally after submitting, so the stored type and the view follow the choice
        // without waiting for a response. For Basic this closes the screen before logging.
        applyScheduleType(selectedScheduleType)
        logScheduleChange(selectedScheduleType)
    }

    private fun logScheduleChange(scheduleMode: Int) {
        // Any unrecognised mode is logged as the literal text "null".
        val scheduleType = when (scheduleMode) {
            ProgrammingMode.MANUAL_MODE.value -> "Manual"
            ProgrammingMode.SCHEDULE_MODE.value -> "Basic"
            ProgrammingMode.SMART_SCHEDULE_MODE.value -> "Smart"
            else -> "null"
        }
        val params = hashMapOf<String, String>()
        params["Schedule Type"] = scheduleType
        EventTracker.trackLocationEventWithParameters(
            "Thermostats",
            "Feature Screen",
            "Change Schedule",
            params
        )
    }

    private fun logEditSchedule(temperatureMode: Int) {
        val currentMode = if (temperatureMode == TemperatureMode.HEAT_MODE.value) "Heat" else "Cool"
        val params = hashMapOf<String, String>()
        params["Custom Schedule Mode"] = currentMode
        EventTracker.trackLocationEventWithParameters(
            "Thermostats",
            "Feature Screen",
            "Edit Schedule",
            params
        )
    }

    private fun updateScheduleView(selectedScheduleType: Int?) {
        val currentThermostat = this.thermostat ?: return
        view?.let { view ->

            if (selectedScheduleType != null && selectedScheduleType == ProgrammingMode.MANUAL_MODE.value) {
                view.setPeakProtectState(false, currentThermostat.id, false)
            } else {
                when (thermostat?.getThermostatMode()) {
                    AvailabilityState.Enabled -> view.setPeakProtectState(true, currentThermostat.id, true)
                    AvailabilityState.Disabled -> view.setPeakProtectState(true, currentThermostat.id, false)
                    else -> view.setPeakProtectState(false, currentThermostat.id, false)
                }
            }
        }
    }

    /**
     *  Provide a value here if you'd like to set an explicit schedule type.
     *  Null passthrough does not do anything and uses current schedule type for updateScheduleView
     */
    private fun applyScheduleType(selectedScheduleType: Int?) {
        // A null argument skips the view update here. The else branch below then recurses with the
        // stored type, and that call does update the view.
        if (selectedScheduleType != null) {
            updateScheduleView(selectedScheduleType)
        }

        when {
            selectedScheduleType == ProgrammingMode.SCHEDULE_MODE.value -> {
                // Each explicit type is stored in fanSpeed so that getScheduleChoices and later
                // null calls read it back. Basic closes the screen, Off shows save success, and
                // Smart shows empty schedules.
                thermostat?.fanSpeed = ProgrammingMode.SCHEDULE_MODE.value
                view?.closeScreen()
            }
            selectedScheduleType == ProgrammingMode.MANUAL_MODE.value -> {
                thermostat?.fanSpeed = ProgrammingMode.MANUAL_MODE.value
                view?.showSaveSuccess()
            }
            selectedScheduleType == ProgrammingMode.SMART_SCHEDULE_MODE.value -> {
                thermostat?.fanSpeed = ProgrammingMode.SMART_SCHEDULE_MODE.value
                view?.showEmptySchedules()
            }

            // If we didn't explicitly set it then we just update the view so keep passing the
            // currently saved state
            else -> {
                val currentScheduleType = thermostat?.fanSpeed
                // Recursion stops after one level: the nested call gets a non-null value, and if
                // that value matches no branch it equals selectedScheduleType, so the check fails.
                if (currentScheduleType != null && currentScheduleType != selectedScheduleType) {
                    applyScheduleType(currentScheduleType)
                }
            }
        }
    }

    private fun showSensorSubtexts() {
        // Subtexts are computed for setpoint types 2, 1 and 3, in that argument order.
        view?.setPresetSubtexts(
            getPairedSensorSubtext(2),
            getPairedSensorSubtext(1),
            getPairedSensorSubtext(3)
        )
    }

    private fun setThermostat(thermostat: ThermostatItem) {
        this.thermostat = thermostat
        // Replacing the thermostat discards any collection set through applyPresetCollection.
        presetCollection = SmartSchedulesPresetCollection(thermostat)
    }

    private fun showPresets() {
        if (validate(PresetsValidator())) {
            view?.showLoadingIndicator()
        }
    }

    /**
     * Smart is offered only when SmartScheduleValidator passes, while Basic and Off are always
     * listed. Each item is marked selected when the stored fanSpeed equals its mode, so with no
     * thermostat none is selected.
     */
    override fun getScheduleChoices(): ArrayList<ThermostatScheduleChoiceItem> {
        val scheduleChoices: ArrayList<ThermostatScheduleChoiceItem> = ArrayList()

        if (validate(SmartScheduleValidator())) {
            scheduleChoices.add(
                ThermostatScheduleChoiceItem(
                    getHostResources().getString(StringResources.smart),
                    getHostResources().getString(StringResources.smart_schedule_description),
                    thermostat?.fanSpeed == ProgrammingMode.SMART_SCHEDULE_MODE.value,
                    ProgrammingMode.SMART_SCHEDULE_MODE.value
                )
            )
        }
        scheduleChoices.add(
            ThermostatScheduleChoiceItem(
                getHostResources().getString(StringResources.basic),
                getHostResources().getString(StringResources.basic_schedule_description),
                thermostat?.fanSpeed == ProgrammingMode.SCHEDULE_MODE.value,
                ProgrammingMode.SCHEDULE_MODE.value
            )
        )

        scheduleChoices.add(
            ThermostatScheduleChoiceItem(
                getHostResources().getString(StringResources.off),
                getHostResources().getString(StringResources.no_schedule_description),
                thermostat?.fanSpeed == ProgrammingMode.MANUAL_MODE.value,
                ProgrammingMode.MANUAL_MODE.value
            )
        )
        return scheduleChoices
    }

    fun getTempSensorPresentables(setpointType: Int): ArrayList<TempSensorRecyclerViewPresentable> {
        // With no sensors the list is empty, even when a thermostat exists.
        if (tempSensors.isEmpty()) {
            return arrayListOf()
        }

        val presentables = arrayListOf<TempSensorRecyclerViewPresentable>()
        // An unknown setpoint type pairs nothing, so every row comes out unpaired.
        val paired = when (setpointType) {
            1 -> presetCollection.getType1Schedules()
            3 -> presetCollection.getType3Schedules()
            2 -> presetCollection.getType2Schedules()
            else -> arrayListOf()
        }

        // The thermostat row comes first, flagged true and showing minTemperature. Each sensor row
        // follows, flagged false and showing currentTempConverted. A row is paired when its id
        // appears in the paired ids for the setpoint type.
        thermostat?.let {
            val thermostatId = it.id
            val isPaired = paired.any { pairedId -> pairedId == it.id }

            presentables.add(
                TempSensorRecyclerViewPresentable(
                    thermostatId,
                    isPaired,
                    it.name,
                    true,
                    formatTemperature(it.minTemperature)
                )
            )
        }

        tempSensors.forEach {
            val tempSensorId = it.id
            val isPaired = paired.any { pairedId -> pairedId == it.id }

            presentables.add(
                TempSensorRecyclerViewPresentable(
                    tempSensorId,
                    isPaired,
                    it.name,
                    false,
                    formatTemperature(it.currentTempConverted)
                )
            )
        }
        return presentables
    }

    fun getPairedSensorSubtext(setpointType: Int): String {
        // Unlike getTempSensorPresentables, any type other than 2 or 3 falls back to the type 1
        // schedules.
        val schedule = when (setpointType) {
            2 -> presetCollection.getType2Schedules()
            3 -> presetCollection.getType3Schedules()
            else -> presetCollection.getType1Schedules()
        }

        if (schedule.isEmpty()) {
            return ""
        }

        // The thermostat's name wins if its id is anywhere in the schedule. Otherwise the sensor
        // matching the first id is used, or an empty name if none matches.
        var subtext: String? = if (thermostat != null && schedule.contains(thermostat?.id)) {
            thermostat?.name
        } else {
            tempSensors.firstOrNull { schedule.firstOrNull() == it.id }?.name ?: ""
        }

        // If more than one thermostat is selected, show the number of more items
        if (schedule.size > 1) {
            subtext = getHostResources().getString(
                StringResources.paired_temp_sensor_subtext,
                subtext,
                schedule.size - 1
            )
        }
        return subtext ?: ""
    }

    /**
     * Update the trio of SmartSchedulePresetsViews from the current preset collection
     */
    fun updatePresetViews() {
        val collection = presetCollection
        view?.showHomePresets(collection.getSetpoint(1), collection.increment)
        view?.showSleepPresets(collection.getSetpoint(3), collection.increment)
        view?.showAwayPresets(collection.getSetpoint(2), collection.increment)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int) {
        val TITLED_LIST_DIALOG_FRAGMENT_RQ = 9
        val CANCELED = 3
        // Any result other than the cancel code for request code 9 hides the schedules and logs
        // the event.
        if (requestCode == TITLED_LIST_DIALOG_FRAGMENT_RQ && resultCode != CANCELED) {
            view?.hideSchedules()
            EventTracker.trackLocationEvent(
                "Thermostat_Schedules",
                "Feature Screen",
                "Presence_State_Settings"
            )
        }
    }

    override fun cancelScheduleEdit() {
        // Order matters: the stored type is re-applied first, then presets and subtexts are
        // redrawn from the current collection, and the loading indicator appears only if
        // validation passes.
        applyScheduleType(null)
        updatePresetViews()
        showSensorSubtexts()
        showPresets()
    }

    override fun saveSchedules() {
        val id = thermostat?.id ?: return
        view?.selectDevice(id)
    }

    override fun selectSetpointType(thermostatSetpointType: Int) {
        val id = thermostat?.id ?: return
        // The editor gets the current collection and the sensor rows for the chosen type. Nothing
        // is shown without a thermostat or when validation fails.
        if (validate(PresetsValidator())) {
            view?.showPresetCollection(
                thermostatSetpointType,
                presetCollection,
                id,
                getTempSensorPresentables(thermostatSetpointType)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start discards unsaved edits by redrawing from the stored type and collection.
        cancelScheduleEdit()
    }

    override fun selectTemperatureMode(temperatureMode: Int) {
        thermostat?.let {
            val presentable = ThermostatSchedulePresentable(
                it.name,
                it.id,
                temperatureMode,
                it.tempUnits,
                it.humidity,
                it.isPending()
            )
            view?.showSchedule(presentable)
        }

        // Logged even when there is no thermostat. Any mode other than heat is logged as "Cool".
        logEditSchedule(temperatureMode)
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // The superclass handling runs before the type-specific updates below.
        super.showResultWithState(response, extraData)

        when (response) {
            is SetThermostatSetpointPresetsResponse -> {
                model?.submitDashboardUpdate(mMsaManager, true, true)
            }
            is GetThermostatsListResponse -> {
                val thermostats = response.thermostatsList
                // Only the same thermostat id is accepted. If it is missing from the new list, the
                // old thermostat and collection stay in place, but the sensors are always
                // replaced.
                val foundThermostat = thermostat?.let { current ->
                    thermostats.firstOrNull { it.id == current.id }
                }
                foundThermostat?.also { setThermostat(it) }
                tempSensors = response.remoteTemperatureSensorsList
            }
        }
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (validate(PresetsValidator())) {
            view?.restoreSavedState(savedInstanceState)
        }
    }

    override fun applyPresetCollection(presetCollection: SmartSchedulesPresetCollection) {
        // Used by the preset views, subtexts and sensor rows until the next setThermostat rebuilds
        // the collection.
        this.presetCollection = presetCollection
    }
}
