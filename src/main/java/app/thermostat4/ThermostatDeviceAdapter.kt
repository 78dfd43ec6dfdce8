/*
 * Keeps the setpoints the user steps apart from the thermostat item until they are sent. The step
 * methods change heatSetpoint or coolSetpoint and schedule a refresh. stateWrapper turns any
 * change into one mode request plus the desired state. onStateChanged puts both setpoints back to
 * the item's values and passes the new state to the updater. The view reads its texts, colours and
 * button states from the getters.
 */
package app.thermostat4

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import app.device2.ThermostatStateItem
import app.listener.Updater2
import app.request.RequestAndState
import app.resources2.ColorResources
import app.schedule.ThermostatRequestBuilder
import app.shades.ShadeRepository
import app.thermostat.request.SetThermostatModeRequest
import app.thermostat2.ThermostatEventTransparencyListener
import app.thermostat2.ThermostatStatusView
import app.thermostat3.ThermostatViewHelper
import devicestates.PollingStatus
import app.device2.ThermostatState
import thermostat.AlertEvent
import thermostat.SetThermostatModeRequestParams
import thermostat.TemperatureMode

/**
 * The presenter of the V2 thermostat view: holds the heat and cool setpoints the user steps, and
 * sends them as one desired state. Heat and cool read from the item as ThermostatAdapter does.
 */
class ThermostatDeviceAdapter(
    deviceView: ThermostatStatusView<out ThermostatPresenter2>,
    presentable: ThermostatItemEntry,
    alarmApplication: AlarmAppContract,
    uberPollingManager: ShadeRepository,
    msaManager: SystemGroupStore,
    private val requestBuilder: ThermostatRequestBuilder
) : ThermostatPresenter2(deviceView, presentable, alarmApplication, msaManager, uberPollingManager) {

    /**
     * Both start from the item's values (temperature, setPointStep), the same pair that
     * stateWrapper compares against and onStateChanged restores.
     */
    var coolSetpoint: Double = temperature
        private set
    var heatSetpoint: Double = setPointStep
        private set
    private var updater: Updater2<ThermostatState>? = null

    val thermostatId: Int
        get() = thermostatItem.id

    val thermostatAlert: AlertEvent
        get() = AlertEvent.fromValue(thermostatItem.lastEventType)

    val fanModeDurations: ArrayList<Int>
        get() = supportedFanModesList

    override val stateWrapper: RequestAndState<SetThermostatModeRequest, ThermostatStateItem>?
        get() {
            // With no step since the last state change, there is no request. For example, heat
            // stepped from 20.0 to 21.0 with cool unchanged builds a request carrying both
            // setpoints.
            if (coolSetpoint == temperature && heatSetpoint == setPointStep) return null
            val request = requestBuilder.buildThermostatModeRequest(thermostatId,
                SetThermostatModeRequestParams(fanMode, cachedMinSetPoint, coolSetpoint, heatSetpoint, true))
            return RequestAndState(request, buildDesiredState(coolSetpoint, heatSetpoint))
        }

    override fun onStateChanged() {
        // Steps not yet sent are dropped here in favour of the item's values. The updater hears
        // the state only if setUpdater was called.
        coolSetpoint = temperature
        heatSetpoint = setPointStep
        updater?.update(uberState)
    }

    /** Blinks the status while the thermostat is offline, then redraws the view. */
    override fun updateView() {
        if (isReconnecting()) view.bindImages() else view.loadImages()
        view.updateView()
    }

    fun getPollingStatus(): PollingStatus = PollingStatus(thermostatItem.isPollingEnabled)

    fun setUpdater(updater: Updater2<ThermostatState>) {
        this.updater = updater
    }

    /** Hands state changes to the listener and shows the item. */
    fun start(listener: ThermostatEventTransparencyListener) {
        stateChangeListener = listener
        refresh()
    }

    fun hasFan(): Boolean = fanSupported

    fun isReconnecting(): Boolean = !thermostatItem.isOnline

    /** 2 is the Celsius unit. */
    fun getTemperatureMode(): Int = thermostatItem.unitMode

    /**
     * Cool mode shows the cool setpoint, and any other mode shows the heat one.
     */
    fun getTargetSetpoint(): Double =
        if (TemperatureMode.fromValue(fanMode) == TemperatureMode.COOL_MODE) coolSetpoint else heatSetpoint

    fun getAmbientTemperatureText(): String = ThermostatViewHelper.formatTemperatureWithUnit(
        thermostatItem.temperature, lowerSetPointLimit, false, alarmApplication.context.resources)

    fun getAmbientCaption(): String = deviceDescription2

    fun getAmbientContentDescription(): String = "$deviceDescription2 ${getAmbientTemperatureText()}"

    fun getAmbientTemperatureColor(): Int =
        if (thermostatItem.isOnline) ColorResources.thermostat_home else ColorResources.ambient_gray_text_color

    /**
     * Each test needs the MSA available and the stepped value inside the cached limits, ends
     * included. For example, heat 29.0 with a maximum of 30.0 may rise, but heat 30.0 may not.
     */
    fun canIncreaseHeat(): Boolean = isMsaAvailable && heatSetpoint + STEP <= cachedMaxSetPoint
    fun canDecreaseHeat(): Boolean = isMsaAvailable && heatSetpoint - STEP >= cachedMinSetPoint
    fun canIncreaseCool(): Boolean = isMsaAvailable && coolSetpoint + STEP <= cachedMaxSetPoint
    fun canDecreaseCool(): Boolean = isMsaAvailable && coolSetpoint - STEP >= cachedMinSetPoint
    /**
     * Emergency heat has no setpoint of its own; it checks and steps the heat one.
     */
    fun canIncreaseEmergencyHeat(): Boolean = canIncreaseHeat()
    fun canDecreaseEmergencyHeat(): Boolean = canDecreaseHeat()

    fun increaseHeat() = stepHeat(STEP)
    fun decreaseHeat() = stepHeat(-STEP)
    fun increaseCool() = stepCool(STEP)
    fun decreaseCool() = stepCool(-STEP)
    fun increaseEmergencyHeat() = stepHeat(STEP)
    fun decreaseEmergencyHeat() = stepHeat(-STEP)

    private fun stepHeat(delta: Double) {
        // The second argument is false for heat and true for cool. The can* limits are not checked
        // here; only isSetpointChangeAllowed decides whether the step applies.
        if (!isSetpointChangeAllowed(delta > 0, false)) return
        heatSetpoint += delta
        scheduleRefresh()
    }

    private fun stepCool(delta: Double) {
        if (!isSetpointChangeAllowed(delta > 0, true)) return
        coolSetpoint += delta
        scheduleRefresh()
    }

    private companion object {
        /**
         * The size of one press; the can* checks test the value one STEP away.
         */
        const val STEP = 1.0
    }
}
