/*
 * Presents the account's devices as Android `Control` objects: scenes, locks, garage doors,
 * thermostats and lights. `populateDeviceParamsMap` fetches widget items for each enabled account
 * and turns them into `DeviceControlParams` in `controlsById`. The publisher methods then hand the
 * view's controls to the system. `performAction` sends requests through `controlRequests`. That
 * manager reports back through the listener callbacks, which rebuild the affected controls and
 * push them into the `MutableSharedFlow`s registered in `flowsById`. Both maps are shared, mutable
 * state, reached from coroutines on `Dispatchers.Main` and from those callbacks.
 */
package devicecontrols2

import businessobject.DeviceControlAction
import app.devicecontrol.DeviceControlBooleanAction
import app.devicecontrol.DeviceControlCategory
import app.devicecontrol.DeviceControlFloatAction
import app.devicecontrol.DeviceControlParams
import app.devicecontrol.DeviceControlStatus

import app.analytics5.PendoAnalytics

import android.os.Bundle
import android.service.controls.Control

import app.core2.AlarmAppContract

import app.ui.card.CardItem

import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.model.shared.AlarmException
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse

import controlview.AlarmDeviceControlView

import datarequests.DataRequestManager

import deviceitems.DeviceItem

import devicepreferences.DeviceControlsPreferencesAdapter

import deviceupdates.DeviceItemsListener

import featureflags.FeatureFlag

import java.util.concurrent.Flow

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.jdk9.asPublisher
import kotlinx.coroutines.jdk9.flowPublish
import kotlinx.coroutines.launch

import devicecontrols.DeviceControlsManager
import manager.DeviceControlsManagerImpl
import devicecontrols.WidgetDeviceInclusionData

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager

import app.http.HttpException2

import app.torvavio.RequestClient

import app.security.WebRequest

import responses.BaseResponse

import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import utils.LogUtils

