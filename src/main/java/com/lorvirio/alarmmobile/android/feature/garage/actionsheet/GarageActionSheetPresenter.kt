/*
 * Builds its pages from garageDoors through GarageDoorItemFactory, first when the base class
 * delivers extras and again when a GetJalnoLioListResponse arrives, which may replace the list.
 * garageDoors is the only state that changes, and each rebuild reads it and the permission checks
 * afresh. A button's click runs sendDoorCommand, which passes the door's id and the desired state
 * to the model, then calls the view's showToast and confirm.
 */
package com.lorvirio.alarmmobile.android.feature.garage.actionsheet

import android.content.Context
import android.os.Bundle
import app.actionsheet.items.GarageInfoItem
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.items.GarageDoorListItem
import app.dashboard5.DashboardPresenter
import app.dashboard5.DashboardView
import app.garage.GarageDoorItemFactory
import app.permissions.gates.MobileOfflineStatusGate
import app.permissions6.JalnoLioRationaleCheck
import app.resources2.ColorResources
import app.resources2.StringResources
import app.torvavio.RequestClient
import app.ui.UiText
import app.ui.card.PresentableParams
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse

/**
 * The garage doors' action sheet, one page per door in the card's order. Each page shows the
 * door and the commands its state allows, as the card's option overlay (GarageDoorCard) offers
 * them: open and close while the state is hidden (1000001), close while open (0, 3), open while
 * closed (2), none otherwise. Open sends 3 and close 2, through the garage door controller
 * [DashboardPresenter]; the sheet then announces the command and closes.
 */
class GarageActionSheetPresenter(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var garageDoors: List<GarageDoorItem>,
    private val currentItemIndex: Int
) : AbstractActionSheetPresenter<DashboardView>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Built from the base class's application, request processor and the application's repository,
     * with this presenter as its third argument.
     */
    override fun createComponent(): DashboardView =
        DashboardPresenter(mAlarmApplication, mRequestProcessor, this, mAlarmApplication.repository, "Dashboard")

    /**
     * The sheet opens on the page of the door the card showed; the index is not checked against
     * garageDoors here.
     */
    override fun getInitialPage() = currentItemIndex

    override fun getCurrentPageFlow() = Pair(StringResources.accessibility_garage_door_options, StringResources.accessibility_garage_door_options)

    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        // Pages are rebuilt once the base class has handled the extras; with no view yet, nothing
        // is set.
        getView()?.setModels(getActionSheetModels())
    }

    override fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle) {
        super.onResponseReceived(response, extraData)
        if (response is GetJalnoLioListResponse) {
            // A null door list keeps the current doors, but the pages are still rebuilt, so a
            // changed permission shows.
            response.jalnoLio?.let { garageDoors = it }
            getView()?.setModels(getActionSheetModels())
        }
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        // Without a view there is no context, so there are no pages.
        val context = getView()?.getViewContext() ?: return emptyList()
        val hasGaragePermission = hasPermission(JalnoLioRationaleCheck())
        val params = PresentableParams(hasGaragePermission, GarageDoorItemFactory.createGarageStatus(context))
        // The garage permission feeds both the params and the factory, and the offline status
        // check is the factory's third argument. garageDoors is copied into a new ArrayList, and
        // each resulting door, in order, becomes one page holding its info item and its buttons.
        return GarageDoorItemFactory.create(alarmApplication, hasGaragePermission, hasPermission(MobileOfflineStatusGate()))
            .createPresentableList(ArrayList(garageDoors), params)
            .map { door -> ActionSheetModel(listOf(GarageInfoItem(door)), createButtons(context, door)) }
    }

    private fun createButtons(context: Context, door: GarageDoorListItem): List<ActionSheetButton> =
        when (door.model) {
            1000001 -> listOf(createOpenButton(context, door), createCloseButton(context, door))
            0, 3 -> listOf(createCloseButton(context, door))
            2 -> listOf(createOpenButton(context, door))
            else -> emptyList()
        }

    /**
     * Shows white text on the garage_open tint, and a click asks for state 3 with the opening
     * announcement. The close button below mirrors it with 2, garage_closed and closing.
     */
    private fun createOpenButton(context: Context, door: GarageDoorListItem) = ActionSheetButton(
        UiText.Resource(StringResources.open_command),
        getButtonTextColor(context, android.R.color.white),
        getButtonBackgroundTint(context, ColorResources.garage_open),
        true,
        { sendDoorCommand(3, door, StringResources.accessibility_opening) }
    )

    private fun createCloseButton(context: Context, door: GarageDoorListItem) = ActionSheetButton(
        UiText.Resource(StringResources.close),
        getButtonTextColor(context, android.R.color.white),
        getButtonBackgroundTint(context, ColorResources.garage_closed),
        true,
        { sendDoorCommand(2, door, StringResources.accessibility_closing) }
    )

    private fun sendDoorCommand(desiredState: Int, door: GarageDoorListItem, announcementResId: Int) {
        // With no model, no command is sent, yet the toast and confirm below still run while a
        // view is present.
        getModel()?.openDetails(desiredState, alarmApplication.customerId, door.id, true)
        getView()?.let {
            it.showToast(announcementResId, door.deviceDescription)
            it.confirm(true)
        }
    }
}
