/*
 * Shows a one-page action sheet that warns about recording rules. The sheet has a header text and
 * two buttons. The primary button confirms the sheet's view and the secondary one cancels it. The
 * component is a NoOpCommandHandler, so the choice reaches the caller only through confirm or
 * cancel. Both button builders read the context from the stored application instance each time
 * they build a button.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.recordingrulewarning

import app.actionsheet.ActionSheetColors
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.menu.EmptyHolder
import app.menu.MenuItemDelegate
import app.torvavio.RequestClient
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.ui.UiText
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

class RecordingRuleWarningActionSheetPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : AbstractActionSheetPresenter<LoginCommandHandler>(applicationInstance, msaManager, requestProcessor) {

    /**
     * Holds the constructor argument so the button builders can reach its context. A plain
     * constructor parameter is not kept as a property.
     */
    private val applicationInstance: AlarmAppContract

    init {
        this.applicationInstance = applicationInstance
    }

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * The sheet has one page: a single EmptyHolder item and the two buttons, with create before
     * skip in the listed order.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(
            ActionSheetModel(listOf(EmptyHolder), listOf<ActionSheetButton>(buildCreateRuleButton(), buildSkipButton()))
        )
    }

    override fun getHeaderView(): UiText? {
        return UiText.Resource(StringResources.post_installation_obj_detection_important_warning)
    }

    override fun getDefaultItems(): List<MenuItemDelegate> {
        return listOf(MenuItemDelegate())
    }

    /**
     * Page 0 is the only page, because getActionSheetModels returns one model.
     */
    override fun getInitialPage(): Int {
        return 0
    }

    /**
     * Returns both accessibility title resources as a pair, the sheet title first and the dialog
     * title second, whatever the current page is.
     */
    override fun getCurrentPageFlow(): Pair<Int?, Int?>? {
        return Pair(
            StringResources.accessibility_recording_rule_warning_action_sheet_title,
            StringResources.accessibility_recording_rule_warning_dialog_title
        )
    }

    private fun buildCreateRuleButton(): ActionSheetButton {
        val context = applicationInstance.context
        return ActionSheetButton(
            UiText.Resource(StringResources.post_installation_obj_detection_create_recording_rule),
            getButtonTextColor(context, ActionSheetColors.action_sheet_button_primary_text),
            getButtonTintFromToolbarColor(applicationInstance.context, BrandingDelegate().getToolbarColor(applicationInstance.context)),
            true
        ) {
            // If getView returns null, the ?. call skips confirm and the click does nothing.
            val sheetView = (getView() as BaseActionSheetView<LoginCommandHandler?>?)
            // confirm here and cancel in the skip button tell the caller which
            // choice was made.
            sheetView?.confirm(false)
        }
    }

    private fun buildSkipButton(): ActionSheetButton {
        val context = applicationInstance.context
        return ActionSheetButton(
            UiText.Resource(StringResources.post_installation_obj_detection_skip_for_now),
            getButtonTextColor(context, ActionSheetColors.action_sheet_button_secondary_text),
            getButtonBackgroundTint(context, ActionSheetColors.action_sheet_button_secondary_background),
            true
        ) {
            val sheetView = (getView() as BaseActionSheetView<LoginCommandHandler?>?)
            sheetView?.cancel(false)
        }
    }
}
