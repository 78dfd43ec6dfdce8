/*
 * All state lives in the maps and sets below and is read and written under the instance's monitor.
 * UberPoll replies and the delayed re-polls run outside the lock and take it only around each
 * access. Almost every interface method reduces to one of four helpers: track adds ids to the
 * polled set and may start a poll, untrack drops them from it, forget erases them, and stateOf
 * answers the value queries. Replies come back through the PollListener callbacks, and screen
 * notifications are posted to the main looper's handler.
 */
package repository

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.irrigation.actions.UberPollTask
import app.model2.MenuItem2
import app.webservice.request.UberPollRequest
import feature.locks.GetLocksListRequest
import garage.request.GetGarageDoorListRequest
import security.arming.SecurityPollType
import app.device2.ShadeState
import app.device2.ThermostatState
import app.shades.ItemsCallback
import app.shades.ShadeRepository
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse
import poll.PollListener

/**
 * The application's [ShadeRepository] (the polling manager that the cards and pollers are handed):
 * it keeps, per device id, the state last commanded, the customer that the device belongs to and
 * whether it is still polled, i.e. waiting for the system to report that state. Commands add their
 * ids to the polled set; stopping, cancelling, removing or clearing takes them out again. The id
 * queries answer from the polled set, the value queries from the commanded state while polled, else from the
 * partition's reported state or the state last commanded (-1 when none).
 * While ids are polled it asks the web service (UberPoll) for the completed commands, one poll at a
 * time; a device that reports the state asked for leaves the polled set and the screens redraw.
 */
class RepositoryManager(private val application: AlarmApplication) : UberPollingManager, PollListener {

    /**
     * Device id to the last state commanded. untrack leaves the entry in place, so stateOf can
     * still fall back to it; only forget or clearAll remove it.
     */
    private val desiredStates = HashMap<Int, Int>()
    /**
     * Thermostat commands from setShadeState, kept apart from desiredStates and answered by
     * getDesiredState; they never decide when a poll ends.
     */
    private val thermostatStates = HashMap<Int, ThermostatState>()
    /**
     * Device id to customer. poll() starts only for an id whose customer is known, so ids tracked
     * with a null customer (sendCommands) start no poll unless an earlier call recorded one.
     */
    private val customerOfId = HashMap<Int, Int>()
    /**
     * Insertion-ordered, so poll() picks the customer of the earliest tracked id that has a
     * desired state.
     */
    private val polledIds = LinkedHashSet<Int>()
    /**
     * Filled by select (setShadesState, applyShadesState) and emptied by clearSelection, forget or
     * clearAll; getFavoriteIds answers from it too.
     */
    private val selectedIds = LinkedHashSet<Int>()
    /**
     * updateBypassedSensors keeps bypassedIds and unbypassedIds disjoint.
     */
    private val bypassedIds = LinkedHashSet<Int>()
    private val unbypassedIds = LinkedHashSet<Int>()
    /**
     * Customers marked by verifyCustomer with false; clearAll leaves this set alone.
     */
    private val unverifiedCustomers = LinkedHashSet<Int>()
    /**
     * Controller id to the zone ids that moveZones gave it; getShadeRoom searches these lists.
     */
    private val zoneShades = HashMap<Int, List<Int>>()
    /**
     * The last extra bundle per customer; a later call replaces it, and a null bundle is stored as
     * given.
     */
    private val settings = HashMap<Int, Bundle?>()
    private val listeners = ArrayList<ItemsCallback>()
    /**
     * True from the moment an UberPoll request is submitted until onPollStarted or onPollStopped
     * clears it, so at most one request is in flight.
     */
    private var pollSent = false
    /**
     * Lazy, so the handler is created the first time something is posted; it posts onto the main
     * looper whatever thread the reply arrives on.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    private fun track(ids: Collection<Int>, desiredState: Int?, customerId: Int?) {
        for (id in ids) {
            if (desiredState != null) desiredStates[id] = desiredState
            if (customerId != null) customerOfId[id] = customerId
            polledIds.add(id)
        }
        poll()
    }

    @Synchronized
    private fun poll() {
        // The customer comes from the first polled id that has both a desired state and a known
        // customer. With polledIds {3, 8}, no state for 3, desiredStates[8] = 2 and
        // customerOfId[8] = 11, the request goes for customer 11. Only one customer is polled per
        // request.
        val customerId = polledIds.filter { it in desiredStates }.firstNotNullOfOrNull { customerOfId[it] } ?: return
        // Checked after the lookup, so a poll already in flight leaves everything as it is; the
        // reply path clears the flag and reschedules.
        if (pollSent) return
        pollSent = true
        val request = UberPollRequest(customerId)
        // UberPollTask is handed this manager as its PollListener, so the reply comes back into
        // onPollResponse.
        request.setListener(UberPollTask(request, application, this))
        application.getProcessor().submitRequest(request)
    }

    /**
     * Clears the flag first so the poll() posted for POLL_DELAY_MS later can submit; if nothing is
     * left to poll by then, poll() returns without sending.
     */
    override fun onPollStarted() {
        synchronized(this) { pollSent = false }
        mainHandler.postDelayed({ poll() }, POLL_DELAY_MS)
    }

