/*
 * Builds an action sheet for one check-in request: a single model holds the given
 * CheckInRequestInfoItem and two buttons, under a fixed header and a fixed pair of accessibility
 * strings. Each button handler passes the item's checkInId to the CheckInCallback, then hides the
 * sheet. Button colors are read from the attached view's context, so getActionSheetModels must run
 * while a view is attached.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.ixmeren.actionsheet

import ui.list.ItemAdapterDelegate
import android.content.Context
import branding.BrandingDelegate
import checkin.CheckInCallback
import checkin.CheckInRequestInfoItem
import app.actionsheet.ActionSheetColors
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.ui.UiText

class CheckInRequestActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    private val listener: CheckInCallback,
    private val checkInInfoItem: CheckInRequestInfoItem,
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication) {
    /**
     * One default delegate, created again on every call.
     */
    override fun getDefaultItems(): List<ItemAdapterDelegate> =
        listOf<ItemAdapterDelegate>(ItemAdapterDelegate())
    override fun getInitialPage(): Int =
        0
    override fun getCurrentPageFlow(): Pair<Int?, Int?> =
        Pair<Int?, Int?>(
            StringResources.accessibility_check_in_request_action_sheet_title,
            StringResources.accessibility_check_in_request_dialog_title,
        )

    /**
     * Each call builds new buttons and reads the view context again, so the models are not cached.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> =
        listOf<ActionSheetModel>(
            ActionSheetModel(
                listOf(checkInInfoItem),
                arrayListOf<ActionSheetButton>(this.createEditButton(), this.createDeleteButton())
            )
        )

    override fun getHeaderView(): UiText =
        UiText.Resource(StringResources.safety_button_check_in_request_title)

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    private fun createEditButton(): ActionSheetButton {
        // The buttons are built while a view is attached; the tint helpers need its context.
        val context: Context = this.view!!.viewContext
        // Primary style: text color from ActionSheetColors and a tint derived from the branding
        // toolbar color.
        return ActionSheetButton(
            UiText.Resource(StringResources.edit),
            this.getButtonTextColor(context, ActionSheetColors.action_sheet_button_primary_text),
            this.getButtonTintFromToolbarColor(context, BrandingDelegate().getToolbarColor(context)),
            true
        ) {
            listener.cancelCheckIn(checkInInfoItem.checkInId)
            // The view is looked up again when tapped. If it has detached, only the callback runs
            // and nothing is hidden.
            val actionSheetView = getView() as BaseActionSheetView<LoginCommandHandler>?
            if (actionSheetView != null) {
                actionSheetView.setVisible(false)
            }
        }
    }

    /**
     * Same pattern as the edit button, but both text and background take secondary colors from
     * ActionSheetColors instead of branding.
     */
    private fun createDeleteButton(): ActionSheetButton {
        val context: Context = this.view!!.viewContext
        return ActionSheetButton(
            UiText.Resource(StringResources.delete),
            this.getButtonTextColor(context, ActionSheetColors.action_sheet_button_secondary_text),
            this.getButtonBackgroundTint(
                context,
                ActionSheetColors.action_sheet_button_secondary_background
            ),
            true
        ) {
            // As with the edit button, the callback runs before the sheet is hidden.
            listener.notifyCheckIn(checkInInfoItem.checkInId)
            val actionSheetView = getView() as BaseActionSheetView<LoginCommandHandler>?
            if (actionSheetView != null) {
                actionSheetView.setVisible(false)
            }
        }
    }
}
