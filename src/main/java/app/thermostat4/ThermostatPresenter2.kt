/*
 * Base presenter for a thermostat view that reads its displayed values from the presentable entry
 * and gates setpoint and fan changes through ThermostatViewHelper, using the desired state from
 * the polling repository and the commandSent flag. Subclasses supply stateWrapper and
 * onStateChanged. Refresh works through shared state: scheduleRefresh posts refreshRunnable on the
 * main looper and sets refreshPending; while that flag is set, setThermostatItem keeps the current
 * presentable and skips onStateChanged. When the runnable fires it clears the flag and hands
 * stateWrapper to stateChangeListener.
 */
package app.thermostat4

import android.os.Handler
import android.os.Looper
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import app.device2.ThermostatState
import app.device2.ThermostatStateItem
import app.request.RequestAndState
import app.shades.ShadeRepository
import app.thermostat.request.SetThermostatModeRequest
import permissions.SchedulePermissionFilter as ThermostatPollingRequest
import permissions.ThermostatRequest
import app.thermostat2.ThermostatEventTransparencyListener
import app.thermostat2.ThermostatStatusView
import app.thermostat3.ThermostatViewHelper
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import thermostat.FanMode
import thermostat.TemperatureMode
import ui.adapters.BasePresenter

/**
 * Base class for thermostat presenters.
 */

