package com.lorvirio.alarmmobile.android.feature.video.doorbell.presenter

import android.os.Bundle
import android.os.Parcelable

import app.permissions.gates.BleVideoRecoveryFeatureGate
import app.permissions.gates.StateOfChargeGate
import app.permissions.gates.VideoBatteryStatusGate
import app.permissions.gates.VideoSettingsRedesignGate

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetElnoRelReadersListResponse
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.video.doorbell.view.DoorbellItemsView
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.android.webservice.response.RecordNowResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.torvavio.RequestClient as RequestProcessor

import app.model2.MenuItem2

import arming.ArmingState

import app.device.ItemButtonImageAndStatusModel

import app.video.clips.DeviceStatusProvider
import app.video.clips.DeviceStatusResolver
import app.video.clips.TroubleMapper

import app.util2.AnalyticsEvents
import app.util2.AppInfo

import app.devices.ui.BatteryStatus

import app.webservice.coroutine.ResponseBase

import app.util4.Logger2

import app.ambient.data.SystemGroupStore

import app.shades.ShadeRepository

import app.feature.devicecontrol.DeviceCommands2
import app.feature.devicecontrol.DeviceCommandsImpl

import app.core2.AlarmAppContract

import app.camera2.CameraMember

import intercom4.BmxActions
import intercom4.getItemIdsWithCamera

/**
 * Presenter for the items shown together with a doorbell
 */