    /**
     * Ends the cycle: the flag is cleared and nothing is rescheduled until the next track.
     */
    override fun onPollStopped() = synchronized(this) { pollSent = false }

    override fun onPollResponse(response: UberPollResponse?) {
        // Reached states come from the reply's three primary lists; a null reply or a null list
        // contributes nothing.
        val items = listOfNotNull(response?.fourthArmingStates, response?.garageDoorItems, response?.lockItems).flatten()
        // An item is done when its id is polled and its index equals the state commanded. With
        // polled {7} and desiredStates[7] = 1, a lock item with id 7 and index 1 leaves the polled
        // set; one with index 0 stays for the next poll.
        val done = synchronized(this) { items.filterIsInstance<MenuItem2>().filter { it.itemId in polledIds && desiredStates[it.itemId] == it.index }.map { it.itemId } }
        untrack(done)
        // Commands that the system reports timed out (the "to…cl" lists) leave the polled set as well; the screens hear of it
        // under each kind's list request, as of the state asked for below.
        val timedOut = listOfNotNull(response?.fifthArmingStates, response?.secondaryGarageDoorItems, response?.secondaryLockItems).flatten()
            .filterIsInstance<MenuItem2>().filter { it.itemId in polled() }
        // The timed-out ids are read after the done ids were removed, so an item that reached its
        // state is counted only as done even if a timed-out list also holds it.
        untrack(timedOut.map { it.itemId })
        // Timed-out items are grouped back by their list, so each notice carries the REQUEST_CLASS
        // that screens match on and only that list's timed-out items; membership is by item
        // equality against timedOut.
        if (response != null) for ((kind, request) in listOf(response.fifthArmingStates to SecurityPollType::class.java,
                response.secondaryGarageDoorItems to GetGarageDoorListRequest::class.java, response.secondaryLockItems to GetLocksListRequest::class.java)) {
            val items = kind.orEmpty().filter { it in timedOut }
            // Posted to the main thread; a list with no timed-out item sends nothing.
            if (items.isNotEmpty()) mainHandler.post {
                application.notifyUberPollingTimedOut(response, Bundle().apply { putString("REQUEST_CLASS", request.canonicalName) }, ArrayList<Any>(items))
            }
        }
        // Each kind that reached the state asked for reaches the screens under its list's request, which they claim.
        if (response != null) for ((kind, request) in listOf(response.fourthArmingStates to SecurityPollType::class.java,
                response.garageDoorItems to GetGarageDoorListRequest::class.java, response.lockItems to GetLocksListRequest::class.java)) {
            // One success notice per list that has at least one done item, not one per item; items
            // that are not MenuItem2 never count.
            if (kind.orEmpty().any { (it as? MenuItem2)?.itemId in done }) mainHandler.post {
                application.notifyUberPollingSucceeded(response, Bundle().apply { putString("REQUEST_CLASS", request.canonicalName) })
            }
        }
        // Decides the next step once per reply: no polled id with a desired state ends polling,
        // otherwise another poll follows after POLL_DELAY_MS. A null reply goes through the same
        // test, so polling carries on while commands are outstanding.
        if (synchronized(this) { polledIds.none { it in desiredStates } }) onPollStopped() else onPollStarted()
    }

