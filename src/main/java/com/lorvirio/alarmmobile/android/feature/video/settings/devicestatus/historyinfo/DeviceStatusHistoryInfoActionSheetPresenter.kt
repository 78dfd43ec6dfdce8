/*
 * Shows a one-page action sheet that explains device status history, with fixed title and body
 * strings and an `EmptyItem` as its content. When the `KnowledgeBaseViewGate` permission passes,
 * the sheet also gets a "learn more" button footer. Tapping that button first reports to the
 * `ItemActionListener` passed in, then dismisses the sheet. The component is a
 * `NoOpCommandHandler`, so the sheet sends no commands of its own; the listener does the real
 * work.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.historyinfo

import app.actionsheet.ActionSheetColors
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.permissions.gates.KnowledgeBaseViewGate
import app.torvavio.RequestClient
import resources.R
import app.ambient.data2.SessionManager2
import adapterdelegates.ActionSheetButtonDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.obtavia.ui.EmptyItem
import app.obtavia.ui.ItemActionListener
import app.obtavia.ui.ObtaViaItemDelegate
import app.ui.UiText

/**
 * `msaManager` and `requestProcessor` have defaults, so a caller needs to pass only the
 * application and the listener that handles the learn-more tap.
 */
class DeviceStatusHistoryInfoActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val listener: ItemActionListener
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Returns two string resource ids for this sheet, in title-then-dialog order.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            R.string.video_settings_device_status_history_info_action_sheet_title,
            R.string.video_settings_device_status_history_info_dialog
        )
    }

    /**
     * One delegate for each kind of item this sheet builds: `ObtaViaItemDelegate` for the
     * `EmptyItem` content and `ActionSheetButtonDelegate` for the learn-more footer.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(
            ObtaViaItemDelegate(),
            ActionSheetButtonDelegate()
        )
    }

    /**
     * Page 0 is the only page, because `getActionSheetModels` returns a list with exactly one
     * model.
     */
    override fun getInitialPage(): Int {
        return 0
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        // The permission is checked each time the models are built. When it is denied, the footer
        // list is empty and the sheet offers no way to reach the help page.
        val showLearnMore = hasPermission(KnowledgeBaseViewGate())
        return listOf(
            ActionSheetModel(
                listOf(EmptyItem),
                if (showLearnMore) {
                    listOf(createLearnMoreFooter())
                } else {
                    emptyList()
                }
            )
        )
    }

    override fun getHeaderView(): UiText {
        return UiText.Resource(R.string.video_settings_device_status_history_info_title)
    }

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * The text colour comes from the primary action-sheet colour, and the tint is derived from the
     * branded toolbar colour, so the button follows the app's branding.
     */
    private fun createLearnMoreFooter(): ActionSheetButton {
        val context = mAlarmApplication.context
        return ActionSheetButton(
            UiText.Resource(R.string.message_learn_more),
            getButtonTextColor(
                context,
                ActionSheetColors.action_sheet_button_primary_text
            ),
            getButtonTintFromToolbarColor(
                context,
                BrandingDelegate().getToolbarColor(context)
            ),
            true,
            { onLearnMoreClicked() }
        )
    }

    /**
     * The listener runs before the sheet is dismissed. In this screen the listener is the device
     * status presenter, which opens the help page. The safe call skips dismissal when no view is
     * attached.
     */
    private fun onLearnMoreClicked() {
        listener.onAction()
        view?.dismiss()
    }
}
