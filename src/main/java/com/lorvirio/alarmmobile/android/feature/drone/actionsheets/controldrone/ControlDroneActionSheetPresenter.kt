/*
 * Builds a paged action sheet with one page per drone. Each page shows the drone's card and, when
 * the video-drone permission check passes, buttons to go to a POI or start a mission. The base
 * presenter calls the overridden hooks here: pages come from getActionSheetModels, the opening
 * page comes from the constructor index, and the current page's deviceId is added to intents. The
 * buttons run no drone logic themselves; they dismiss the sheet with result code 10 or 12 for the
 * receiver to act on.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.controldrone

import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.ActionSheetColors
import app.adapter.delegate.AdapterDelegate
import adapterdelegates.ActionSheetButtonDelegate
import branding.BrandingDelegate
import app.ui.card.PresentableParams
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import drone.DroneItemDelegate
import drone.DroneItemPresentable
import app.drone.status.DroneUiModel
import app.drone.permission.VideoDronePermissionCheck
import app.torvavio.RequestClient
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.UiText
import app.util2.ResourceCollections
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

/**
 * drones and currentItemIndex must line up, because the same index picks the opening page and,
 * later, the drone whose deviceId goes into the intent.
 */
class ControlDroneActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    private val drones: List<DroneUiModel>,
    private val currentItemIndex: Int,
    private val controlVideoDronePermissionChecker: VideoDronePermissionCheck,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Title and dialog string ids for this sheet, in that order.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> =
        Pair(
            StringResources.drone_control_drone_action_sheet_title,
            StringResources.drone_control_drone_dialog
        )

    /**
     * Base extras are written first, then deviceId is added for the drone on the current page. A
     * null page, or an index outside drones such as 3 with two drones, leaves only the base
     * extras.
     */
    override fun putCurrentPageExtra(intent: Intent, currentItem: Int?) {
        super.putCurrentPageExtra(intent, currentItem)
        currentItem?.let { currentItem ->
            drones.getOrNull(currentItem)?.let { drone ->
                intent.putExtra("deviceId", drone.deviceId)
            }
        }
    }

    /**
     * Supplies a handler that does nothing; the buttons below act only by dismissing the sheet.
     */
    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun getInitialPage(): Int = currentItemIndex

    /**
     * One model per drone in list order, so page i shows drones[i], the same indexing used by
     * getInitialPage and putCurrentPageExtra.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        return drones.map { drone ->
            createDroneSection(drone)
        }
    }

    /**
     * Delegates that render the drone card and the buttons placed in each model.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> = listOf(
        DroneItemDelegate(),
        ActionSheetButtonDelegate(),
    )

    override fun getHeaderView(): UiText = UiText.Resource(StringResources.drone_control_drone_action_sheet_header)

    /**
     * hasPermission is called twice with the same checker: once to tell the card whether control
     * is allowed and once to decide on the buttons.
     */
    private fun createDroneSection(drone: DroneUiModel): ActionSheetModel {
        val presentableParams = PresentableParams(
            hasPermission(controlVideoDronePermissionChecker),
            ResourceCollections.thermostatResourcesCollection(alarmApplication.context)
        )
        val droneItem = DroneItemPresentable(
            alarmApplication.sessionData,
            presentableParams,
            drone
        )

        // Mission controls are only offered when the user may control the drone
        val actionButtons = if (hasPermission(controlVideoDronePermissionChecker)) {
            listOf(createGoToPoiAction(), createStartMissionAction())
        } else {
            // Without permission the page shows only the drone card.
            emptyList()
        }

        return ActionSheetModel(
            items = listOf(droneItem),
            actionButtons = actionButtons
        )
    }

    /**
     * Primary-text button tinted with the branding toolbar color. A tap dismisses with result code
     * 12 and false; if view4 is null, the safe cast makes the tap do nothing.
     */
    private fun createStartMissionAction(): ActionSheetButton {
        val context = alarmApplication.context

        return ActionSheetButton(
            text = UiText.Resource(StringResources.drone_start_mission),
            buttonTextColor = colorFromResource(context, ActionSheetColors.action_sheet_button_primary_text),
            buttonColor = colorFromValue(context, BrandingDelegate().getToolbarColor(context)),
            isMinActive = true,
        ) {
            (view4 as BaseActionSheetView<LoginCommandHandler>?)?.dismissWithResult(12, false)
        }
    }

    /**
     * Accent-colored button with gray_0 text. A tap dismisses with result code 10, so a receiver
     * tells the two actions apart only by these codes.
     */
    private fun createGoToPoiAction(): ActionSheetButton {
        val context = alarmApplication.context
        return ActionSheetButton(
            text = UiText.Resource(StringResources.drone_go_to_poi),
            buttonTextColor = colorFromResource(context, ColorRes.gray_0),
            buttonColor = colorFromAttribute(context, ColorResources.branding_accent),
            isMinActive = true,
        ) {
            (view4 as BaseActionSheetView<LoginCommandHandler>?)?.dismissWithResult(10, false)
        }
    }
}