class DoorbellItemsPresenterImpl(
        application: AlarmAppContract,
        msaManager: SystemGroupStore,
        requestProcessor: RequestProcessor,
        private val uberPollingManager: ShadeRepository,
        private val intercomAnalyticsLogger: BmxActions
) : AlarmPresenterImpl<DoorbellItemsView, DeviceCommands2>(application, msaManager, requestProcessor), DoorbellItemsPresenter {
    /**
     * Everything in this companion object is shared by all presenter instances and outlives any
     * single one. onDestroy clears the stored items, intercom readers and all pending maps, so
     * nothing stays from one screen to the next.
     */
    companion object {
        /**
         * List of doorbell panel items by item type
         * (18 partitions, 21 locks, 28 lights, 36 garage doors, 73 readers, 108 ElnoRel readers)
         */
        private val itemsByType: MutableMap<Int, ArrayList<out MenuItem2>> = mutableMapOf()

        /**
         * List of intercom readers
         */
        private var intercomReaders: List<IntercomReaderItem> = mutableListOf()

        /**
         * Pending reader state
         */
        private val pendingReaderStates = hashMapOf<Int, Int>()

        /**
         * Pending garage door state
         */
        private val pendingGarageDoorStates = hashMapOf<Int, Int>()

        /**
         * Pending lock state
         */
        private val pendingLockStates = hashMapOf<Int, Int>()

        /**
         * Pending ElnoRel reader state
         */
        private val pendingButterflyReaderStates = hashMapOf<Int, Int>()

        /**
         * Pending partition state
         */
        private val pendingPartitionStates = hashMapOf<Int, ArmingState>()

        /**
         * Interactor
         */
        private fun createInteractor(
                msaManager: SystemGroupStore,
                impl: DoorbellItemsPresenterImpl
        ): DeviceStatusResolver = DeviceStatusResolver(msaManager, impl.uberPollingManager)
    }

    /**
     * Flag to track if all of a user's items have been loaded
     */
    private var dataLoaded = false

    /**
     * Interactor
     */
    private val lazyInteractor = lazy { createInteractor(msaManager, this) }

    /**
     * Interactor
     */
    private val interactor: DeviceStatusProvider by lazyInteractor

    /**
     * The component receives this presenter, together with the application and request processor.
     */
    override fun createComponent(): DeviceCommands2 = DeviceCommandsImpl(mAlarmApplication, mRequestProcessor, this)

    override fun selectDevice(deviceId: Int) {
        // With no issues response the list is empty. A null from the mapper means no action sheet
        // is shown.
        val allTroubleItems = mAlarmApplication.getResponse(BrivoFenResponse::class.java)?.getTroubleItems().orEmpty()
        TroubleMapper.getTroubleDisplay(allTroubleItems, deviceId)?.let { troubleItemActionSheet ->
            view?.showTroubleItemActionSheet(troubleItemActionSheet)
        }
    }

    override fun removeReader(itemId: Int) {
        AnalyticsEvents.trackBrireVoScreen("Buzz_Open")
        // Readers take the buzz-open path, which triggers only the one reader.
        if (promptSelection(73, arrayListOf(itemId), true)) {
            sendBuzzOpen(itemId)
        }
    }

    override fun onCommandRequested(type: Int, requestCode: Int) {
        // An unknown type shows nothing. Only Parcelable entries are passed, since the view gets a
        // Parcelable list.
        itemsByType[type]?.let { items ->
            val parcelableItems = items.filterIsInstanceTo(ArrayList<Parcelable>())
            val title = interactor.getItemTypeTitle(type)
            view?.showItemList(parcelableItems, type, title)
        }
    }

    override fun onReaderSelected(itemId: Int) {
        // Track opening doorman
        intercomAnalyticsLogger.openBuzz()
        openReader(itemId)
    }

    override fun onRecordNowClicked() {
        model?.recordNow()
    }

    override fun loadItems() {
        model?.requestItems()
    }

    override fun onDestroy() {
        clearReaderItems()
        itemsByType.clear()
        intercomReaders = mutableListOf()
        pendingReaderStates.clear()
        pendingGarageDoorStates.clear()
        pendingLockStates.clear()
        pendingButterflyReaderStates.clear()
        pendingPartitionStates.clear()
    }

    override fun <T : ResponseBase> showWebServiceResult(responseObj: T, extraData: Bundle?) {
        // The base class handles the response first, and then the type-specific handling below
        // runs.
        super.showWebServiceResult(responseObj, extraData)

        if (responseObj is GetLightsListResponse) {
            onLightsLoaded(responseObj.lightsList)
        } else if (responseObj is GetElnoRelReadersListResponse) {
            onButterflyReadersLoaded(responseObj.readers)
        } else if (responseObj is GetReadersListResponse) {
            onReadersLoaded(responseObj.readers)
        } else if (responseObj is GetJalnoLioListResponse) {
            onJalnoLioLoaded(responseObj.jalnoLio)
        } else if (responseObj is GetLocksListResponse) {
            onLocksLoaded(responseObj.locks)
        } else if (responseObj is GetSecuritySystemListResponse) {
            onArmingStatesLoaded(responseObj.armingStates)
        } else if (responseObj is GetDoorbellAssociatedItemsResponse) {
            // The combined response fills all six types in one pass. Only this branch updates the
            // add button, and only once dataLoaded is set.
            onLightsLoaded(responseObj.lightItems)
            onReadersLoaded(responseObj.readerItems)
            onJalnoLioLoaded(responseObj.garageDoorItems)
            onLocksLoaded(responseObj.lockItems)
            onArmingStatesLoaded(responseObj.armingStateItems)
            onButterflyReadersLoaded(responseObj.otherReaderItems)
            updateHasItems()
        } else if (responseObj is RecordNowResponse) {
            onRecordNowResult(responseObj.didSeamlesslyLogin)
        } else if (responseObj is GetIntercomReadersListResponse) {
            onIntercomReadersLoaded(responseObj)
        }

        // This runs after every response, including types not handled above.
        view?.hideItems()
    }

    /**
     * Determines what to do when record now performed
     *
     * @param isSuccess Whether or not the request succeeded
     */
    private fun onRecordNowResult(isSuccess: Boolean) {
        if (isSuccess) {
            view?.showEmptyState()
        } else {
            view?.showNoItems()
        }
    }

    /**
     * Processes garage door items
     *
     * @param garageDoorItems garage door items from response
     */
    private fun onJalnoLioLoaded(garageDoorItems: ArrayList<GarageDoorItem>) {
        itemsByType[36] = garageDoorItems

        for (garageDoorItem in garageDoorItems) {
            val pendingGarageDoorState = pendingGarageDoorStates[garageDoorItem.itemId]
            val garageDoorState = garageDoorItem.garageDoorStatus
            // A pending entry is cleared only when the loaded item reports exactly the requested
            // state. A mismatch or an item absent from the list keeps the entry until a later list
            // confirms it.
            if (pendingGarageDoorState == null || pendingGarageDoorState != garageDoorState) {
                continue
            }

            view?.showItemStatus(36, garageDoorItem.name, garageDoorItem.index)

            pendingGarageDoorStates.remove(garageDoorItem.itemId)
        }

        refreshItemInfo(36)
    }

    /**
     * Processes intercom readers
     *
     * @param response the api response
     */
    private fun onIntercomReadersLoaded(response: GetIntercomReadersListResponse) {
        // We have the intercom readers with associated cameras saved, apply them
        // to the new response. If a reader is still present, keep its associated cameras.
        intercomReaders = if (intercomReaders.isNotEmpty()) {
            // Readers are matched by id against the previous list. A reader still present keeps
            // its saved associated cameras and falls back to its own only when none were saved.
            // Readers missing from the new response are dropped, and new ones arrive with their
            // own cameras.
            response.readers.map { newReader ->
                val existingReader = intercomReaders.firstOrNull { it.id == newReader.id }
                IntercomReaderItem(
                    id = newReader.id,
                    customerId = newReader.customerId,
                    intercomReaderType = newReader.intercomReaderType,
                    associatedCameraItems = existingReader?.associatedCameraItems
                            ?: newReader.associatedCameraItems
                )
            }
        } else {
            // The first response is copied as-is, including each reader's own associated cameras.
            ArrayList(response.readers)
        }

        refreshReaderInfo()
    }

    /**
     * Processes ElnoRel readers
     *
     * @param readerItems ElnoRel reader items
     */
    private fun onButterflyReadersLoaded(readerItems: ArrayList<ReaderItem>) {
        itemsByType[108] = readerItems

        for (readerItem in readerItems) {
            val pendingReaderState = pendingButterflyReaderStates[readerItem.itemId]
            val readerPosition = readerItem.position

            if (pendingReaderState == null || pendingReaderState != readerPosition) {
                continue
            }

            view?.showItemStatus(108, readerItem.name, readerItem.index)

            pendingButterflyReaderStates.remove(readerItem.itemId)
        }

        refreshItemInfo(108)
    }

    /**
     * Processes light items
     *
     * @param lightItems light items from response
     */
    private fun onLightsLoaded(lightItems: List<LightItem>) {
        // The items are copied, because the map stores ArrayList values and the parameter is a
        // plain List.
        itemsByType[28] = ArrayList(lightItems)
        // Like every other type, refreshItemInfo removes the light type when the list is empty.
        refreshItemInfo(28)
    }

    /**
     * Processes lock items
     *
     * @param lockItems lock items from response
     */
    private fun onLocksLoaded(lockItems: ArrayList<LockItem>) {
        itemsByType[21] = lockItems

        for (lockItem in lockItems) {
            val pendingLockState = pendingLockStates[lockItem.itemId]
            val lockState = lockItem.state
            if (pendingLockState == null || pendingLockState != lockState) {
                continue
            }

            view?.showItemStatus(21, lockItem.name, lockItem.index)

            pendingLockStates.remove(lockItem.itemId)
        }
        refreshItemInfo(21)
    }

    /**
     * Processes reader items
     *
     * @param readerItems reader items
     */
    private fun onReadersLoaded(readerItems: ArrayList<ReaderItem>) {
        itemsByType[73] = readerItems

        for (readerItem in readerItems) {
            val pendingReaderState = pendingReaderStates[readerItem.itemId]
            val readerPosition = readerItem.position
            if (pendingReaderState == null || pendingReaderState != readerPosition) {
                continue
            }

            view?.showItemStatus(73, readerItem.name, readerItem.index)
            pendingReaderStates.remove(readerItem.itemId)
        }

        refreshItemInfo(73)
    }

    /**
     * Loads up Security Partitions and syncs with server
     *
     * @param securityPartitions - security system item to get armed state
     */
    private fun onArmingStatesLoaded(securityPartitions: ArrayList<ArmingStateItem>) {
        itemsByType[18] = securityPartitions

        for (securityPartition in securityPartitions) {
            // Unlike the other types, this is one equality test. A partition with a matching
            // pending state gets its status shown, and the entry is dropped.
            if (pendingPartitionStates[securityPartition.itemId] == securityPartition.status) {
                view?.showItemStatus(18, securityPartition.name, securityPartition.index)
                pendingPartitionStates.remove(securityPartition.itemId)
            }
        }
        refreshItemInfo(18)
    }

    /**
     * Only types already stored are refreshed, so a type never loaded is neither shown nor
     * removed.
     */
    override fun refreshAllItemInfo() {
        itemsByType.keys.forEach { refreshItemInfo(it) }
    }

    /**
     * Refreshes information about intercom readers and list button UI.
     */
    private fun refreshReaderInfo() {
        // A polling status takes priority. The saved intercom readers are resolved only when the
        // interactor reports none.
        val intercomReaderItems = interactor.getPollingStatus(73)
                ?: interactor.resolveStatus(73, intercomReaders)

        intercomReaderItems?.let {
            handleEmptyItemInfo(it)
        }
    }

    /**
     * Refreshes information about regular items and shows UI update.
     */
    private fun refreshItemInfo(itemType: Int) {
        val items = itemsByType[itemType]
        // A type that is missing or has no items is removed from the view, and no status is
        // resolved for it.
        if (items.isNullOrEmpty()) {
            view?.removeItemType(itemType)
            return
        }

        // Lights skip polling status and go through resolveLightStatus with only the LightItem
        // entries. Every other type prefers a polling status and only then resolves from the
        // stored items.
        if (itemType != 28) {
            interactor.getPollingStatus(itemType)
                    ?: interactor.resolveStatus(itemType, itemsByType[itemType].orEmpty())
        } else {
            interactor.resolveLightStatus(itemsByType[28]?.filterIsInstance<LightItem>().orEmpty())
        }?.let {
            showItemInfo(it)
        }
    }

    override fun onDeviceMacSelected(mac: String) {
        model?.pairDevice(mac)
    }

    override fun sendAccessCommand(itemType: Int, selectedIds: ArrayList<Int>, wasAnnounced: Boolean) {
        when (itemType) {
            21 -> sendLockCommand(selectedIds, 3)
            // first() needs a non-empty list. An empty selection throws NoSuchElementException
            // here instead of going through hasSelection.
            108 -> openReader(selectedIds.first())
            // An announced reader gets a buzz open of its first id. Otherwise all selected readers
            // get state 3.
            73 -> if (wasAnnounced) sendBuzzOpen(selectedIds.first()) else sendReaderCommand(selectedIds, 3)
            36 -> sendGarageDoorCommand(selectedIds, 3)
        }
    }

    /**
     * Sends buzz open action for reader id
     *
     * @param readerId the reader id to open
     */
    private fun sendBuzzOpen(readerId: Int) {
        val selectedReaders = arrayListOf(readerId)
        if (hasSelection(73, selectedReaders)) {
            model?.triggerReader(readerId)
        }
    }

    /**
     * Checks that at least one item is selected, otherwise tells the view about the item type
     *
     * @param panelType the type of items to care about
     * @param selectedIds the ids of those items
     * @return true if there is at least one selection
     */
    private fun hasSelection(panelType: Int, selectedIds: ArrayList<Int>): Boolean {
        // With no selection, the list of that type is shown instead of sending a command.
        if (selectedIds.isEmpty()) {
            view?.showItemsOfType(panelType)
            return false
        }
        return true
    }

    override fun openJalnoLio(garageDoorIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Garage_Open")
        if (promptSelection(36, garageDoorIds, false)) {
            sendGarageDoorCommand(garageDoorIds, 3)
        }
    }

    override fun closeJalnoLio(garageDoorIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Garage_Close")
        sendGarageDoorCommand(garageDoorIds, 2)
    }

    /**
     * Sends the desired state for the selected garage doors
     *
     * @param garageDoorIds the list of selected garage doors
     * @param state the desired garage door state
     */
    private fun sendGarageDoorCommand(garageDoorIds: ArrayList<Int>, state: Int) {
        if (!hasSelection(36, garageDoorIds)) return

        // The pending state is recorded before the request goes out. That way the next garage door
        // list can recognise the requested state as reached.
        markPendingStates(garageDoorIds, 36, state)

        model?.setGarageDoorState(garageDoorIds, state)
    }

    override fun turnOffLights(lightIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Lights_Off")
        sendLightCommand(lightIds, 2)
    }

    override fun turnOnLights(lightIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Lights_On")
        sendLightCommand(lightIds, 3)
    }

    /**
     * Sets all the selected lights to the desired state
     *
     * @param selectedLights the lights to select
     * @param state the light state to set
     */
    private fun sendLightCommand(selectedLights: ArrayList<Int>, state: Int) {
        if (!hasSelection(28, selectedLights)) return
        // hasSelection checks the ids, not the matched lights. Ids with no loaded LightItem are
        // dropped here, so setLights can receive an empty list.
        val itemsToSet = getSelectedLights(selectedLights)
        applyLightState(itemsToSet, state)
        model?.setLights(itemsToSet)
    }

    /**
     * Sets the lights on or off
     *
     * @param desiredState the desired state of the item
     */
    private fun applyLightState(filteredItems: List<LightItem>, desiredState: Int) {
        filteredItems.forEach {
            // Only state 3 turns a light on, and any other value turns it off. The item is changed
            // in place, so the stored list reflects it before any response.
            it.lightOnState = desiredState == 3
            it.lightStateSet = true
        }
    }

    /**
     * Sends a lock on the selected readers
     *
     * @param readerIds the selected readers
     */
    override fun lockReaders(readerIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("AC_Lock")
        sendReaderCommand(readerIds, 2)
    }

    override fun unlockReaders(readerIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("AC_Unlock")
        if (promptSelection(73, readerIds, false)) {
            sendReaderCommand(readerIds, 3)
        }
    }

    /**
     * Sends the specified state to the selected readers
     *
     * @param selectedReaders the selected readers
     * @param readerState the desired reader state
     */
    private fun sendReaderCommand(
        selectedReaders: ArrayList<Int>,
        readerState: Int
    ) {
        if (!hasSelection(73, selectedReaders)) return

        markPendingStates(selectedReaders, 73, readerState)

        model?.setReaderState(selectedReaders, readerState)
    }

    override fun armPartitionsStay(selectedPartitionIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Arm_Stay")
        sendPartitionCommand(selectedPartitionIds, ArmingState.ARM_STAY)
    }

    override fun disarmPartitions(selectedPartitionIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Disarm")
        sendPartitionCommand(selectedPartitionIds, ArmingState.DISARM)
    }

    override fun armPartitionsAway(selectedPartitionIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Arm_Away")
        sendPartitionCommand(selectedPartitionIds, ArmingState.ARM_AWAY)
    }

    /**
     * Sets the specified state to the selected partitions
     *
     * @param selectedPartitions the selected partitions
     * @param armingState the desired arming state
     */
    private fun sendPartitionCommand(
        selectedPartitions: ArrayList<Int>,
        armingState: ArmingState
    ) {
        if (!hasSelection(18, selectedPartitions)) return

        markPartitionsPending(selectedPartitions, armingState)

        model?.setPartitionState(selectedPartitions, armingState)
    }

    override fun unlockDoors(lockIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Unlock")
        if (promptSelection(21, lockIds, false)) {
            sendLockCommand(lockIds, 3)
        }
    }

    override fun lockDoors(lockIds: ArrayList<Int>) {
        AnalyticsEvents.trackBrireVoScreen("Lock")
        sendLockCommand(lockIds, 2)
    }

    /**
     * Sends the desired state for the selected locks
     *
     * @param selectedLocks the list of selected locks
     * @param state the desired lock state
     */
    private fun sendLockCommand(selectedLocks: ArrayList<Int>, state: Int) {
        if (!hasSelection(21, selectedLocks)) return

        markPendingStates(selectedLocks, 21, state)
        model?.setLockState(selectedLocks, state)
    }

    override fun answerCall(referencingDeviceId: Int, panelId: Long) {
        // The call is answered before the readers linked to the calling device are opened.
        model?.answerCall(panelId, false, AppInfo.getDeviceUid(mAlarmApplication))

        // Trigger open to camera-associated readers.
        val readerIds = intercomReaders.getItemIdsWithCamera(referencingDeviceId)
        Logger2.logDebugPii("onIntercomBuzzOpenClicked, buzzing open device IDs: $readerIds")

        model?.openIntercom(readerIds, "Call_Screen")
        view?.hideActionSheet()
        view?.dismissDialog()
    }

    override fun checkBatteryStatus(deviceId: Int) {
        // Without this gate, no battery status is looked up at all.
        if (validate(StateOfChargeGate())) {
            val cameras = mAlarmApplication.getResponse(GetDoorbellCameraListResponse::class.java)?.getDoorbellCameras().orEmpty()
            val allTroubleItems = mAlarmApplication.getResponse(BrivoFenResponse::class.java)?.getTroubleItems().orEmpty()
            val deviceStatus = TroubleMapper.getBatteryStatus(allTroubleItems, cameras, deviceId)
            // A missing status or BatteryStatus.NONE shows nothing.
            if (deviceStatus != null && deviceStatus.batteryStatus != BatteryStatus.NONE) {
                view?.showBatteryStatus(deviceStatus.batteryStatus)
            }
        }
    }

    override fun ignoreCall() {
        // This is the only place dataLoaded becomes true, and it is never reset.
        dataLoaded = true
        updateHasItems()
    }

    override fun stopAll() {
        val selectedIds = uberPollingManager.getSelectedIds()

        // The action sheet and dialog are closed only when the repository reports selected ids.
        if (selectedIds.isNotEmpty()) {
            view?.hideActionSheet()
            view?.dismissDialog()
        }
    }

    override fun refresh() {
        view?.showError()
    }

    override fun showSettings() {
        if (validate(BleVideoRecoveryFeatureGate())) {
            view?.showProgress()
        }
    }

    override fun onCameraSelected(camera: CameraMember) {
        view?.apply {
            // With both gates, showDeviceRemoved is called. With only the redesign gate,
            // displayDevice is called. Without it, the full settings config is built from the
            // camera. The returns leave the whole function, not just apply.
            if (validate(VideoSettingsRedesignGate())) {
                if (validate(VideoBatteryStatusGate())) {
                    showDeviceRemoved(camera.streamCount)
                    return
                }
                displayDevice(camera.streamCount)
                return
            }
            showSettings(
                DoorbellSettingsConfig(
                    camera.channelIndex,
                    camera.streamCount,
                    camera.macAddress,
                    camera.isNestCamera,
                    camera.name,
                    camera.camera.supportsSignalStrength
                )
            )
        }
    }

    private fun showItemInfo(itemButtonInfo: ItemButtonImageAndStatusModel?) {
        itemButtonInfo?.let {
            view?.showItemInfo(it)
        }
    }

    /**
     * Clears the saved reader items
     */
    private fun clearReaderItems() {
        // Only the regular reader list is cleared. Intercom readers and every pending map stay.
        itemsByType.remove(73)
    }

    /**
     * Opens intercom doorman reader
     *
     * @param readerId the doorman reader id to open
     */
    private fun openReader(readerId: Int) {
        model?.showCallScreen(readerId)
    }

    /**
     * Updates the view when the item info is not polling
     */
    private fun handleEmptyItemInfo(itemButtonInfo: ItemButtonImageAndStatusModel) {
        // While the status is still polling, the view is left untouched. Only a settled status
        // refreshes the items and shows the empty view.
        if (itemButtonInfo.polling) {
            return
        }

        view?.refreshItems()
        view?.showEmptyView()
    }

    /**
     * Updates whether the user has any items once loading is done
     */
    private fun updateHasItems() {
        // dataLoaded is set only by ignoreCall, so before that no response changes the add button.
        // The button is shown when any stored type has at least one item.
        if (dataLoaded) {
            // A type present with an empty list does not count.
            view?.setAddButtonVisible(itemsByType.values.any { it.isNotEmpty() })
        }
    }

    override fun disarmAndSendAccessCommand(
        selectedPartitionIds: ArrayList<Int>,
        itemType: Int,
        selectedIds: ArrayList<Int>,
        buzzOpen: Boolean
    ) {
        // Partitions are sent DISARM before the item action. An empty partition list makes
        // hasSelection show the partition list and return, but sendAccessCommand still runs
        // afterwards.
        sendPartitionCommand(selectedPartitionIds, ArmingState.DISARM)
        sendAccessCommand(itemType, selectedIds, buzzOpen)
    }

    /**
     * Gets selected light item objects. Returns an empty list if no lights have been loaded
     *
     * @param selectedItems the lights selected by the user
     * @return the selected lights
     */
    private fun getSelectedLights(selectedItems: ArrayList<Int>): List<LightItem> {
        // With no lights loaded this is empty, and with mixed content only LightItem entries are
        // kept.
        val lightItems = itemsByType[28].orEmpty().filterIsInstance<LightItem>()

        return lightItems.filter { selectedItems.contains(it.lightId) }
    }

    /**
     * Marks items as pending their new state until the next poll
     *
     * @param itemIds the items to set to pending
     */
    private fun markPendingStates(itemIds: ArrayList<Int>, itemType: Int, state: Int) {
        // Only locks, readers, ElnoRel readers and garage doors are tracked here. Any other
        // type code is ignored, and partitions use markPartitionsPending.
        when (itemType) {
            21 -> itemIds.forEach { pendingLockStates[it] = state }
            73 -> itemIds.forEach { pendingReaderStates[it] = state }
            108 -> itemIds.forEach { pendingButterflyReaderStates[it] = state }
            36 -> itemIds.forEach { pendingGarageDoorStates[it] = state }
        }
    }

    /**
     * Marks a partition as pending its new arming state until the next poll
     *
     * @param itemIds the partitions to set to pending
     */
    private fun markPartitionsPending(itemIds: ArrayList<Int>, armingState: ArmingState) {
        itemIds.forEach { pendingPartitionStates[it] = armingState }
    }

    /**
     * Shows the partition selection if the interactor returns arming state items for the loaded items
     *
     * @param panelType the type of the items the action is for
     * @param selectedIds the selected item ids
     * @param isBuzzOpen whether the action is a buzz open
     * @return true if there was nothing to show and the action can go on
     */
    private fun promptSelection(
        panelType: Int,
        selectedIds: ArrayList<Int>,
        isBuzzOpen: Boolean
    ): Boolean {
        // A non-empty result shows the partition selection and returns false, so the caller sends
        // nothing itself. Only an empty result lets the action go straight through.
        val availableStates = interactor.getArmingStateItems(itemsByType)
        return if (availableStates.isEmpty()) {
            true
        } else {
            view?.showItemSelection(panelType, availableStates, selectedIds, isBuzzOpen)
            false
        }
    }
}
