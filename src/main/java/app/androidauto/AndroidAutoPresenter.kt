package app.androidauto

import android.os.Bundle
import alarm.car.device.AlarmCarDeviceScreen
import alarm.car.device.AlarmCarDeviceScreenData
import androidauto.AndroidAutoController
import androidauto.DoorAndSceneController
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import app.dashboard.items.GarageDoorListItem
import app.garage.GarageDoorItemFactory
import app.garage.GarageStatuses
import app.items.GarageDoorOfflineItemFactory
import app.permissions.gates.ExecuteActionsFeatureGate
import app.permissions.gates.MobileOfflineStatusGate
import app.permissions6.JalnoLioRationaleCheck
import app.threading.MainThreadExecutor
import app.threading.MainThreadHandler2
import app.ui.card.PresentableParams
import app.util2.AnalyticsEvents
import app.util2.ParcelableWrapper
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.webservice.response.DeleteActionSetResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.android.webservice.response.SaveActionSetResponse
import permissions6.PermissionCheck
import androidauto2.AndroidAutoItemModel
import androidauto2.AndroidAutoPreferences

/**
 * Presenter for the car device screen. It builds one list of scenes, garage doors and a select-all
 * entry from cached responses and saved selections, then renders it to the view.
 */
internal class AndroidAutoPresenter (
    screenData: AlarmCarDeviceScreenData,
    private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    client: DoorAndSceneController? = null,
    private val preferencesAdapter: AndroidAutoPreferences = AndroidAutoPreferences(screenData.alarmApplication.context),
    private val parcelableCopier : ParcelableWrapper = ParcelableWrapper()
) : AlarmScreenPresenter<AlarmCarDeviceScreen, DoorAndSceneController> {

    /**
     * The alarm application interface, provides access to all the application data.
     */
    private val dataStore : AlarmAppContract = screenData.alarmApplication
    private val presentableFactory : GarageStatuses = screenData.garageDoorResources
    private val carDeviceStrings : AlarmCarDeviceStrings = screenData.strings
    override val view: AlarmCarDeviceScreen = screenData.screen

    /**
     * A handler to run tasks on the UI thread.
     */
    private val handler : MainThreadExecutor = MainThreadHandler2()

    /**
     * Scenes that have been ran and are pending refresh of results
     */
    private val pendingSceneIds = mutableSetOf<Long>()

    /**
     * The web request client to be used with the presenter.
     */
    private var client : DoorAndSceneController? = client

    /**
     * Created on first access and stored in client, so a controller passed to the constructor is
     * used as is and at most one is built.
     */
    override val presenter: DoorAndSceneController
        get() = client ?: AndroidAutoController(dataStore, requestProcessor = SessionManager2(), this, dataStore.repository).also {client = it}

    /**
     * A list of all the items to render.
     */
    private val items = mutableListOf<Any>()

    /**
     * Pending refresh; true if dependencies updated; false if not updated.
     */
    private var refreshPending = false

    /**
     * Toggles the state of the garage door with the specified ID.
     */
    fun toggleGarageDoor(garageDoorId: Int) {

        // Get the presentable with the matching object ID
        val presentable = items.firstOrNull { it is GarageDoorListItem && it.id == garageDoorId } as? GarageDoorListItem ?: return

        // Skip garage doors whose status does not allow toggling
        if (presentable.getModel() == 0 || presentable.getModel() == 1000001)
            // Models 0 and 1000001 return before any request or analytics is sent.
            return

        //Determine the garage door state
        val state =
            if (presentable.getModel() == 3)
                // Model 3 sends state 2 and every other togglable model sends 3, which the
                // analytics event below labels "Open".
                2
            else
                3
        // Only doors currently held in items can be toggled, and the ID comes from that item.
        presenter.setGarageDoorState(getSystemId(), presentable.id, state)
        // Track toggle change
        PendoAnalytics.trackLocationEvent(
            "Garage Doors", "Android Auto", if (state == 3) "Open" else "Close")
    }

    /**
     * Runs the scene with the specified ID.
     * @param sceneId The object id of the scene
     * @param sceneType The scene type of scene
     */
    fun runScene(sceneId: Long, sceneType: Int) {
        // Analytics is tracked before the lookup, so an ID missing from items still records an
        // event.
        AnalyticsEvents.trackSceneChange(sceneType, "Android Auto", "Run Scene")

        val scene = items.firstOrNull { it is ActionSet && it.actionSetId == sceneId } as? ActionSet
        if (scene == null) return
        // While the ID is in pendingSceneIds, renderItems draws the scene as a message item with
        // an empty status instead of a runnable scene.
        pendingSceneIds.add(scene.actionSetId)

        // Invoke client to run scene
        presenter.executeScene(getSystemId(), scene.actionSetId, scene.type)

        // After 3000 ms the pending mark is cleared whether or not the request has finished.
        // Running the same scene twice posts two removals, and the first one clears the mark.
        handler.postDelayed2({
            removeScene(scene)
        }, 3000)
        // Refreshes at once so the pending state shows immediately.
        view.refresh()
    }

    /**
     * Clears the pending state of the scene and refreshes the view.
     */
    fun removeScene(scene: ActionSet) {
        // Removing an ID that is not pending changes nothing, but the view is still refreshed.
        pendingSceneIds.remove(scene.actionSetId)
        view.refresh()
    }

    /**
     * A save only sets the flag. The rebuild then waits for the next action set list response. A
     * delete only rechecks the rendered scenes. Any other response refreshes the view.
     */
    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is GetActionSetsResponse -> refreshIfPending()
            is DeleteActionSetResponse -> validateSelectedScenes()
            is SaveActionSetResponse -> refreshPending = true
            else -> view.refresh()
        }
    }

    /**
     * Each call clears and refills items. The empty message is set from the cache before the items
     * are rebuilt.
     */
    fun updateView() {
        updateEmptyMessage()
        rebuildItems()
        renderItems()
    }

    /**
     * Draws each item to the view.
     */
    private fun renderItems() {
        // Anything that is neither a scene nor a door is the select-all model, and it renders as
        // the settings item.
        items.forEach {
            //render scenes
            if (it is ActionSet) {
                if (pendingSceneIds.contains(it.actionSetId)) {
                    view.addMessageItem(it.actionSetName, "")
                } else {
                    view.addScene(it)
                }
            }
            //render presentables
            else if (it is GarageDoorListItem) {
                // Message-only doors show their description and status text instead of a device
                // row.
                if (it.isBadged()) {
                    view.addMessageItem(
                        it.deviceDescription,
                        it.getDescription()
                    )
                } else {
                    view.addDevice(it)
                }
            }
            //render the settings item
            else {
                view.addSettingsItem()
            }
        }
    }

    private fun getSystemId(): Int {
        return multiSystemAccessManager.getCustomerCount()
    }

    /**
     * The flag is cleared first, so one save leads to at most one rebuild. The screen refreshes
     * only if the rebuilt list is not equal to the previous one.
     */
    private fun refreshIfPending() {
        if (refreshPending) {
            refreshPending = false
            // Snapshot taken before rebuildItems clears items in place.
            val oldItems = items.toList()
            rebuildItems()
            if (oldItems != items) {
                refreshScreen()
            }
        }
    }

    private fun refreshScreen() {
        view.showLoadingScreen()
        view.refresh()
    }

    /**
     * Validates the selected scenes still exist. Refreshes the screen if not, otherwise does nothing.
     */
    private fun validateSelectedScenes() {
        // Scenes are compared by actionSetId. The first selected scene missing from the cache
        // triggers a single refresh.
        val supportedScenes = getSupportedScenes()
        val selectedScenes = items.filterIsInstance<ActionSet>()
        // Refresh if any selected scene is no longer among the supported scenes
        for (selectedScene in selectedScenes) {
            //Scene has been deleted, requires refresh
            if (!supportedScenes.map { it.actionSetId }.contains(selectedScene.actionSetId)) {
                refreshScreen()
                break
            }
        }
    }

    /**
     * Updates the empty message depending on whether any scenes or garage doors are available.
     */
    private fun updateEmptyMessage() {
        // noAvailableDevices applies only when the cache has neither local scenes nor supported
        // doors. Otherwise noSelectedDevices applies.
        view.setEmptyMessage(
            if (getSupportedScenes().isEmpty() && getSupportedJalnoLio().isEmpty())
                carDeviceStrings.noAvailableDevices
            else
                carDeviceStrings.noSelectedDevices
        )
    }

    /**
     * Populates the list of view items to render.
     */
    private fun rebuildItems() {
        // Null means no saved selections for this ID, so defaults are used. An empty list is not
        // null and yields no items.
        val androidAutoSelections = preferencesAdapter.getAndroidAutoItems(getSystemId())
        val supportedJalnoLio = getSupportedJalnoLio()
        val supportedScenes = getSupportedScenes()

        // Cleared before either path fills it, so no stale entries remain.
        items.clear()

        if (androidAutoSelections == null) {
            populateDefaultItems(supportedScenes, supportedJalnoLio)
            return
        }

        addAndroidAutoItems(androidAutoSelections, supportedScenes, supportedJalnoLio)
    }

    /**
     * Populates the default list of items.
     */
    private fun populateDefaultItems(supportedScenes: List<ActionSet>?, supportedJalnoLio: List<GarageDoorItem>?) {
        // The default list holds every scene of type 1 or 2 and every enabled door, each gated by
        // its permission.
        if (this.hasPermission(ExecuteActionsFeatureGate()))
            items.addAll(filterSupportedScenes(supportedScenes))

        if (this.hasPermission(JalnoLioRationaleCheck()))
            items.addAll(createGarageDoorPresentables(supportedJalnoLio))

        // Select-all is also added when scenes exist but none pass the type filter. For example,
        // two local scenes of type 3 with the execute gate give a list holding only select-all.
        if (items.isNotEmpty() || (this.hasPermission(ExecuteActionsFeatureGate()) && !supportedScenes.isNullOrEmpty()))
            addSelectAllItem(true)
    }

    /**
     * @return The list of garage doors that are supported on Android Auto.
     */
    private fun getSupportedJalnoLio(): List<GarageDoorItem> {
        // A missing cached response gives an empty list. This keeps doors that support Android
        // Auto and are not enabled.
        return dataStore.getCachedResponse(GetJalnoLioListResponse::class.java)?.jalnoLio?.filter {
            return@filter it.supportsAndroidAuto && !it.isEnabled()
        } ?: emptyList()
    }

    /**
     * @return The list of local scenes.
     */
    private fun getSupportedScenes(): List<ActionSet> {
        // Only local scenes are kept. The list is empty when nothing is cached.
        return dataStore.getCachedResponse(GetActionSetsResponse::class.java)?.actionSets?.filter {
            it.isLocal
        } ?: emptyList()
    }

    /**
     * Method to add android auto items into the options list
     * @param androidAutoItems The list of android auto settings.
     * @param supportedScenes The list of available scenes.
     * @param supportedJalnoLio The list of available garage doors
     */
    private fun addAndroidAutoItems(
        androidAutoItems : List<AndroidAutoItemModel>,
        supportedScenes: List<ActionSet>?,
        supportedJalnoLio: List<GarageDoorItem>?
    ){
        // Only selected preferences are used, in saved order. Unknown device types are ignored.
        for (pref in androidAutoItems.filter { it.isSelected }){
            when(pref.deviceType){
                SCENE_TYPE -> { addSceneItem(pref, supportedScenes)}
                GARAGE_DOOR_TYPE -> { addGarageDoorItem(pref, supportedJalnoLio)}
                SELECT_ALL_TYPE -> {
                    // A saved list holding only the select-all entry adds nothing.
                    if (androidAutoItems.size > 1)
                        addSelectAllItem(pref.isSelected)
                }
            }
        }
    }

    /**
     * Adds a scene to the list of items based on the given preference.
     * @param sceneItem The scene settings.
     * @param supportedScenes The available scenes.
     */
    private fun addSceneItem(
        sceneItem : AndroidAutoItemModel,
        supportedScenes : List<ActionSet>?
    ){
        // Selections whose scene is no longer supported are skipped, as are copies that are not an
        // ActionSet.
        val item = supportedScenes?.firstOrNull { it.actionSetId == sceneItem.id } ?: return
        (parcelableCopier.copyParcelable(item) as? ActionSet)?.let { items.add(it) }
    }

    /**
     * Adds a garage door presentable to the list of items based on the given preference.
     *
     * @param garageDoorItem The garage door settings.
     * @param supportedJalnoLio The available garage doors.
     */
    private fun addGarageDoorItem(
        garageDoorItem : AndroidAutoItemModel,
        supportedJalnoLio : List<GarageDoorItem>?
    ){
        // Selections whose door is not in the supported list are skipped.
        val garageDoor = supportedJalnoLio?.find { it.id.toLong() ==  garageDoorItem.id} ?: return
        items.add(createPresentableFactory().createItem(garageDoor))
    }

    /**
     * Adds the select all item to the list of items based on the given preference.
     *
     * @param isSelected The header item is selected
     */
    private fun addSelectAllItem(isSelected : Boolean) {
        // Fixed ID -1 and type -1 keep this entry distinct from scene type 0 and door type 36.
        items.add(AndroidAutoItemModel(selectAllItemId, isSelected, SELECT_ALL_TYPE))
    }

    /**
     * @return True if the user has the provided permission; false otherwise.
     */
    private fun hasPermission(permission: PermissionCheck): Boolean {
        return multiSystemAccessManager.checkPermission(permission)
    }

    /**
     * Keeps the scenes of type 1 or 2 and returns copies of them.
     */
    private fun filterSupportedScenes(allScenes: List<ActionSet>?): List<ActionSet> {
       // Null input gives an empty list. Copies that are not an ActionSet are dropped.
       return (allScenes ?: emptyList())
            .filter { it.type == 1 || it.type == 2 }
            .mapNotNull { (parcelableCopier.copyParcelable(it) as? ActionSet) }
    }

    /**
     * Only presentables reporting isEnabled are kept. The role permission is checked twice, once
     * for the factory and once for the params.
     */
    private fun createGarageDoorPresentables(
        supportedJalnoLio: List<GarageDoorItem>?
    ): ArrayList<GarageDoorListItem> {
        // Null input is passed on to createPresentableList as null.
        val items = supportedJalnoLio?.toCollection(ArrayList())
        return GarageDoorItemFactory.create(
            dataStore,
            hasWritePermission = hasPermission(JalnoLioRationaleCheck()),
            hasOfflineStatusPermission = hasPermission(MobileOfflineStatusGate()))
            .createPresentableList(
                items,
                PresentableParams(
                    isClickable = hasPermission(JalnoLioRationaleCheck()),
                    resources = presentableFactory
                )
            )
            .filter { it.isEnabled }
            .toCollection(ArrayList())
    }

    /**
     * A new factory is built per call, so its permission checks reflect the current state.
     */
    private fun createPresentableFactory() : GarageDoorOfflineItemFactory =
        GarageDoorItemFactory.createStatus(
            dataStore,
            hasWritePermission = this.hasPermission(JalnoLioRationaleCheck()),
            hasOfflineStatusPermission = this.hasPermission(MobileOfflineStatusGate()))

    /**
     * These codes are matched against AndroidAutoItemModel.deviceType.
     */
    companion object {
        private const val SCENE_TYPE = 0
        private const val GARAGE_DOOR_TYPE = 36
        private const val SELECT_ALL_TYPE = -1

        private const val selectAllItemId = -1L
    }
}
