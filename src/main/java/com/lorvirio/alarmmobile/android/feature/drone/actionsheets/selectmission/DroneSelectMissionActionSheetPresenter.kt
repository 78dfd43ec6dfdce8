/*
 * Presents a single-selection action sheet listing the supplied missions under the
 * drone_select_mission header, with one request-flight button below. The selection base presenter
 * builds rows from items through DroneMissionAdapter and tracks the choice. This class only
 * supplies the missions, the mode, the header, the delegates and the button. Tapping the button
 * ends the sheet through dismissWithSelection.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.ActionSheetColors
import app.adapter.delegate.AdapterDelegate
import adapterdelegates.ActionSheetButtonDelegate
import branding.BrandingDelegate
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.SingleSelectionActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

/**
 * missions is returned by items as given, so row order matches the list passed in.
 */
class DroneSelectMissionActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private var missions: List<DroneMission>
) : SingleSelectionActionSheetPresenter<DroneMission, DroneMissionAdapter.DroneMissionViewHolder, LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * Accessibility title and dialog string ids, in that order.
     */
    override val currentPageFlow: Pair<Int, Int>
        get() = Pair(
            StringResources.accessibility_drone_select_mission_action_sheet_title,
            StringResources.accessibility_drone_select_mission_dialog
        )

    override fun getActionButtons(): List<ActionSheetButton> {
        return listOf(createRequestFlightAction())
    }

    /**
     * Single mode lets only one mission be selected at a time.
     */
    override val selectionMode: ActionSheetModel.SelectionMode
        get() = ActionSheetModel.SelectionMode.Single

    override val items: List<DroneMission>
        get() = missions

    /**
     * A new adapter is created on each call; it holds no state of its own.
     */
    override fun getItemDelegate(): DroneMissionAdapter {
        return DroneMissionAdapter()
    }

    /**
     * Keeps the base delegates and appends the button delegate so the request-flight button can
     * render.
     */
    override fun getDefaultItems(): List<AdapterDelegate<*, *>> {
        return super.getDefaultItems() + ActionSheetButtonDelegate()
    }

    override fun getHeader(): UiText = UiText.Resource(StringResources.drone_select_mission)

    /**
     * Uses the same primary text color and toolbar tint as the control sheet's start-mission
     * button. If view4 is null, the safe cast makes the tap do nothing.
     */
    private fun createRequestFlightAction(): ActionSheetButton {
        val context = alarmApplication.context

        return ActionSheetButton(
            text = UiText.Resource(StringResources.drone_request_flight),
            buttonTextColor = colorFromResource(context, ActionSheetColors.action_sheet_button_primary_text),
            buttonColor = colorFromValue(context, BrandingDelegate().getToolbarColor(context)),
            isMinActive = true,
        ) {
            (view4 as BaseActionSheetView<LoginCommandHandler>?)?.dismissWithSelection(false)
        }
    }
}
