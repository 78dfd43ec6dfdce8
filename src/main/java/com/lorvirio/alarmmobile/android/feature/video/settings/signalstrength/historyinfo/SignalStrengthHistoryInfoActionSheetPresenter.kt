/*
 * Builds a one-page action sheet about signal strength history. The page holds a single list item
 * and, only when the validator grants the knowledge-base gate, a learn-more button. Tapping that
 * button notifies the listener through onRetry and then dismisses the sheet. The adapter delegates
 * registered in getDefaultItems render the two kinds of entry on the page.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.historyinfo

import app.permissions.gates.KnowledgeBaseViewGate

import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter

import app.core2.AlarmAppContract

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

import app.ambient.data2.SessionManager2

import app.torvavio.RequestClient

import app.baa.listitem.BaaActionListener
import app.baa.listitem.BaaListItem
import app.baa.listitem.BaaListItemAdapterDelegate

import app.ui.UiText

import app.actionsheet.ActionSheetColors

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler

import app.resources2.StringResources

import app.adapter.delegate.AdapterDelegate

import adapterdelegates.ActionSheetButtonDelegate

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel

import branding.BrandingDelegate

// Action sheet listing signal strength history information, with an optional learn-more button.
class SignalStrengthHistoryInfoActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val listener: BaaActionListener
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, multiSystemAccessManager, requestProcessor) {

    /**
     * Learn-more button: text in the primary action-sheet color, background tinted with the
     * branding toolbar color.
     */
    private fun createLearnMoreButton(): ActionSheetButton {
        // The context is read each time the button is built, so both colors are resolved against
        // the current host.
        val context = host.context
        // The listener is called before dismiss, and dismiss is skipped if no view is attached.
        return ActionSheetButton(
            text = UiText.Resource(StringResources.message_learn_more),
            textColor = getButtonTextColor(
                context,
                ActionSheetColors.action_sheet_button_primary_text
            ),
            backgroundColor = getButtonBackgroundTint(
                context,
                BrandingDelegate().getToolbarColor(context)
            ),
            onClick = {
                listener.onRetry()
                getView()?.dismiss()
            }
        )
    }

    /**
     * First is the title resource and second is the dialog resource.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.video_settings_signal_strength_history_info_action_sheet_title,
            StringResources.video_settings_signal_strength_history_info_dialog
        )
    }

    /**
     * No commands come from this sheet, so a no-op handler is enough.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun getHeaderView(): UiText =
        UiText.Resource(StringResources.video_settings_signal_strength_history_info_title)

    /**
     * One delegate renders the list item and the other renders the button. Each kind of entry on
     * the page needs a matching delegate here.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> =
        listOf(BaaListItemAdapterDelegate(), ActionSheetButtonDelegate())

    /**
     * Index 0 selects the only model that getActionSheetModels returns.
     */
    override fun getInitialPage(): Int = 0

    override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(
            ActionSheetModel(
                items =
                    listOf(
                        BaaListItem
                    ),
                buttons =
                    if (validator.checkPermission(KnowledgeBaseViewGate())) {
                        listOf(createLearnMoreButton())
                    } else {
                        // Without the permission, the page shows only the list item.
                        emptyList()
                    }
            )
        )
    }
}
