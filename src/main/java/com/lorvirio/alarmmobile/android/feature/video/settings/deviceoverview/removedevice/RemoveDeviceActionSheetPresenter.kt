/*
 * Builds a confirmation action sheet for removing a device, with a header text, a title and dialog
 * string pair, a placeholder row and one Delete button. No request is sent from here. Pressing
 * Delete calls refresh on the supplied Refreshable and then dismisses the view if one is attached.
 * The command handler is a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.removedevice

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import adapterdelegates.ActionSheetButtonDelegate
import app.actionsheet.ActionSheetColors
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.placeholder.PlaceholderAdapterDelegate
import app.placeholder.PlaceholderItem
import app.placeholder.Refreshable
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ui.UiText
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter

class RemoveDeviceActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val listener: Refreshable,
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Builds the Delete button, passed true as its enabled flag, with the primary action sheet
     * text colour and a background tint taken from a new BrandingDelegate's toolbar colour on each
     * call.
     */
    private fun createDeleteButton(): ActionSheetButton {
        val context = alarmApplication.context
        // In the click handler, refresh runs before dismiss, so the listener is still told when
        // getView() returns null and the dismiss is skipped.
        return ActionSheetButton(
            UiText.Resource(StringResources.delete),
            getButtonTextColor(context, ActionSheetColors.action_sheet_button_primary_text),
            getButtonBackgroundTint(context, BrandingDelegate().getToolbarColor(context)),
            true,
            onClick = {
                listener.refresh()
                getView()?.dismiss()
            }
        )
    }

    override fun getCurrentPageFlow() = Pair(
        StringResources.video_settings_device_overview_remove_device_action_sheet_title,
        StringResources.video_settings_device_overview_remove_device_dialog)

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun getDefaultItems() = listOf(PlaceholderAdapterDelegate(), ActionSheetButtonDelegate())

    override fun getInitialPage() = 0

    /**
     * A single page holds a PlaceholderItem row above the Delete button, and getDefaultItems
     * supplies a delegate for each of these two row kinds.
     */
    override fun getActionSheetModels() = listOf(ActionSheetModel(
        listOf(PlaceholderItem),
        listOf(createDeleteButton()
        )))

    override fun getHeaderView() =
        UiText.Resource(StringResources.video_settings_device_overview_remove_device_title)
}