abstract class ThermostatPresenter2(
    deviceView: ThermostatStatusView<out ThermostatPresenter2>,
    presentable: ThermostatItemEntry,
    val alarmApplication: AlarmAppContract,

    internal val msaManager: SystemGroupStore,
    private val uberPollingManager: ShadeRepository
) : BasePresenter<ThermostatStatusView<out ThermostatPresenter2>, ThermostatItemEntry, ThermostatState>(deviceView, presentable)
{
    /**
     * Captures the entry passed to the constructor; setThermostatItem later replaces presentable
     * but never this value.
     */
    internal val thermostatItem: ThermostatItemEntry = presentable

    var refreshPending: Boolean = false

    /**
     * Set by sendEventTransparencyCommand and not cleared here; passed to ThermostatViewHelper in
     * every hold and dialog check.
     */
    var commandSent = false

    /**
     * Must be assigned before refreshRunnable fires with refreshPending set, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateChangeListener: ThermostatEventTransparencyListener

    var setpointBoundary = false

    /**
     * Checked once at construction, so isModeControllable does not see later permission changes,
     * unlike isMsaAvailable, which checks on each read.
     */
    private val msaEnabled: Boolean = msaManager.checkPermission(ThermostatPollingRequest())

    /**
     * Bound to the main looper, so refreshRunnable runs on the UI thread whichever thread calls
     * scheduleRefresh.
     */
    protected val handler = Handler(Looper.getMainLooper())

    /**
     * Acts only if refreshPending is still set when the delay elapses, and then requires a
     * non-null stateWrapper because of the !!.
     */
    protected val refreshRunnable: Runnable = Runnable {

        if (refreshPending) {
            refreshPending = false
            stateChangeListener.handleRequestState(stateWrapper!!)
        }
        
    }

    /**
     * Both scheduleRefresh and refreshRunnable dereference this with !!, so it must be non-null
     * whenever a refresh is scheduled.
     */
    abstract val stateWrapper: RequestAndState<SetThermostatModeRequest, ThermostatStateItem>?

    internal val uberState: ThermostatState?
        get() = uberPollingManager.getDesiredState(presentable.id)

    val temperature: Double
        get() = presentable.coolSetpoint


    /**
     * This and the next two values are read once from the constructor entry, so replacing
     * presentable later does not update them.
     */
    val cachedMinSetPoint: Int = presentable.batteryLevel

    val cachedMaxSetPoint: Int = presentable.fanValue

    val fanSupported: Boolean = presentable.isEmergency

    fun isFanSupported(): Boolean = fanSupported


    /** Whether the data for the temperature items exists for this device. */

    fun hasTemperatureItems(): Boolean {
        if (presentable == null) return false
        val eventTransparencyItemList = presentable.eventTransparencyItems
        return !(eventTransparencyItemList == null || eventTransparencyItemList.isEmpty())
    }


    /**
     * The result of ThermostatViewHelper.shouldShowEventDialog is returned unchanged, fed with the
     * current desired state, commandSent, the transparency items and setpointBoundary.
     */
    fun isSetpointChangeAllowed(setpointIncreased: Boolean, upperBound: Boolean): Boolean {
        return ThermostatViewHelper.shouldShowEventDialog(
            uberState,
            commandSent,
            presentable.eventTransparencyItems,
            setpointIncreased,
            upperBound,
            setpointBoundary
        )

    }

    internal fun canChangeFanMode(): Boolean
    {

        // Requires that no hold is active and that the first transparency item lists the current
        // fanMode among its opt-outs; with no items, a default item is consulted.
        return !(ThermostatViewHelper.isHoldActive(uberState,commandSent))
                && firstTransparencyItem.confirmModeOptOuts.contains(fanMode)
    }

    /**
     * commandSent is set before showing, so later hold and dialog checks treat the command as sent
     * even when no view is attached.
     */
    fun sendEventTransparencyCommand(command: ThermostatEventTransparencyCommand)
    {
        commandSent = true
        view?.showEventTransparency(command)
    }

    /**
     * The hold flag is evaluated at call time from the current desired state and commandSent.
     */
    protected fun buildDesiredState(acSetBack: Double, heatSetBack: Double): ThermostatStateItem
    {
        return ThermostatViewHelper.newSetpointState(
            acSetBack,
            heatSetBack,
            presentable.batteryLevel,
            presentable.currentMode,
            presentable.fanValue,
            ThermostatViewHelper.isHoldActive(
                uberState,
                commandSent
            )
        )
    }

    protected abstract fun onStateChanged()

    /** The thermostat view draws itself from this presenter. */
    override fun updateView() {
        view?.updateView()
    }

    protected fun findRemoteSensorById(id: Int): RemoteTemperatureSensorItem?
    {
        val thermostatsListResponse: GetThermostatsListResponse? =
            alarmApplication.getResponse(GetThermostatsListResponse::class.java)
        // Returns null when getResponse yields null, the sensor list is null or no sensor has the
        // id; with duplicate ids the first match wins.
        return thermostatsListResponse?.remoteTemperatureSensorsList?.firstOrNull { it.id == id }
    }

    /**
     * Falls back to a freshly constructed default item when the list is null or empty, so callers
     * never receive null.
     */
    val firstTransparencyItem: ThermostatEventTransparencyItem
        get() {
            if (presentable.eventTransparencyItems == null || presentable.eventTransparencyItems.isEmpty()) {
                return ThermostatEventTransparencyItem()
            }
            return presentable.eventTransparencyItems[0]
        }

    /**
     * True only when the entry is locked, fanMode differs from the OFF_MODE value and the
     * permission captured at construction was granted.
     */
    val isModeControllable: Boolean
        get() = (presentable.isLocked && fanMode != TemperatureMode.OFF_MODE.value)
                && msaEnabled


    /**
     * Uses a different request type than msaEnabled and checks again on every read.
     */
    val isMsaAvailable: Boolean
        get() = msaManager.checkPermission(ThermostatRequest())

    val setPointStep: Double

        get() = presentable.heatSetpointValue;

    val deviceDescription2: String
        get() = presentable.description


    val hasThermostatItem: Boolean

        get() = presentable != null && presentable.isOnline

    val lowerSetPointLimit: Double
        get() = presentable.temperature

    val supportedFanModeAndDurationList2: List<FanMode>
        get() = presentable.schedules

    val supportedFanModesList: ArrayList<Int>
        get() = presentable.ruleIds

    val supportedTemperatureModes: List<Int>
        get() = presentable.zoneIds

    val isFanModeAvailable: Boolean
        get() = presentable.isEmergency

    val fanDuration: Int
        get() = presentable.lastEventType

    val fanMode: Int
        get() = presentable.currentMode


    /**
     * Posts with a 2000 ms delay before setting the flag; when called on the main thread the
     * runnable cannot run before this method returns. Each call posts another runnable without
     * removing earlier ones.
     */
    fun scheduleRefresh() {
        handler.postDelayed(refreshRunnable, 2000)

        // The flag is true only when stateWrapper's left value is non-null; otherwise the posted
        // runnable does nothing.
        refreshPending = stateWrapper!!.left != null
    }

    /**
     * While a refresh is pending the incoming entry is dropped and onStateChanged is skipped, but
     * refresh() still runs whenever presentable is non-null.
     */
    fun setThermostatItem(thermostatItem: ThermostatItemEntry)
    {
        if (!refreshPending) {
            presentable = thermostatItem
        }
        if (presentable != null) {
            if (!refreshPending) {
                onStateChanged()
            }
            refresh()
        }
    }


    companion object
}