class AlarmDeviceControlPresenterImpl(
    private val application: AlarmAppContract,
    requestProcessor: RequestClient,
    private val accessManager: MultiSystemAccessManager,
    private val view: AlarmDeviceControlView,
    private var preferences: DeviceControlsPreferencesAdapter = defaultPreferences(application, accessManager),
) : DataRequestManager.Listener, DeviceItemsListener {

    /**
     * A `SupervisorJob` keeps one failed child coroutine from cancelling its siblings or the
     * scope. `release` cancels only the children, so the scope can still launch afterwards.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Built with `this` as the callback, so every response and failure from these requests arrives
     * in the listener overrides further down.
     */
    private val controlRequests: DeviceControlsManager = DeviceControlsManagerImpl(
        application,
        requestProcessor,
        callback = this,
        application.repository,
    )

    /**
     * Latest params for each control id, in insertion order because `mutableMapOf` keeps it. It is
     * cleared and refilled on each populate and overwritten entry by entry by every publish path.
     * `performAction` reads it to find the device.
     */
    private val controlsById = mutableMapOf<String, DeviceControlParams>()
    /**
     * Maps a control id to the flow its stateful updates go to. Several ids opened in one
     * `onCreatePublisherFor` call share one flow. Ids that were never found are not registered, so
     * later updates for them go nowhere.
     */
    private val flowsById = mutableMapOf<String, MutableSharedFlow<Control>>()

    /**
     * Changes the light item locally, sends the update, then rebuilds and emits the control right
     * away so the tile reflects the new state without waiting for a response.
     */
    private fun applyLightAction(controlId: String, item: LightItem, action: DeviceControlAction) {
        if (action is DeviceControlBooleanAction) {
            // Before a toggle, a dimmable light at level 0 is set to 100 so that switching it on
            // does not leave it at zero. For example, level 0 becomes 100 and is then toggled;
            // level 40 stays at 40.
            if (item.isDimmable()) {
                item.setLightLevel(item.getLightLevel().takeIf { it != 0 } ?: 100)
            }

            item.setIsOn(!item.isOn())
            controlRequests.updateLight(item.getOwnerCustomerId(), item, false)
        } else {
            // Any action that is not boolean is cast to the float action, so a different action
            // type would throw here. A level of 37.8 becomes 37 through `toInt` and the light is
            // on; a level of 0 turns it off.
            val level = (action as DeviceControlFloatAction).getValue()
            item.setLightLevel(level.toInt())
            item.setIsOn(item.getLightLevel() != 0)
            controlRequests.updateLight(item.getOwnerCustomerId(), item, true)
        }

        // The rebuilt params replace the stored entry under their own id. The control is emitted
        // on the flow registered for the id that was acted on.
        for (control in buildLightControls(listOf(item))) {
            controlsById[control.controlId] = control
            flowsById[controlId]?.tryEmit(view.buildStatefulControl(control))
        }
    }

    init {
        // Runs after the property initializers above it, because Kotlin executes initializers and
        // `init` blocks in declaration order; `controlRequests` is already built by then.
        controlRequests.start()
    }

    private suspend fun populateDeviceParamsMap() {
        // Clearing first drops devices that were removed since the last load. When the user is
        // logged out the map stays empty, so every requested id resolves as unavailable.
        controlsById.clear()

        if (!application.isLoggedIn()) {
            return
        }

        val session = application.getSessionInfo().getSessionId()

        // The culture string is sent only when a session id exists and the device-controls flag
        // passes.
        if (session != null && FeatureFlag.DEVICE_CONTROLS.isEnabled(true))
        {
            val culture = BaseStringUtils.buildCultureString(application.context)
            controlRequests.updateCulture(session, culture)
        }

        for (accountId in preferences.getEnabledCustomerIds()) {
            val smiUserData = WidgetDeviceInclusionData(accessManager, accountId)
            // Accounts whose inclusion data is not available are skipped entirely, so none of
            // their devices get params.
            if (smiUserData.isAvailable()) {
                val items = controlRequests.getWidgetItems(
                    accountId,
                    smiUserData,
                )
                val controls = getControls(items, accountId)
                for (control in controls) {
                    controlsById[control.controlId] = control
                }
            }
        }
    }

    /**
     * Stores every param, but emits only those whose card reports a change in progress, and emits
     * them as in-progress controls. The others are updated silently.
     */
    private fun publishChangedControls(params: ArrayList<DeviceControlParams>) {
        for (param in params) {
            controlsById[param.controlId] = param
            if (param.card.isChanging()) {
                flowsById[param.controlId]?.tryEmit(view.buildInProgressControl(param))
            }
        }
    }

    /**
     * Stores and emits a stateful control for each param. Ids with no registered flow are only
     * stored.
     */
    private fun publishControls(params: List<DeviceControlParams>) {
        for (param in params) {
            controlsById[param.controlId] = param
            flowsById[param.controlId]?.tryEmit(view.buildStatefulControl(param))
        }
    }

    private fun updateControlStatus(
        params: DeviceControlParams,
        accountId: Int,
    ) {
        // A disabled account short-circuits to `STATUS_NOT_FOUND`, skipping the card's own status.
        if (accountId !in preferences.getEnabledCustomerIds()) {
            params.status = DeviceControlStatus.STATUS_NOT_FOUND
            return
        }

        val status =
            when (params.card.getItem().let { it is ThermostatItem || it is ActionSet }) {
                true -> DeviceControlStatus.STATUS_OK

                else -> mapStatusCode(params.card.getStatus() as Int)
            }
        params.status = status
    }

    /**
     * Replaces the adapter for the currently selected customer, so later builds and availability
     * checks read the new enabled accounts and device types.
     */
    fun refreshPreferences() {
        preferences = DeviceControlsPreferencesAdapter(
            application.context,
            accessManager.getSelectedCustomerId(),
            this.isOk(),
        )
    }

    /**
     * If reading the session setting throws an `AlarmException`, the error is logged and device
     * controls are treated as enabled.
     */
    private fun isOk(): Boolean {
        return try {
            application.getSessionInfo().isDeviceControlsEnabled()
        } catch (e: AlarmException) {
            LogUtils.logError(e.message)
            true
        }
    }

    private fun getControlAvailability(
        deviceType: DeviceControlCategory,
        accountId: Int,
    ): Boolean {
        return deviceType in preferences.getEnabledDeviceTypes(accountId)
    }

    /**
     * Concatenation order sets the order in `controlsById`: scenes, locks, garage doors,
     * thermostats, lights. `onCreatePublisherForAllAvailable` lists controls in that same order.
     */
    private fun getControls(items: GetWidgetItemsResponse, accountId: Int): ArrayList<DeviceControlParams> {
        val controls = ArrayList<DeviceControlParams>()
        controls.addAll(buildSceneControls(items.getActionSets(), accountId))
        controls.addAll(buildLockControls(items.getLocks()))
        controls.addAll(buildGarageDoorControls(items.getJalnoLio()))
        controls.addAll(buildThermostatControls(items.getThermostats()))
        controls.addAll(buildLightControls(items.getLights()))
        return controls
    }

    /**
     * Scene ids use the account id passed in. The other builders take the customer id from each
     * card's item.
     */
    private fun buildSceneControls(actionSetsList: ArrayList<ActionSet>, accountId: Int): ArrayList<DeviceControlParams> {
        val controls = ArrayList<DeviceControlParams>()
        controls.addAll(
            view.buildSceneCards(actionSetsList, accountId).map {
                val control =
                    DeviceControlParams(
                        controlId = buildControlId(it.getDeviceId(), accountId),
                        deviceType = DeviceControlCategory.SCENE,
                        card = it,
                        availability = accessManager.getAvailability(accountId),
                        isAvailableToUser = getControlAvailability(DeviceControlCategory.SCENE, accountId),
                    )
                updateControlStatus(control, accountId)
                control
            },
        )
        return controls
    }

    private fun buildGarageDoorControls(garageDoorList: ArrayList<GarageDoorItem>): ArrayList<DeviceControlParams> {
        val controls = ArrayList<DeviceControlParams>()
        // Each card's own customer id drives its control id, its availability lookup and its
        // status, so a list can mix accounts.
        val garageDoorControls = view.buildGarageDoorCards(garageDoorList).map {
            val controlDeviceId = it.getItem().customerId
            val control =
                DeviceControlParams(
                    controlId = buildControlId(it.getDeviceId(), controlDeviceId),
                    deviceType = DeviceControlCategory.GARAGE_DOOR,
                    card = it,
                    availability = accessManager.getAvailability(controlDeviceId),
                    isAvailableToUser = getControlAvailability(DeviceControlCategory.GARAGE_DOOR, controlDeviceId),
                )
            updateControlStatus(control, controlDeviceId)
            control
        }

        controls.addAll(garageDoorControls)
        return controls
    }

    /**
     * Also used by `applyLightAction` with a single item. The id is built from the light id rather
     * than the card's device id.
     */
    private fun buildLightControls(lightsList: List<LightItem>): ArrayList<DeviceControlParams> {
        val controls = ArrayList<DeviceControlParams>()
        val lightControls =
            view.buildLightCards(lightsList).map {
                val controlDeviceId = it.getItem().getOwnerCustomerId()
                val control =
                    DeviceControlParams(
                        controlId = buildControlId(it.getItem().getLightId(), controlDeviceId),
                        deviceType = DeviceControlCategory.LIGHT,
                        card = it,
                        availability = accessManager.getAvailability(controlDeviceId),
                        isAvailableToUser = getControlAvailability(DeviceControlCategory.LIGHT, controlDeviceId),
                    )
                updateControlStatus(control, controlDeviceId)
                control
            }

        controls.addAll(lightControls)
        return controls
    }

    private fun buildLockControls(locksList: ArrayList<LockItem>): ArrayList<DeviceControlParams> {
        val controls = ArrayList<DeviceControlParams>()
        val lockControls =
            view.buildLockCards(locksList).map {
                val controlDeviceId = it.getItem().customerId
                val control =
                    DeviceControlParams(
                        controlId = buildControlId(it.getDeviceId(), controlDeviceId),
                        deviceType = DeviceControlCategory.LOCK,
                        card = it,
                        availability = accessManager.getAvailability(controlDeviceId),
                        isAvailableToUser = getControlAvailability(DeviceControlCategory.LOCK, controlDeviceId),
                    )

                updateControlStatus(control, controlDeviceId)
                control
            }

        controls.addAll(lockControls)
        return controls
    }

    private fun buildThermostatControls(thermostatsList: List<ThermostatItem>): ArrayList<DeviceControlParams> {
        val controls = ArrayList<DeviceControlParams>()
        val thermostatControls =
            view.buildThermostatCards(thermostatsList).map {
                val controlDeviceId = it.getItem().customerId
                val control =
                    DeviceControlParams(
                        controlId = buildControlId(it.getDeviceId(), controlDeviceId),
                        deviceType = DeviceControlCategory.THERMOSTAT,
                        card = it,
                        availability = accessManager.getAvailability(controlDeviceId),
                        isAvailableToUser = false,
                    )
                updateControlStatus(control, controlDeviceId)
                control
            }

        controls.addAll(thermostatControls)
        return controls
    }

    /**
     * Explains why a requested id has no params. The id must contain a colon: "42:7" gives account
     * 7, and an id without a colon throws on the index.
     */
    private fun resolveAvailability(controlId: String): DeviceControlCategory {
        // Control ids have the form "deviceId:customerId".
        val accountId = controlId.split(":")[1].toInt()
        val accessibleAccounts = accessManager.getAccessibleSystems().map { it.getCustomerId() }
        val isLoggedIn = application.isLoggedIn()

        // Checks run in order and the first match wins: logged out, then an account outside the
        // accessible systems, then unavailable inclusion data, then an account not enabled in
        // preferences. If the account passes every check, the device itself is treated as removed.
        return when {
            !isLoggedIn -> DeviceControlCategory.LOGGED_OUT
            accountId !in accessibleAccounts -> DeviceControlCategory.DIFFERENT_ACCOUNT
            !WidgetDeviceInclusionData(accessManager, accountId).isAvailable() -> DeviceControlCategory.LOGGED_OUT
            accountId in accessibleAccounts && accountId !in preferences.getEnabledCustomerIds() -> DeviceControlCategory.SYSTEM_DISABLED
            else -> DeviceControlCategory.REMOVED_DEVICE
        }
    }

    /**
     * Device 42 on account 7 gives "42:7", the form `resolveAvailability` parses.
     */
    private fun buildControlId(deviceId: Long, accountId: Int): String {
        return "$deviceId:$accountId"
    }

    /**
     * Only garage doors and locks are rebuilt from their current items. Other types are left as
     * stored. The rebuilt params go through `publishChangedControls`, so only cards that are
     * mid-change are emitted.
     */
    private fun refreshDeviceState(param: DeviceControlParams) {
        when (param.deviceType) {
            DeviceControlCategory.GARAGE_DOOR -> {
                val item = param.card.getItem() as GarageDoorItem
                val items = arrayListOf(item)
                publishChangedControls(buildGarageDoorControls(items))
            }
            DeviceControlCategory.LOCK -> {
                val item = param.card.getItem() as LockItem
                val items = arrayListOf(item)
                publishChangedControls(buildLockControls(items))
            }

            else -> Unit
        }
    }

    private fun logDeviceControlEvent(deviceType: String, event: String) {
        PendoAnalytics.trackEvent(deviceType, "Device Controls Quick Access Menu", event)
    }

    /**
     * The flow buffers as many controls as ids were requested, up to double that for slow
     * collectors. For 3 ids it keeps 3 in replay, so a subscriber that attaches after the
     * coroutine has emitted still gets all three first states.
     */
    fun onCreatePublisherFor(controlIds: List<String>): Flow.Publisher<Control> {
        val publisher =
            MutableSharedFlow<Control>(
                replay = controlIds.size,
                extraBufferCapacity = controlIds.size,
            )
        // Runs asynchronously, so the publisher is returned before the map is loaded. Values
        // arrive once population finishes.
        scope.launch {
            populateDeviceParamsMap()

            for (controlId in controlIds) {
                val param = controlsById[controlId]
                if (param != null) {
                    flowsById[controlId] = publisher
                    publisher.tryEmit(view.buildStatefulControl(param))
                    continue
                }
                // Ids not found after population get an unavailable control carrying the reason
                // from `resolveAvailability`, and no flow registration.
                publisher.tryEmit(view.buildUnavailableControl(controlId, resolveAvailability(controlId)))
            }
        }
        return publisher.asPublisher()
    }

    /**
     * `flowPublish` is cold: each subscription reloads the map and sends one stateless control per
     * stored param, then completes. Nothing is added to `flowsById`.
     */
    fun onCreatePublisherForAllAvailable(): Flow.Publisher<Control> {
        return flowPublish(Dispatchers.Main) {
            populateDeviceParamsMap()

            for (param in controlsById.values) {
                send(view.buildStatelessControl(param))
            }
        }
    }

    /**
     * Cancels pending coroutines, including a scene's delayed state reset, then releases the
     * request manager.
     */
    fun release() {
        job.cancelChildren()
        controlRequests.release()
    }

    fun performAction(controlId: String, action: DeviceControlAction) {
        // Unknown ids, including any after a populate removed them, are ignored silently.
        val param = controlsById[controlId] ?: return

        when (param.deviceType) {
            DeviceControlCategory.SCENE -> {
                val customerId = param.card.getCustomerId()
                val deviceId = param.card.getDeviceId()
                val actionSetItem = param.card.getItem() as ActionSet
                controlRequests.runScene(customerId, deviceId, actionSetItem.getActionId())

                // Show the in-progress state for a while, then the regular state again.
                scope.launch {
                    flowsById[param.controlId]?.tryEmit(view.buildInProgressControl(param))
                    delay(3000L)
                    flowsById[param.controlId]?.tryEmit(view.buildStatefulControl(param))
                }

                logDeviceControlEvent("Scenes", "Run Scene")
            }
            DeviceControlCategory.LOCK -> {
                // The target is computed from the card's current status before any response. The
                // log label is "Lock" when that target is 2.
                controlRequests.setLockState(param.card.getCustomerId(), param.card.getId(), getTargetState(param.card))

                logDeviceControlEvent(
                    "Locks",
                    if (getTargetState(param.card) == 2) "Lock" else "Unlock",
                )
            }
            DeviceControlCategory.GARAGE_DOOR -> {
                controlRequests.setGarageDoorState(getTargetState(param.card), param.card.getCustomerId(), param.card.getId())

                logDeviceControlEvent(
                    "Garage_Door",
                    if (getTargetState(param.card) == 2) "Garage_Close" else "Garage_Open",
                )
            }
            DeviceControlCategory.LIGHT -> {
                val item = param.card.getItem() as LightItem
                // `action` is forwarded unchanged. `applyLightAction` decides between toggle and
                // level.
                applyLightAction(controlId, item, action)

                logDeviceControlEvent(
                    "Lights",
                    if (getTargetState(param.card) == 2) "Turn_Off" else "Turn_On",
                )
            }
            else -> {}
        }
    }

    /**
     * Swaps status 2 and 3. Any other status gives 0.
     */
    private fun getTargetState(item: CardItem<*>): Int =
        when (item.getStatus()) {
            2 -> 3
            3 -> 2
            else -> 0
        }

    /**
     * Maps a device status code to a [DeviceControlStatus].
     */
    fun mapStatusCode(status: Int): DeviceControlStatus =
        when (status) {
            0 -> DeviceControlStatus.STATUS_DISABLED
            13 -> DeviceControlStatus.STATUS_OFFLINE
            1000001 -> DeviceControlStatus.STATUS_HIDDEN
            else -> DeviceControlStatus.STATUS_OK
        }

    /**
     * Only lock and garage door items are rebuilt; other item types are ignored. Results go out as
     * stateful controls.
     */
    override fun onDeviceItemsChanged(items: List<DeviceItem>) {
        val controls = ArrayList<DeviceControlParams>()
        items.forEach { item ->
            when (item) {
                is LockItem -> controls.addAll(buildLockControls(arrayListOf(item)))
                is GarageDoorItem -> controls.addAll(buildGarageDoorControls(arrayListOf(item)))
            }
        }
        this.publishControls(controls)
    }

    override fun onRequestCancelled(requestClass: String) {}

    override fun <T : WebRequest<*>> onRequestFailed(request: T) {
        // Re-emits the stored stateful control for every known id, replacing any in-progress
        // display left by the failed request.
        controlsById.values.forEach { param ->
            flowsById[param.controlId]?.tryEmit(view.buildStatefulControl(param))
        }
    }

    override fun onRefreshStarted(extraData: Bundle?) {}

    override fun <T : BaseResponse> onResponseUpdated(response: T, extraData: Bundle?) {
        // Handles the same four list responses as `onResponseReceived`. Any other response yields
        // an empty list, so nothing is published.
        val controls = when (response) {
            is GetLocksListResponse -> buildLockControls(response.getLocksList())
            is GetThermostatsListResponse -> buildThermostatControls(response.getThermostatsList())
            is GetLightsListResponse -> buildLightControls(response.getLightsList())
            is GetJalnoLioListResponse -> buildGarageDoorControls(response.getJalnoLioList())
            else -> emptyList()
        }

        this.publishControls(controls)
    }

    override fun <T : BaseResponse> onResponseUnchanged(response: T, extraData: Bundle?) {}

    override fun onRefreshCompleted(extraData: Bundle?) {
        // Update the cards that belong to the accessible systems.
        val refreshedAccounts = accessManager.getAccessibleSystems().map { it.getCustomerId() }

        controlsById.values.forEach { param ->
            if (param.card.getCustomerId() in refreshedAccounts) {
                refreshDeviceState(param)
            }
        }
    }

    override fun <T : BaseResponse> onResponseReceived(response: T, extraData: Bundle?) {
        // Each supported list response is rebuilt into params and emitted as stateful controls.
        // Unsupported response types publish nothing.
        val controls = when (response) {
            is GetLocksListResponse -> buildLockControls(response.getLocksList())
            is GetThermostatsListResponse -> buildThermostatControls(response.getThermostatsList())
            is GetLightsListResponse -> buildLightControls(response.getLightsList())
            is GetJalnoLioListResponse -> buildGarageDoorControls(response.getJalnoLioList())
            else -> emptyList()
        }

        this.publishControls(controls)
    }

    override fun <T : WebRequest<*>> onHttpRequestFailed(request: T, httpException: HttpException2) {}

    companion object {
        /**
         * The default for the constructor's `preferences` parameter. It builds the adapter for the
         * selected customer with the same fallback as `isOk`, because an instance method cannot
         * run before the object exists.
         */
        fun defaultPreferences(
            application: AlarmAppContract,
            accessManager: MultiSystemAccessManager,
        ): DeviceControlsPreferencesAdapter {
            return DeviceControlsPreferencesAdapter(
                application.context,
                accessManager.getSelectedCustomerId(),
                try {
                    application.getSessionInfo().isDeviceControlsEnabled()
                } catch (e: AlarmException) {
                    LogUtils.logError(e.message)
                    true
                },
            )
        }
    }
}
