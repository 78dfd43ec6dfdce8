/*
 * Presenter for an action sheet about one TaskItem, built on AbstractActionSheetPresenter with
 * TaskListSyncService as its component. Its overrides supply the accessibility titles, the sync
 * component, the default adapter delegates, the first page and the page models. It yields one page
 * whose header item wraps the task and whose two buttons take their colors from theme resources
 * and branding.
 */
package com.lorvirio.alarmmobile.feature.tasklist.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2 as SessionManager
import app.adapter.delegate.AdapterDelegate
import app.actionsheet.ActionSheetColors
import app.core2.AlarmAppContract
import app.torvavio.RequestClient as RequestProcessor
import app.tasklist.TaskAdapterDelegate
import taskitems.TaskItemHeader
import app.tasklist.res.TaskListStrings
import app.ui.UiText
import branding.Branding
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import tasklist.TaskListRequestBuilder
import tasklist.TaskListSyncImpl
import tasklist.TaskListSyncService

class TaskListActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestProcessor = SessionManager(),
    private val taskItem: TaskItem,
    private val brandingManager: Branding = BrandingDelegate()
) : AbstractActionSheetPresenter<TaskListSyncService>(alarmApplication, msaManager, requestProcessor) {

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        // The first value is the action sheet title string and the second the dialog title string,
        // both for accessibility.
        return TaskListStrings.accessibility_task_list_action_sheet_title to TaskListStrings.accessibility_task_list_action_dialog_title
    }

    override fun createComponent(): TaskListSyncService {
        // Passes this presenter to the sync implementation together with a fresh
        // TaskListRequestBuilder.
        return TaskListSyncImpl(
            mAlarmApplication,
            mRequestProcessor,
            this,
            TaskListRequestBuilder()
        )
    }

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(TaskAdapterDelegate())
    }

    /**
     * Page 0 is the only page, because getActionSheetModels returns a list of one model.
     */
    override fun getInitialPage(): Int = 0

    override fun getActionSheetModels(): List<ActionSheetModel> {
        val context = mAlarmApplication.context

        // The primary button's tint comes from the branding toolbar color, and the secondary uses
        // a fixed theme background. Both buttons only dismiss the sheet: the safe cast makes this
        // a no-op when view is null, and a non-null view that is not a BaseActionSheetView throws
        // ClassCastException.
        val buttons = listOf(
            ActionSheetButton(
                text = UiText.Resource(TaskListStrings.task_list_take_me_there),
                textColor = getButtonTextColor(context, ActionSheetColors.action_sheet_button_primary_text),
                backgroundColor = getButtonTintFromToolbarColor(context, brandingManager.getToolbarColor(context)),
                onClick = { (view as BaseActionSheetView<*>?)?.dismiss() }
            ),
            ActionSheetButton(
                text = UiText.Resource(TaskListStrings.task_list_mark_as_completed),
                textColor = getButtonTextColor(context, ActionSheetColors.action_sheet_button_secondary_text),
                backgroundColor = getButtonBackgroundTint(context, ActionSheetColors.action_sheet_button_secondary_background),
                onClick = { (view as BaseActionSheetView<*>?)?.dismiss() }
            )
        )
        return listOf(
            ActionSheetModel(
                items = listOf(TaskItemHeader(taskItem)),
                buttons = buttons
            )
        )
    }

    /**
     * The header is the task title as plain text, not a string resource.
     */
    override fun getHeaderView(): UiText? = UiText.Text(taskItem.title)
}