    @Synchronized
    private fun untrack(ids: Collection<Int>) {
        // Only leaves the polled set; the commanded state and customer stay, so stateOf then reads
        // the reported partition state or that last command.
        polledIds.removeAll(ids.toSet())
    }

    @Synchronized
    private fun forget(ids: Collection<Int>) {
        // Erases each id from the per-device maps, the polled set and the selection; the bypass
        // sets, zone lists and settings keep it.
        for (id in ids.toList()) {
            desiredStates.remove(id)
            thermostatStates.remove(id)
            customerOfId.remove(id)
            polledIds.remove(id)
            selectedIds.remove(id)
        }
    }

    @Synchronized
    private fun idsOf(customerId: Int): Set<Int> = customerOfId.filterValues { it == customerId }.keys.toSet()

    @Synchronized
    private fun polled(): Set<Int> = polledIds.toSet()

    @Synchronized
    private fun known(): Set<Int> = desiredStates.keys + thermostatStates.keys + customerOfId.keys

    /** The state asked for while the device is polled, else the partition's state in the security system list that the app keeps, else the state last commanded. */
    private fun stateOf(id: Int): Int {
        // Both values are read in one locked step so that the polled flag matches the state read;
        // the cached response is read outside the lock. For id 5 with desiredStates[5] = 2, the
        // answer is 2 while it is polled. Once untracked, it is partition 5's status in the cached
        // security list, say 1, or 2 again if no partition 5 is listed. With no command and no
        // partition, it is -1.
        val (desired, polled) = synchronized(this) { desiredStates[id] to (id in polledIds) }
        return desired?.takeIf { polled }
            ?: application.getResponse(GetSecuritySystemListResponse::class.java)?.armingStates?.firstOrNull { it.id == id }?.status?.value
            ?: desired ?: -1
    }

