/*
 * Lets the user adjust the heat and cool presets of one schedule setpoint page (away, home or
 * sleep), choose which temperature sensors that page uses, and then submit the result. The presets
 * object for the page is taken once from the shared preset collection. Each step handler changes
 * that object by the collection's increment, within its limits, and then refreshes the opposite
 * setpoint's text, the enabled state of the step controls and the buffer warning. Choosing a
 * sensor edits both the checked flags in the params and the page's schedule list held by the
 * collection. onDoneClicked reads all of this back, so every edit made earlier in the session is
 * what gets submitted.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSetpointEditView
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.schedule.ThermostatRequestBuilderImpl
import app.schedule.ThermostatRequestFactoryImpl
import app.schedule.ThermostatSetpointCommands
import app.schedule.ThermostatSetpointController
import core.R as CoreR
import resources.R
import thermostat.setpoint.ThermostatSchedulesSetpointEditParams
import thermostat.setpoint.SetpointPresets
import analytics.AnalyticsTracker
import app.analytics5.PendoAnalytics

@StabilityInferred(parameters = 0)
class ThermostatSchedulesSetpointEditPresenterImpl(
    thermostatSchedulesSetpointEditParams: ThermostatSchedulesSetpointEditParams,
) : AlarmPresenterImpl<ThermostatSchedulesSetpointEditView, ThermostatSetpointCommands>(
        thermostatSchedulesSetpointEditParams.application,
        thermostatSchedulesSetpointEditParams.msaManager,
        thermostatSchedulesSetpointEditParams.requestProcessor,
    ),
    ThermostatSchedulesSetpointEditPresenter {
    private val params: ThermostatSchedulesSetpointEditParams = thermostatSchedulesSetpointEditParams
    /**
     * Fetched once at construction, so every handler changes this same object and onDoneClicked
     * submits its current heat and cool values.
     */
    private val presets: SetpointPresets = params.presetCollection.getSetpoint(params.setpointPageType)
    private val presetCollection: SmartSchedulesPresetCollection = params.presetCollection
    /**
     * Becomes true the first time updateBufferWarning finds the presets within the buffer, and
     * stays true even after the warning is hidden again; onDoneClicked uses it to log one
     * analytics event.
     */
    private var bufferWarningShown = false

    // Setpoint page types: 1 = away, 2 = home, 3 = sleep
    override fun getSetpointType(): Int =
        when (params.setpointPageType) {
            // Any page type other than 1 or 3, including unexpected values, falls through to the
            // home label.
            1 -> R.string.thermostat_away
            3 -> R.string.thermostat_sleeping
            else -> R.string.thermostat_home
        }

    override fun createComponent(): ThermostatSetpointCommands =
        ThermostatSetpointController(
            mAlarmApplication,
            mRequestProcessor,
            this,
            true,
            ThermostatRequestBuilderImpl(mAlarmApplication.customerId),
            ThermostatRequestFactoryImpl(),
        )

    override fun onDoneClicked() {
        // The page's sensor ids are joined with semicolons, so [4, 7] becomes "4;7" and an empty
        // list becomes an empty string. With no model attached nothing is submitted, but the state
        // handle and analytics steps below still run.
        model?.submitSetpointPresets(
            params.thermostatId,
            params.setpointPageType,
            presets.getHeatPreset(),
            presets.getCoolPreset(),
            presetCollection.getSchedules(params.setpointPageType).joinToString(separator = ";"),
        )
        // Passes the edited collection to createStateHandle under this key, after the submit call.
        createStateHandle("THERMOSTAT_PRESET_COLLECTION", presetCollection)
        if (bufferWarningShown) {
            PendoAnalytics.trackLocationEvent("Thermostat_Schedules_Presets", "Feature Screen", "Setpoint_Buffer_Warning")
        }
    }

    override fun onStart() {
        // Both setpoints are refreshed before the mode view. Each refresh also recomputes the
        // control states and the buffer warning, so bufferWarningShown can already become true
        // here if the initial presets fall within the buffer.
        super.onStart()
        updateCoolSetpointView()
        updateHeatSetpointView()
        updateModeView()
        view?.showTempSensors(params.tempSensors)
    }

    override fun selectTempSensor(tempSensorId: Int) {
        // An unknown id returns without touching the view or the schedule list.
        val tempSensor = params.tempSensors.find { it.id == tempSensorId } ?: return
        val isChecked = tempSensor.checked
        params.tempSensors.find { it.id == tempSensorId }?.checked = !isChecked
        view?.showTempSensors(params.tempSensors)
        // Toggles the id in the page's schedule list: if the id is present, every copy of it is
        // removed; otherwise it is appended once.
        with(presetCollection.getSchedules(params.setpointPageType)) {
            if (any { it == tempSensorId }) {
                removeAll { isSameIndex(tempSensorId, it) }
            } else {
                add(tempSensorId)
            }
        }
        presetCollection.getSchedules(params.setpointPageType)
    }

    private fun isSameIndex(
        a: Int,
        b: Int,
    ) = b == a

    override fun onCancelClicked() {
        // Raises the heat preset by one increment only when canIncreaseHeat allows it against the
        // collection limits; the cool setpoint refresh then re-evaluates the heat step controls
        // and the buffer warning.
        if (presets.canIncreaseHeat(presetCollection.limits, presetCollection.increment)) {
            presets.increaseHeat(presetCollection.increment)
            updateCoolSetpointView()
        }
    }

    override fun onDecrementClicked() {
        // Lowers the cool preset by one increment when allowed, then refreshes through
        // updateHeatSetpointView, which re-evaluates the cool step controls.
        if (presets.canDecreaseCool(presetCollection.limits, presetCollection.increment)) {
            presets.decreaseCool(presetCollection.increment)
            updateHeatSetpointView()
        }
    }

    override fun onIncrementClicked() {
        // Same flow as onDecrementClicked, but this raises the cool preset.
        if (presets.canIncreaseCool(presetCollection.limits, presetCollection.increment)) {
            presets.increaseCool(presetCollection.increment)
            updateHeatSetpointView()
        }
    }

    override fun onSetpointChanged() {
        // Lowers the heat preset by one increment when canDecreaseHeat allows it, then refreshes
        // through updateCoolSetpointView.
        if (presets.canDecreaseHeat(presetCollection.limits, presetCollection.increment)) {
            presets.decreaseHeat(presetCollection.increment)
            updateCoolSetpointView()
        }
    }

    fun updateModeView() {
        val isEmptySensorList = params.tempSensors.isEmpty()
        // The second argument is true only when the thermostat item reports tempUnits 1; a null
        // thermostatItem gives false.
        view?.setSetpointBuffer(presetCollection.minimum, (presetCollection.thermostatItem?.tempUnits == 1))
        // A page type outside 1 to 3 gets neither a mode indicator nor a description. In each
        // branch, the description is the empty-string resource when the params list no temperature
        // sensors.
        when (params.setpointPageType) {
            2 -> {
                view?.setModeIndicator(R.drawable.icn_mode_home, R.string.desired_temp_home, R.color.thermostat_home)
                view?.setDescription(
                    if (isEmptySensorList) {
                        CoreR.string.empty_string
                    } else {
                        R.string.select_temp_sensors_home
                    },
                )
            }

            1 -> {
                view?.setModeIndicator(R.drawable.icn_mode_away, R.string.desired_temp_away, R.color.thermostat_away)
                view?.setDescription(
                    if (isEmptySensorList) {
                        CoreR.string.empty_string
                    } else {
                        R.string.select_temp_sensors_away
                    },
                )
            }

            3 -> {
                view?.setModeIndicator(R.drawable.icn_mode_sleep, R.string.desired_temp_sleep, R.color.thermostat_sleep)
                view?.setDescription(
                    if (isEmptySensorList) {
                        CoreR.string.empty_string
                    } else {
                        R.string.select_temp_sensors_sleep
                    },
                )
            }
        }
    }

    fun updateHeatSetpointView() {
        // Falls back to a degree-formatted double dash when the preset has no text for this
        // increment.
        view?.showHeatSetpoint(presets.getHeatPresetText(presetCollection.increment) ?: getDoubleDashText())
        updateCoolControls()
        updateBufferWarning()
    }

    fun updateCoolSetpointView() {
        view?.showCoolSetpoint(presets.getCoolPresetText(presetCollection.increment) ?: getDoubleDashText())
        updateHeatControls()
        updateBufferWarning()
    }

    private fun updateHeatControls() {
        // The view's cool control is enabled from canDecreaseHeat and its decrease control from
        // canIncreaseHeat, the same checks that onSetpointChanged and onCancelClicked use.
        view?.setCoolControlEnabled(presets.canDecreaseHeat(presetCollection.limits, presetCollection.increment))
        view?.setDecreaseEnabled(presets.canIncreaseHeat(presetCollection.limits, presetCollection.increment))
    }

    private fun updateCoolControls() {
        // The heat control follows canIncreaseCool, as in onIncrementClicked, and the increase
        // control follows canDecreaseCool, as in onDecrementClicked.
        view?.setHeatControlEnabled(presets.canIncreaseCool(presetCollection.limits, presetCollection.increment))
        view?.setIncreaseEnabled(presets.canDecreaseCool(presetCollection.limits, presetCollection.increment))
    }

    fun updateBufferWarning() {
        // Visibility follows the current presets on every call, while the flag below only ever
        // changes from false to true.
        val warnUser = presets.isWithinBuffer(presetCollection.minimum)
        view?.setWarningVisible(warnUser)
        if (!bufferWarningShown) {
            bufferWarningShown = warnUser
        }
    }

    private fun getDoubleDashText() =
        view?.viewContext?.let {
            it.getString(R.string.x_degrees, it.getString(R.string.double_dash))
        }.orEmpty()
}
