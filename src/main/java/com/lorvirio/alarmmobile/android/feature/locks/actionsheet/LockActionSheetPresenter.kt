/*
 * Turns a list of lock items into action-sheet pages and wires each page's buttons to lock
 * commands. buildPresentables runs the items through the lock factory and pairs each presentable's
 * info item with buttons picked from its numeric model value by buildLockButtons. A button's click
 * calls the shared model (the CommandData from createComponent) through sendLockCommand or
 * reconnectDevice, then shows a toast and confirms the view. onExtraDataReceived and a
 * GetLocksListResponse both rebuild and push every page, and in malfunction-only mode the response
 * also replaces the stored lockItems that hasMalfunctionedLock reads.
 */
package com.lorvirio.alarmmobile.android.feature.locks.actionsheet

import android.content.Context
import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import app.core2.AlarmAppContract
import app.ui.card.PresentableParams
import app.permissions.gates.MobileOfflineStatusGate
import app.items.FactoryRegistry
import lockcommand.CommandData
import lockcommand.CommandInteractor
import dravivo.LocksInAppScreen
import app.ambient.data.SystemGroupStore
import app.dashboard.items.LockDashboardItem as LockPresentable
import app.torvavio.RequestClient as RequestProcessor
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.UiText
import app.util2.AnalyticsEvents
import app.util2.ResourceCollections
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

/**
 * Presenter for the lock action sheet view that shows the lock, unlock, unlatch, reconnect and troubleshoot
 * actions for each lock.
 */
