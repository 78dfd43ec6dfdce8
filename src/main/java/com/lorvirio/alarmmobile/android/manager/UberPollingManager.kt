package com.lorvirio.alarmmobile.android.manager

import app.shades.ShadeRepository
import arming.ArmingState
import com.lorvirio.alarmmobile.android.webservice.listener.ThermostatStateItem

/**
 * The application's polling manager under the names that its screens, cards, presentables and
 * request listeners call. It is the [ShadeRepository] that the application holds
 * (`repository.RepositoryManager`, or the `ShadeRepositoryFacade` over it), whose members these
 * hand on to: a command puts its device ids in the polled set with the state asked for, the
 * per-type id sets read that polled set (device ids are unique within a system), and the desired
 * state of a device is the state last commanded (-1 when none).
 */
interface UberPollingManager : ShadeRepository {
    val pollingLockIds: Set<Int> get() = getPendingIds()
    val pollingPartitionIds: Set<Int> get() = getPendingIds()
    val pollingThermostatIds: Set<Int> get() = getPendingIds()
    val pollingTemperatureSensorIds: Set<Int> get() = getPendingIds()
    val pollingGarageDoorIds: Set<Int> get() = getPendingIds()
    val pollingGateIds: Set<Int> get() = getPendingIds()
    val pollingShadesIds: Set<Int> get() = getPendingIds()
    val pollingZalneRoIds: Set<Int> get() = getPendingIds()
    val pollingWaterMeterIds: Set<Int> get() = getPendingIds()
    val pollingReaderIds: Set<Int> get() = getPendingIds()
    val pollingElnoRelBuzzOpenReaderIds: Set<Int> get() = getPendingIds()
    val pollingDeviceIds: Set<Int> get() = getPendingIds()
    val pollingUserRequestedLocateCarIds: Set<Int> get() = getPendingIds()

    /** Sensors whose bypass change is still polled. */
    val pollingSensorsForBypassIds: Set<Int> get() = (getBypassedIds() + getUnbypassedIds()).intersect(getPendingIds())

    fun getIsInitializingIrrigationControllers(): Boolean = isRefreshing()

    /**
     * Whether a cancel/verify alarm command is polled (the alarm card's poll layout). Nothing puts
     * one in the polled set: the feature screen's cancel/verify request is answered directly.
     */
    fun isPollingActive(): Boolean = false

    /**
     * Whether the polled cancel/verify command verifies the alarm: no customer's command was
     * recorded as a cancel ([verifyCustomer] keeps the customers whose command does not verify).
     */
    fun isPollingEnabled(): Boolean = getUnverifiedIds().isEmpty()

    fun getDesiredLockState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredGarageDoorState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredGateState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredShadeState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredShadeLevel(id: Int): Int = getCurrentPosition(id)
    fun getDesiredZalneRoState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredReaderState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredIrrigationControllerState(id: Int): Int = getCurrentPosition(id)
    fun getDesiredIrrigationRainDelayDuration(id: Int): Int = getCurrentPosition(id)
    /** The irrigation screen's pending state: controller status, rain delay, starting zones and schedules per controller. */
    fun getPendingStatus(id: Int): Int = getDesiredIrrigationControllerState(id)
    fun getPendingRainDelay(id: Int): Int = getDesiredIrrigationRainDelayDuration(id)
    fun getPendingZoneIds(): Map<Int, List<Int>> = getZoneShades()
    fun getPendingScheduleNames(): Map<Int, String> = getShadeNames()
    fun getDesiredPartitionState(id: Int): ArmingState = ArmingState.fromValue(getCurrentPosition(id))
    fun getDesiredThermostatState(id: Int): ThermostatStateItem? = getDesiredState(id) as? ThermostatStateItem

    /** true when the sensor's pending change bypasses it. */
    fun getDesiredSensorForBypassState(id: Int): Boolean = id in getBypassedIds()

    fun startPollingThermostat(id: Int, desiredState: ThermostatStateItem?, customerId: Int, comingFrom: String?) =
        setShadeState(id, desiredState, customerId, comingFrom)

    fun startPollingThermostats(customerId: Int, comingFrom: String?) = syncCustomer(customerId, comingFrom)

    fun startPollingTemperatureSensors(ids: List<Int>, customerId: Int) = ids.forEach { requestRefresh(it, customerId, false) }

    fun startPollingSwitches(ids: ArrayList<Int>, desiredState: Int, customerId: Int) =
        setShadesPositionList(ids, desiredState, customerId, null)

    fun startPollingLocateCar(carId: Int, customerId: Int, userRequested: Boolean) = requestRefresh(carId, customerId, userRequested)

    fun updateReaders(ids: ArrayList<Int>, desiredState: Int, customerId: Int, comingFrom: String?) =
        setShadesPositionList(ids, desiredState, customerId, comingFrom)

    fun onBuzzOpen(deviceId: Int, customerId: Int, comingFrom: String?) = identifyShade(deviceId, customerId, comingFrom)

    /** Whether the system is offline (audio provisioning then skips its setup): the repository is not connected. */
    fun isOffline(): Boolean = !isConnected()
}
