/*
 * Builds an action sheet with one card: an info section above two centred buttons, with a footer
 * renderer added to the base renderers. The buttons are built from the attached view's context, so
 * the card has no buttons if no view is attached when the cards are requested. The first button
 * only dismisses the sheet. The second stores a do-not-show-again flag in AlertPreferences and
 * then dismisses. A tracking call fires each time the view detaches, whichever way the sheet was
 * closed.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.actionsheet

import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import resources.ColorResources
import resources.StringResources
import actionsheetmodel.ActionSheetDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data.SystemGroupStore as MsaManager
import actionsheetitems.ActionSheetCard
import actionsheetitems.ActionSheetItem
import app.core2.AlarmAppContract
import itemrenderers.ItemRenderer
import preferences.AlertPreferences
import tracking.ActionSheetTracker
import actionsheetsections.ActionSheetFooterSection
import actionsheetsections.ActionSheetInfoSection

class MaximumPlayingStreamsReachedPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: MsaManager,
    requestProcessor: RequestProcessor): AbstractActionSheetPresenter<ActionSheetModel>(applicationInstance, msaManager, requestProcessor) {

    override fun getIconResId() = 0

    override fun getTitleResId() = StringResources.mvtu_important_information

    /**
     * The first id is the action-sheet accessibility title and the second is the dialog
     * accessibility title.
     */
    override fun getAccessibilityTitleResIds(): Pair<Int, Int> {
        return Pair(StringResources.mvtu_accessibility_action_sheet_title, StringResources.mvtu_accessibility_dialog_title)
    }

    override fun createDelegate() = ActionSheetDelegate()

    /**
     * A single card whose header is the info section and whose items are the two buttons from
     * createItems, or none when no view is attached.
     */
    override fun getCards(): List<ActionSheetCard> {
        return listOf(ActionSheetCard(listOf(ActionSheetInfoSection()), createItems()))
    }

    /**
     * The footer renderer goes after every renderer from the base class, so the inherited item
     * types still render.
     */
    override fun getItemRenderers(): List<ItemRenderer<out Any, *>> {
        return super.getItemRenderers() + listOf(ActionSheetFooterSection())
    }

    /**
     * The base detach logic runs before tracking, and tracking runs on every detach, not only
     * after a button press.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        ActionSheetTracker.track()
    }

    private fun createItems(): List<Any> {
        // With no attached view there is no context for strings and colours, so the card is built
        // with an empty item list.
        val viewContext = getActionSheetView()?.viewContext ?: return emptyList()

        val okButton = ActionSheetItem(
            title = viewContext.getString(StringResources.mvtu_ok_message),
            titleColor = getTextColorStateList(viewContext, ColorResources.action_sheet_button_timeline_primary_text),
            backgroundColor = getBackgroundColorStateList(viewContext, ColorResources.action_sheet_button_timeline_primary_background),
            centerText = true,
            onClick = {
                getActionSheetView()?.dismiss()
            }
        )

        // Same layout as the OK button, but with the secondary text and background colours.
        val doNotShowMeButton = ActionSheetItem(
            title = viewContext.getString(StringResources.mvtu_do_not_show_again),
            titleColor = getTextColorStateList(viewContext, ColorResources.action_sheet_button_timeline_secondary_text),
            backgroundColor = getBackgroundColorStateList(viewContext, ColorResources.action_sheet_button_timeline_secondary_background),
            centerText = true,
            onClick = {
                AlertPreferences(viewContext).setDoNotShowAgain(true)
                getActionSheetView()?.dismiss()
            }
        )

        // This order puts OK above "do not show again".
        return listOf(okButton, doNotShowMeButton)
    }
}