class LockActionSheetPresenter(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor,
    private var lockItems: ArrayList<LockItem>,
    private val currentItemIndex: Int,
    private val onlyDisplayMalfunctionedDevices: Boolean
) : AbstractActionSheetPresenter<CommandData>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Builds the pages fresh from the current lockItems on every call, so each call reflects the
     * latest list and view state.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        return buildPresentables(lockItems)
    }

    /**
     * Gives the base class a pair of string resource ids: the sheet title first, the dialog title
     * second.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(StringResources.accessibility_locks_action_sheet_title,
            StringResources.accessibility_locks_action_dialog_title)
    }

    /**
     * Lets the base class handle the bundle first, then pushes rebuilt pages to the view if one is
     * attached.
     */
    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        val view = getView()
        view?.setModels(getActionSheetModels())
    }

    /**
     * Only a GetLocksListResponse changes the pages; other responses go to the base class alone.
     */
    override fun <T : ResponseBase> onResponse(response: T, extraData: Bundle?) {
        super.onResponse(response, extraData)
        if (response is GetLocksListResponse) {
            if (onlyDisplayMalfunctionedDevices) {
                // In this mode only items in malfunction are kept, so an
                // empty response list leaves the sheet with no pages.
                val optionLockItems = response.locks
                    .filterTo(ArrayList()) { lock -> lock.isInMalfunction() }
                // Storing the filtered list matters because hasMalfunctionedLock reads lockItems
                // while the buttons are built on the next line.
                lockItems = optionLockItems
                getView()?.setModels(buildPresentables(optionLockItems))
            } else {
                // Here the response's locks are not read: the pages are rebuilt from the lockItems
                // given at construction.
                getView()?.setModels(buildPresentables(lockItems))
            }
        }
    }

    override fun createComponent(): CommandData {
        // Runs from the base constructor, before this class's fields are set: the base's application is.
        return CommandInteractor(getAlarmApplication(), errorHandler, this, getAlarmApplication().repository)
    }

    /**
     * Page index from the constructor, used unchanged and not checked against the size of
     * lockItems.
     */
    override fun getInitialPage(): Int {
        return currentItemIndex
    }

    /**
     * Returns no buttons when the presentable is disabled or no view context is attached, and also
     * for any model value the when below does not match.
     */
    private fun buildLockButtons(lockPresentable: LockPresentable): List<ActionSheetButton> {
        if (!lockPresentable.isEnabled()) {
            return emptyList()
        }

        val view = getView()
        val context = view?.viewContext ?: return emptyList()
        val actionButtonModels = ArrayList<ActionSheetButton>()

        // Buttons depend on the numeric lock status reported by the presentable
        when (lockPresentable.model) {
            // For model 3 or 1000000 the list ends as [unlatch, lock] when hasMalfunctionedLock
            // finds the id, else just [lock].
            3, 1000000 -> {
                if (hasMalfunctionedLock(lockPresentable.id)) {
                    actionButtonModels.add(createUnlatchButton(context, lockPresentable.id,
                        lockPresentable.title))
                }
                actionButtonModels.add(createLockButton(context, lockPresentable.id, lockPresentable.title))
            }

            // Model 2 gets a single unlock button.
            2 -> {
                actionButtonModels.add(createUnlockButton(context, lockPresentable.id, lockPresentable.title))
            }

            // Model 1000001 and model 0 both get lock then unlock.
            1000001 -> {
                actionButtonModels.add(createLockButton(context, lockPresentable.id, lockPresentable.title))
                actionButtonModels.add(createUnlockButton(context, lockPresentable.id, lockPresentable.title))
            }

            // Returns straight away, so addMalfunctionButtons' result is the whole button list for
            // model 13.
            13 -> {
                return addMalfunctionButtons(actionButtonModels, context, lockPresentable.title,
                    lockPresentable.id, lockPresentable.isBadged)
            }

            0 -> {
                actionButtonModels.add(createLockButton(context, lockPresentable.id, lockPresentable.title))
                actionButtonModels.add(createUnlockButton(context, lockPresentable.id, lockPresentable.title))
            }
        }
        return actionButtonModels
    }

    /**
     * Each page carries a one-element list holding a GarageInfoItem built from the presentable.
     */
    private fun buildPartitionItems(partitionPresentable: LockPresentable): List<Any> {
        return listOf(GarageInfoItem(partitionPresentable))
    }

    /**
     * The fixed inserts at 0 and 1 rely on the list being empty, which holds for the model 13
     * call, giving either [reconnect, troubleshoot] or [lock, unlock] depending on the
     * MobileOfflineStatusGate permission.
     */
    private fun addMalfunctionButtons(actionSheetButtonModels: ArrayList<ActionSheetButton>, context: Context,
            name: String, lockId: Int, h: Boolean): ArrayList<ActionSheetButton> {
        if (hasPermission(MobileOfflineStatusGate())) {
            actionSheetButtonModels.add(0, createReconnectButton(context, name, lockId, h))
            actionSheetButtonModels.add(1, createTroubleshootButton(context, lockId))
        } else {
            actionSheetButtonModels.add(0, createLockButton(context, lockId, name))
            actionSheetButtonModels.add(1, createUnlockButton(context, lockId, name))
        }
        return actionSheetButtonModels
    }

    /**
     * True only if some stored item has this id and its hasBypass() returns true; an empty
     * lockItems gives false.
     */
    private fun hasMalfunctionedLock(lockId: Int) = lockItems.firstOrNull {
        it.id == lockId && it.hasBypass()
    } != null

    /**
     * The LocksInAppScreen permission is read once and passed both to the presentable params and
     * to the factory; with no attached view the resource collection is null.
     */
    private fun buildPresentables(lockItems: ArrayList<LockItem>): List<ActionSheetModel> {
        val repo = hasPermission(LocksInAppScreen())
        val resourceCollection = getView()?.viewContext?.let {
            ResourceCollections.cameraResources(it) }
        val presentableParams = PresentableParams(repo, null, null, null,
            resourceCollection, false, null, false)
        val source = FactoryRegistry.getLockFactory(alarmApplication, repo)
        return source.createPresentableList(lockItems, presentableParams).map { item ->
            ActionSheetModel(buildPartitionItems(item), buildLockButtons(item))
        }
    }

    /**
     * Lock sends command type 2; the accessibility string id is what sendLockCommand later shows
     * in the toast.
     */
    private fun createLockButton(context: Context, lockId: Int, name: String): ActionSheetButton {
        val accessibilityMsgId = StringResources.accessibility_locking
        return ActionSheetButton(UiText.Resource(StringResources.lock),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.lock_locked),
            true) { sendLockCommand(2, lockId, name, accessibilityMsgId) }
    }

    /**
     * Unlock sends command type 3 and uses the unlocked tint.
     */
    private fun createUnlockButton(context: Context, lockId: Int, name: String): ActionSheetButton {
        val accessibilityMsgId = StringResources.accessibility_unlocking
        return ActionSheetButton(UiText.Resource(StringResources.unlock),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.lock_unlocked),
            true) { sendLockCommand(3, lockId, name, accessibilityMsgId) }
    }

    /**
     * Sends the same command type 3 and tint as unlock; only the label and the accessibility
     * string differ.
     */
    private fun createUnlatchButton(context: Context, lockId: Int, name: String): ActionSheetButton {
        val accessibilityMsgId = StringResources.accessibility_unlatching
        return ActionSheetButton(UiText.Resource(StringResources.unlatch),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.lock_unlocked),
            true) { sendLockCommand(3, lockId, name, accessibilityMsgId) }
    }

    /**
     * The button is enabled only when the LocksInAppScreen permission is held and h is false; the
     * flag is fixed when the button is built.
     */
    private fun createReconnectButton(context: Context, name: String, lockId: Int, h: Boolean): ActionSheetButton {
        val actionColor = android.R.color.white
        val accessibilityMsgId = StringResources.accessibility_reconnecting
        return ActionSheetButton(UiText.Resource(StringResources.reconnect),
            getButtonTextColor(context, actionColor),
            getButtonBackgroundTint(context, ColorResources.action_sheet_reconnection_button_color),
            hasPermission(LocksInAppScreen()) && !h) {
            reconnectDevice(name, lockId, accessibilityMsgId) }
    }

    /**
     * The click handler does nothing if no view is attached when it runs.
     */
    private fun createTroubleshootButton(context: Context, lockId: Int): ActionSheetButton {
        val actionColor = ColorResources.troubleshoot_device_button_text_color
        return ActionSheetButton(UiText.Resource(StringResources.troubleshoot),
            getButtonTextColor(context, actionColor),
            getButtonBackgroundTint(context, ColorResources.troubleshoot_button_background_tint_color),
            true) {
            getView()?.let {
                // The analytics event is sent before the troubleshoot fragment opens, and the
                // sheet is dismissed after the fragment is shown.
                AnalyticsEvents.trackLock(13, it.viewMetricLocation, false)
                val resultFragment = TroubleshootWebViewFragment.newInstanceWithBackArrow(lockId, 12, true)
                it.showFragment(resultFragment, true)
                it.dismiss()
            }
        }
    }

    /**
     * If model is null no command goes out, yet the toast and confirm still run; lockIndex is
     * passed on as the lock's id.
     */
    private fun sendLockCommand(lockCommandType: Int, lockIndex: Int, name: String, accessibilityCommandConfirmationResource: Int) {
        model?.let { command ->
            command.requestLockStateChange(lockCommandType, alarmApplication.customerId, lockIndex)
        }
        getView()?.let { viewRef ->
            viewRef.showToast(accessibilityCommandConfirmationResource, name)
            viewRef.confirm(true)
        }
    }

    /**
     * Works like sendLockCommand but asks for a reconnect; note the argument order here is lock id
     * then customer id.
     */
    private fun reconnectDevice(name: String, lockIndex: Int, accessibilityCommandConfirmationResource: Int) {
        model?.let { command ->
            command.requestReconnect(lockIndex, alarmApplication.customerId)
        }
        getView()?.let { viewRef ->
            viewRef.showToast(accessibilityCommandConfirmationResource, name)
            viewRef.confirm(true)
        }
    }
}
