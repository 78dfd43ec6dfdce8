/*
 * Shows a single-page action sheet for one elevator floor, with buttons chosen by the floor's lock
 * state and whether it has a schedule. The buttons send no requests themselves: each passes a
 * FloorAction carrying the floor's deviceId to onFloorAction and then dismisses the view, leaving
 * the caller to carry out the action. The header shows the elevator name, and the single item is
 * drawn by FloorAdapterDelegate.
 */
package com.lorvirio.alarmmobile.feature.elevators.actionSheet

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import rallarex.RallaRexClient
import rallarex.RallaRexClientFactory
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.controller.SuspendingRequestExecutor
import app.core2.AlarmAppContract
import floors.FloorAdapterDelegate
import app.elevators.floors.FloorAction
import app.lock2.LockState
import app.elevators.presentable.FloorItemPresentable
import app.res.ColorRes
import app.elevator.resources.ElevatorStrings
import app.ui.UiText

/**
 * Only the application is passed to the base class; the floor, name and callback are captured here
 * for building the page.
 */
class FloorActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    private val floorItem: FloorItemPresentable,
    private val elevatorName: String,
    private val onFloorAction: (FloorAction) -> Unit
) : AbstractActionSheetPresenter<RallaRexClient>(alarmApplication) {

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            ElevatorStrings.accessibility_floor_action_sheet_title,
            ElevatorStrings.accessibility_floor_dialog
        )
    }

    /**
     * Builds a client with this presenter as dispatcher and a SuspendingRequestExecutor over the
     * inherited application and request processor.
     */
    override fun createComponent(): RallaRexClient {
        return RallaRexClientFactory().create(
            mAlarmApplication,
            mRequestProcessor,
            this,
            SuspendingRequestExecutor(mAlarmApplication, mRequestProcessor)
        )
    }

    /**
     * Registers the delegate that draws the floor item passed in the model below.
     */
    override fun getDefaultItems(): List<FloorAdapterDelegate> {
        return listOf(FloorAdapterDelegate())
    }

    /**
     * There is only one page, so the sheet always starts at index 0.
     */
    override fun getInitialPage(): Int = 0

    /**
     * Shows the raw elevator name as text rather than a string resource.
     */
    override fun getHeaderView(): UiText.Text {
        return UiText.Text(elevatorName)
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        // LOCKED and UNLOCKED put Resume schedule first when the floor has a schedule, then the
        // opposite action; the SYNC states offer only the opposite action and never Resume
        // schedule; UNKNOWN gives no buttons. For example, LOCKED with a schedule gives [Resume
        // schedule, Unlock].
        val buttons = when (floorItem.status) {
            LockState.LOCKED -> {
                ArrayList<ActionSheetButton>().apply{
                    if (floorItem.hasSchedule){
                        add(createResumeScheduleAction())
                    }
                    add(createUnlockAction())
                }
            }
            LockState.UNLOCKED -> {
                ArrayList<ActionSheetButton>().apply{
                    if (floorItem.hasSchedule){
                        add(createResumeScheduleAction())
                    }
                    add(createLockAction())
                }
            }
            LockState.SYNC_LOCKED -> {
                ArrayList<ActionSheetButton>().apply {
                    add(createUnlockAction())
                }
            }
            LockState.SYNC_UNLOCKED -> {
                ArrayList<ActionSheetButton>().apply {
                    add(createLockAction())
                }
            }
            LockState.UNKNOWN -> ArrayList()
        }

        // Returns one page that holds the floor item as its only item and uses the default style.
        return listOf(
            ActionSheetModel(
                listOf(floorItem),
                buttons,
                ActionSheetModel.Style.Default
            )
        )
    }

    private fun createLockAction(): ActionSheetButton {
        // Uses the application context, so the buttons can be built before any view is attached.
        val context = mAlarmApplication.context

        // Red background with gray_0 text; the click passes Lock to the callback first, and the
        // dismiss is skipped if the view is already gone.
        return ActionSheetButton(
            text = UiText.Resource(ElevatorStrings.floors_lock),
            textColor = getButtonTextColor(context, ColorRes.gray_0),
            backgroundColor = getButtonBackgroundTint(context, ColorRes.adc_accent_red),
            autoDismiss = true,
            onClick = {
                onFloorAction.invoke(FloorAction.Lock(floorItem.deviceId))
                getView()?.dismiss()
            }
        )
    }

    /**
     * Same flow as Lock but sends an Unlock action, shown on a green background.
     */
    private fun createUnlockAction(): ActionSheetButton {
        val context = mAlarmApplication.context

        return ActionSheetButton(
            text = UiText.Resource(ElevatorStrings.floors_unlock),
            textColor = getButtonTextColor(context, ColorRes.gray_0),
            backgroundColor = getButtonBackgroundTint(context, ColorRes.adc_accent_green),
            autoDismiss = true,
            onClick = {
                onFloorAction.invoke(FloorAction.Unlock(floorItem.deviceId))
                getView()?.dismiss()
            }
        )
    }

    /**
     * Sends ResumeSchedule for the floor, shown on a gray_60 background; it is only offered for
     * the LOCKED and UNLOCKED states.
     */
    private fun createResumeScheduleAction(): ActionSheetButton {
        val context = mAlarmApplication.context

        return ActionSheetButton(
                text = UiText.Resource(ElevatorStrings.floors_resume_schedule),
                textColor = getButtonTextColor(context, ColorRes.gray_0),
                backgroundColor = getButtonBackgroundTint(context, ColorRes.gray_60),
                autoDismiss = true,
                onClick = {
                    onFloorAction.invoke(FloorAction.ResumeSchedule(floorItem.deviceId))
                    getView()?.dismiss()
                }
        )
    }
}
