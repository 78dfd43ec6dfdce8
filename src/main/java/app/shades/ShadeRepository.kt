/*
 * Declares what a shade repository must provide: queries that return id sets or per-device integer
 * attributes, commands that take ids, a customer id and often a nullable origin string, and
 * registration of ItemsCallback receivers. Implementations reach callers through the provider
 * given to RepositoryHolder, and ShadeRepositoryFacade forwards to them. The one default method,
 * getPollingState, is built from getActiveIds and getCurrentPosition, so overriding either of
 * those changes its answer.
 */
package app.shades

import android.os.Bundle
import app.device2.ShadeState
import app.device2.ThermostatState

interface ShadeRepository {
    /**
     * Results here and in the other id queries are Sets, so an id appears at most once, whatever
     * the implementation tracks.
     */
    fun getPendingIds(): Set<Int>
    /**
     * Also feeds the default getPollingState, which calls it only for ids contained in
     * getActiveIds.
     */
    fun getCurrentPosition(id: Int): Int
    fun isBusy(): Boolean
    /**
     * comingFrom is nullable here and in the other commands that take it, so implementations have
     * to accept a call with no origin.
     */
    fun refreshController(customerId: Int, controllerId: Int, comingFrom: String?)
    fun getSelectedIds(): Set<Int>
    fun runSchedule(customerId: Int, controllerId: Int, scheduleId: String?, comingFrom: String?)
    fun getGroupIds(): Set<Int>
    fun stopShades(ids: List<Int>, customerId: Int, comingFrom: String?)
    fun clearSelection()
    fun setShadesState(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun applyShadesState(ids: List<Int>, desiredState: Int, customerId: Int)
    fun moveZones(customerId: Int, controllerId: Int, zoneIds: List<Int>, comingFrom: String?)
    fun refreshAll(customerId: Int)
    fun closeShades(ids: List<Int>, customerId: Int, comingFrom: String?)
    fun getShadeVersion(id: Int): Int
    fun setShadesPosition(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    /**
     * Unlike setShadesPosition, this method takes an ArrayList. A caller that holds only a
     * read-only List has to copy it into an ArrayList first.
     */
    fun setShadesPositionList(ids: ArrayList<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun updateSettings(customerId: Int, extraData: Bundle?)
    fun getSensorIds(): Set<Int>
    fun isSyncing(): Boolean
    fun setDevicesState(deviceType: Int, ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun pushSettings(customerId: Int, extraData: Bundle?)
    fun requestRefresh(id: Int, customerId: Int, userRequested: Boolean)
    fun getOnlineIds(): Set<Int>
    fun getCustomerIds(customerId: Int): Set<Int>
    fun syncCustomer(customerId: Int, comingFrom: String?)
    /**
     * Declared non-null, while setShadeState accepts a nullable ThermostatState. An implementation
     * therefore has to return a value for any id it is asked about.
     */
    fun getDesiredState(id: Int): ThermostatState
    fun setDesiredStates(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun getShadeLevel(id: Int, customerId: Int): Int
    fun getAllIds(): Set<Int>
    /**
     * Membership in this set decides whether getPollingState returns a number or null. For
     * example, with {3, 5} active, getPollingState(4) is null and getCurrentPosition is never
     * called for 4.
     */
    fun getActiveIds(): Set<Int>
    fun getShadeBattery(id: Int): Int
    fun removeShades(ids: List<Int>, customerId: Int)
    fun getShadeSignal(id: Int): Int
    fun getShadeTilt(id: Int): Int
    fun setShadesTilt(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun deleteShade(id: Int, customerId: Int)
    fun resetShades(ids: List<Int>, customerId: Int, comingFrom: String?)
    fun getFavoriteIds(): Set<Int>
    fun isConnected(): Boolean
    fun identifyShade(id: Int, customerId: Int, comingFrom: String?)
    fun getShadeRoom(shadeId: Int): Int
    fun disconnectAll()
    fun setMoveDuration(customerId: Int, controllerId: Int, desiredDuration: Int, comingFrom: String?)
    fun getUnbypassedIds(): Set<Int>
    fun setControllerState(customerId: Int, controllerId: Int, desiredState: Int, comingFrom: String?)
    fun getShadeFirmware(id: Int): Int
    fun setShadesMode(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun getKnownIds(): Set<Int>
    /**
     * ItemsCallback receivers are registered here and unregistered through removeListener.
     */
    fun addListener(delegate: ItemsCallback)
    fun loadShades(customerId: Int)
    fun removeListener(delegate: ItemsCallback)
    fun getCachedIds(): Set<Int>
    /**
     * Both lists travel in one call, so a single request can bypass some sensors and unbypass
     * others.
     */
    fun updateBypassedSensors(sensorsIdsToBypass: List<Int>, sensorsIdsToUnbypass: List<Int>, customerId: Int)
    fun setDeviceStates(deviceType: Int, ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?)
    fun calibrateShade(id: Int, customerId: Int, comingFrom: String?)
    fun getShadeMotorType(id: Int): Int
    fun getShadeIndex(id: Int, customerId: Int): Int
    fun getShadeChannel(id: Int): Int
    fun clearCache(customerId: Int)
    fun syncShades(customerId: Int)
    fun isLoaded(): Boolean
    fun resetCustomer(customerId: Int)
    fun getOfflineIds(): Set<Int>
    fun getBypassedIds(): Set<Int>
    fun getReadyIds(): Set<Int>
    fun requestShades(customerId: Int, comingFrom: String?)
    fun cancelShades(ids: List<Int>)
    fun isRefreshing(): Boolean
    /**
     * List<out ShadeState> accepts a list of any ShadeState subtype, and the implementation can
     * only read from it.
     */
    fun sendCommands(commands: List<out ShadeState>, comingFrom: String?)
    fun getRunningIds(): Set<Int>
    fun getStaleIds(): Set<Int>
    fun setShadeState(id: Int, desiredState: ThermostatState?, customerId: Int, comingFrom: String?)
    fun sendBundle(customerId: Int, extraData: Bundle?)
    fun isEnabled(): Boolean
    fun getShadeHeight(shadeId: Int): Int
    /**
     * desiredState and extraData are both nullable, so a call may carry extras without a state or
     * a state without extras.
     */
    fun setShadesWithExtras(ids: List<Int>, desiredState: Int?, customerId: Int, comingFrom: String?, extraData: Bundle?)
    fun isUpdating(): Boolean
    fun getOpenIds(): Set<Int>
    fun openShade(id: Int, customerId: Int, comingFrom: String?)
    fun getShadeLimit(id: Int): Int
    fun getShadeSpeed(id: Int): Int
    fun getClosedIds(): Set<Int>
    fun getErrorIds(): Set<Int>
    fun hasPendingUpdates(): Boolean
    fun getShadeNames(): Map<Int, String>
    fun clearAll()
    /** Called after an executed action set changed the cached lights in place. */
    fun notifyLightsChanged()
    /**
     * The value is a List<Int> rather than a Set, so unlike the id queries the type does not rule
     * out repeated ids.
     */
    fun getZoneShades(): Map<Int, List<Int>>
    fun getMovingIds(): Set<Int>
    fun getShadeTemperature(id: Int): Int
    fun isSynced(): Boolean
    fun hasController(): Boolean
    fun verifyCustomer(customerId: Int, isVerify: Boolean)
    fun getUnverifiedIds(): Set<Int>
    fun isAvailable(): Boolean
    fun getStoppedIds(): Set<Int>
    fun getHiddenIds(): Set<Int>
    fun getCustomerShadeIds(customerId: Int): Set<Int>
    fun resetDevices(deviceType: Int, customerId: Int, comingFrom: String?)
    fun isShadeReachable(id: Int): Boolean

    /** The state last commanded for a polled device ([getCurrentPosition]); null while it is not polled. */
    fun getPollingState(id: Int): Int? = if (id in getActiveIds()) getCurrentPosition(id) else null
}