    /**
     * The id queries in this class answer from the polled set, from its complement in known(), or
     * from whether the polled set is empty.
     */
    override fun getPendingIds(): Set<Int> = polled()
    override fun getCurrentPosition(id: Int): Int = stateOf(id)
    override fun isBusy(): Boolean = polled().isNotEmpty()
    /**
     * Tracking with a null state marks the controller polled without changing its commanded state.
     */
    override fun refreshController(customerId: Int, controllerId: Int, comingFrom: String?) = track(listOf(controllerId), null, customerId)
    override fun getSelectedIds(): Set<Int> = synchronized(this) { selectedIds.toSet() }
    override fun runSchedule(customerId: Int, controllerId: Int, scheduleId: String?, comingFrom: String?) = track(listOf(controllerId), null, customerId)
    override fun getGroupIds(): Set<Int> = synchronized(this) { zoneShades.keys.toSet() }
    override fun stopShades(ids: List<Int>, customerId: Int, comingFrom: String?) = untrack(ids)
    override fun clearSelection() = synchronized(this) { selectedIds.clear() }
    override fun setShadesState(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = select(ids, desiredState, customerId)
    override fun applyShadesState(ids: List<Int>, desiredState: Int, customerId: Int) = select(ids, desiredState, customerId)

    /**
     * The zone list is copied under the lock, so later changes to the caller's list don't reach
     * zoneShades; a second call for the same controller replaces its list.
     */
    override fun moveZones(customerId: Int, controllerId: Int, zoneIds: List<Int>, comingFrom: String?) {
        synchronized(this) { zoneShades[controllerId] = zoneIds.toList() }
        track(listOf(controllerId), null, customerId)
    }

    /**
     * Re-polls every id already recorded for the customer; a customer with none tracks nothing,
     * and poll() finds no new work.
     */
    override fun refreshAll(customerId: Int) = track(idsOf(customerId), null, customerId)
    /**
     * Closing commands state 0, and openShade commands state 1; getClosedIds and getOpenIds split
     * on 0.
     */
    override fun closeShades(ids: List<Int>, customerId: Int, comingFrom: String?) = track(ids, 0, customerId)
    override fun getShadeVersion(id: Int): Int = stateOf(id)
    override fun setShadesPosition(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun setShadesPositionList(ids: ArrayList<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun updateSettings(customerId: Int, extraData: Bundle?) = synchronized(this) { settings[customerId] = extraData }
    override fun getSensorIds(): Set<Int> = polled()
    override fun isSyncing(): Boolean = polled().isNotEmpty()
    override fun setDevicesState(deviceType: Int, ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun pushSettings(customerId: Int, extraData: Bundle?) = updateSettings(customerId, extraData)
    override fun requestRefresh(id: Int, customerId: Int, userRequested: Boolean) = track(listOf(id), null, customerId)
    override fun getOnlineIds(): Set<Int> = known() - polled()
    /**
     * Intersected with the polled set, so only the customer's ids still waiting for their state.
     */
    override fun getCustomerIds(customerId: Int): Set<Int> = idsOf(customerId).intersect(polled())
    override fun syncCustomer(customerId: Int, comingFrom: String?) = refreshAll(customerId)
    /**
     * Never null: a device without a thermostat command gets NoThermostatState.
     */
    override fun getDesiredState(id: Int): ThermostatState = synchronized(this) { thermostatStates[id] } ?: NoThermostatState
    override fun setDesiredStates(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun getShadeLevel(id: Int, customerId: Int): Int = stateOf(id)
    override fun getAllIds(): Set<Int> = known()
    override fun getActiveIds(): Set<Int> = polled()
    override fun getShadeBattery(id: Int): Int = stateOf(id)
    override fun removeShades(ids: List<Int>, customerId: Int) = forget(ids)
    override fun getShadeSignal(id: Int): Int = stateOf(id)
    override fun getShadeTilt(id: Int): Int = stateOf(id)
    override fun setShadesTilt(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun deleteShade(id: Int, customerId: Int) = forget(listOf(id))
    override fun resetShades(ids: List<Int>, customerId: Int, comingFrom: String?) = untrack(ids)
    override fun getFavoriteIds(): Set<Int> = getSelectedIds()
    override fun isConnected(): Boolean = true
    override fun identifyShade(id: Int, customerId: Int, comingFrom: String?) = track(listOf(id), null, customerId)
    /**
     * The first controller whose zone list holds the id, in HashMap order, else -1.
     */
    override fun getShadeRoom(shadeId: Int): Int = synchronized(this) { zoneShades.entries.firstOrNull { shadeId in it.value }?.key } ?: -1
    override fun disconnectAll() = clearAll()
    /**
     * The duration is stored as the desired state, so the poll waits for a reported index equal to
     * it.
     */
    override fun setMoveDuration(customerId: Int, controllerId: Int, desiredDuration: Int, comingFrom: String?) = track(listOf(controllerId), desiredDuration, customerId)
    override fun getUnbypassedIds(): Set<Int> = synchronized(this) { unbypassedIds.toSet() }
    override fun setControllerState(customerId: Int, controllerId: Int, desiredState: Int, comingFrom: String?) = track(listOf(controllerId), desiredState, customerId)
    override fun getShadeFirmware(id: Int): Int = stateOf(id)
    override fun setShadesMode(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun getKnownIds(): Set<Int> = known()
    /**
     * A listener already present is not added twice.
     */
    override fun addListener(delegate: ItemsCallback) = synchronized(this) { if (delegate !in listeners) listeners.add(delegate) }
    override fun loadShades(customerId: Int) = refreshAll(customerId)
    /**
     * Removes only the first match; the trailing Unit makes the lambda return Unit rather than
     * remove's Boolean.
     */
    override fun removeListener(delegate: ItemsCallback) = synchronized(this) { listeners.remove(delegate); Unit }
    override fun getCachedIds(): Set<Int> = known()

    override fun updateBypassedSensors(sensorsIdsToBypass: List<Int>, sensorsIdsToUnbypass: List<Int>, customerId: Int) {
        // An id in both lists ends up in neither set, because each later removal undoes the add:
        // bypass [4] with unbypass [4] leaves 4 in neither.
        synchronized(this) {
            bypassedIds.addAll(sensorsIdsToBypass)
            bypassedIds.removeAll(sensorsIdsToUnbypass.toSet())
            unbypassedIds.addAll(sensorsIdsToUnbypass)
            unbypassedIds.removeAll(sensorsIdsToBypass.toSet())
        }
        // Both lists are polled with no desired state, so any commanded state is kept.
        track(sensorsIdsToBypass + sensorsIdsToUnbypass, null, customerId)
    }

    override fun setDeviceStates(deviceType: Int, ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) = track(ids, desiredState, customerId)
    override fun calibrateShade(id: Int, customerId: Int, comingFrom: String?) = track(listOf(id), null, customerId)
    override fun getShadeMotorType(id: Int): Int = stateOf(id)
    override fun getShadeIndex(id: Int, customerId: Int): Int = stateOf(id)
    override fun getShadeChannel(id: Int): Int = stateOf(id)
    override fun clearCache(customerId: Int) = forget(idsOf(customerId))
    override fun syncShades(customerId: Int) = refreshAll(customerId)
    /**
     * Loaded, like isSynced, means nothing is polled.
     */
    override fun isLoaded(): Boolean = polled().isEmpty()
    override fun resetCustomer(customerId: Int) = clearCache(customerId)
    override fun getOfflineIds(): Set<Int> = polled()
    override fun getBypassedIds(): Set<Int> = synchronized(this) { bypassedIds.toSet() }
    override fun getReadyIds(): Set<Int> = polled()
    override fun requestShades(customerId: Int, comingFrom: String?) = refreshAll(customerId)
    override fun cancelShades(ids: List<Int>) = untrack(ids)
    override fun isRefreshing(): Boolean = polled().isNotEmpty()

    override fun sendCommands(commands: List<out ShadeState>, comingFrom: String?) {
        // Each command is tracked alone, with its shade level as the state and no customer. The
        // device keeps any customer already recorded, which poll() needs in order to start.
        for (command in commands) track(listOf(command.deviceId), command.shadeLevel, null)
    }

    override fun getRunningIds(): Set<Int> = polled()
    override fun getStaleIds(): Set<Int> = polled()

    override fun setShadeState(id: Int, desiredState: ThermostatState?, customerId: Int, comingFrom: String?) {
        // A null state removes the thermostat entry instead of storing null, so getDesiredState
        // falls back to NoThermostatState.
        synchronized(this) { if (desiredState != null) thermostatStates[id] = desiredState else thermostatStates.remove(id) }
        track(listOf(id), null, customerId)
    }

    override fun sendBundle(customerId: Int, extraData: Bundle?) = updateSettings(customerId, extraData)
    override fun isEnabled(): Boolean = application.isLoggedIn()
    override fun getShadeHeight(shadeId: Int): Int = stateOf(shadeId)

    override fun setShadesWithExtras(ids: List<Int>, desiredState: Int?, customerId: Int, comingFrom: String?, extraData: Bundle?) {
        // Settings are stored before tracking; a null desiredState keeps the earlier commanded
        // state.
        updateSettings(customerId, extraData)
        track(ids, desiredState, customerId)
    }

    override fun isUpdating(): Boolean = polled().isNotEmpty()
    /**
     * Polled ids whose commanded state is anything but 0, including ids with no commanded state at
     * all.
     */
    override fun getOpenIds(): Set<Int> = synchronized(this) { polledIds.filter { desiredStates[it] != 0 }.toSet() }
    override fun openShade(id: Int, customerId: Int, comingFrom: String?) = track(listOf(id), 1, customerId)
    override fun getShadeLimit(id: Int): Int = stateOf(id)
    override fun getShadeSpeed(id: Int): Int = stateOf(id)
    /**
     * Only polled ids commanded to 0.
     */
    override fun getClosedIds(): Set<Int> = synchronized(this) { polledIds.filter { desiredStates[it] == 0 }.toSet() }
    override fun getErrorIds(): Set<Int> = polled()
    override fun hasPendingUpdates(): Boolean = polled().isNotEmpty()
    override fun getShadeNames(): Map<Int, String> = emptyMap()

    override fun clearAll() {
        // The lock is held for the whole wipe so no reader sees it half done; listeners,
        // unverified customers and the pollSent flag are kept.
        synchronized(this) {
            desiredStates.clear(); thermostatStates.clear(); customerOfId.clear(); polledIds.clear()
            selectedIds.clear(); bypassedIds.clear(); unbypassedIds.clear(); zoneShades.clear(); settings.clear()
        }
    }

    /** Keeps no light state: the changed lights stand in the application's cached response. */
    override fun notifyLightsChanged() = Unit

    override fun getZoneShades(): Map<Int, List<Int>> = synchronized(this) { HashMap(zoneShades) }
    override fun getMovingIds(): Set<Int> = polled()
    override fun getShadeTemperature(id: Int): Int = stateOf(id)
    override fun isSynced(): Boolean = polled().isEmpty()
    override fun hasController(): Boolean = synchronized(this) { zoneShades.isNotEmpty() }

    override fun verifyCustomer(customerId: Int, isVerify: Boolean) {
        // True removes the customer from the unverified set and false adds it; repeating a call
        // changes nothing.
        synchronized(this) { if (isVerify) unverifiedCustomers.remove(customerId) else unverifiedCustomers.add(customerId) }
    }

    override fun getUnverifiedIds(): Set<Int> = synchronized(this) { unverifiedCustomers.toSet() }
    override fun isAvailable(): Boolean = application.isLoggedIn()
    override fun getStoppedIds(): Set<Int> = known() - polled()
    override fun getHiddenIds(): Set<Int> = getBypassedIds()
    override fun getCustomerShadeIds(customerId: Int): Set<Int> = idsOf(customerId).intersect(polled())
    override fun resetDevices(deviceType: Int, customerId: Int, comingFrom: String?) = untrack(idsOf(customerId))
    /**
     * Reachable means no command is waiting on the id, which includes ids never seen.
     */
    override fun isShadeReachable(id: Int): Boolean = id !in polled()

    /** Commands that also select the devices they move (a later clearSelection drops them). */
    private fun select(ids: List<Int>, desiredState: Int, customerId: Int) {
        // Selected before tracking, so a selection query during the first poll already includes
        // them.
        synchronized(this) { selectedIds.addAll(ids) }
        track(ids, desiredState, customerId)
    }

    private companion object {
        /**
         * The wait between one poll reply and the next request.
         */
        const val POLL_DELAY_MS = 2000L
    }

    /** What [getDesiredState] answers for a device that no thermostat command has set. */
    private object NoThermostatState : ThermostatState {
        override val acSetBack: Double? = null
        override val heaterSetBack: Double? = null
        override val temperatureMode: Int? = null
        override val isOptOutCommand: Boolean = false
    }
}
