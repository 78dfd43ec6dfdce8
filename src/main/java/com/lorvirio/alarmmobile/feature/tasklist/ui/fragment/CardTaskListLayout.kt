/*
 * Shows the task list as a dashboard card drawn with Compose, backed by a view model scoped to the
 * hosting activity. The base card layout passes UI state to the composable. Footer clicks go
 * straight to the view model's toggle, and tapping a task builds and shows an action-sheet dialog
 * for that item. Whether the card has data is left to the view model, and the card turns off both
 * the layout host and the main header.
 */
package com.lorvirio.alarmmobile.feature.tasklist.ui.fragment

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.core2.AlarmAppContract
import app.core2.AppHolder
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvvmCardLayout
import com.lorvirio.alarmmobile.feature.tasklist.presenter.TaskListActionSheetPresenter
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import app.tasklist.TaskListArgsProvider
import app.tasklist.ui.CardTaskListScreen
import app.tasklist.ui.TaskListCardDelegate
import feature.tasklist.TaskListDestination
import app.tasklist.res.TaskListLayouts
import dashboard.state.CardTaskListUiState
import dashboard.state.DashboardAction
import app.tasklist.viewmodel.CardTaskListViewModel

@SuppressLint("ViewConstructor")
class CardTaskListLayout(
    activity:        BaseAlarmFragmentActivity,
    dashboardHost:   DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard:   TaskListCardDelegate,
) : AlarmMvvmCardLayout<CardTaskListViewModel, CardTaskListUiState, DashboardAction, TaskListCardDelegate>(
    activity = activity,
    dashboardHost = dashboardHost,
    alarmApplication = alarmApplication,
    dashboardCard = dashboardCard
) {

    override val metricId: String = TaskListDestination.instance.featureName

    // None of the card's UI events needs handling here.
    override fun showUiEvent(uiEvent: DashboardAction) {
        when (uiEvent) {
            DashboardAction.LaunchActionSheet -> Unit
            DashboardAction.ShowLess        -> Unit
            DashboardAction.ShowMore        -> Unit
        }
    }

    /**
     * Answers only from the view model's flag, so the card's data check follows whatever the view
     * model last loaded.
     */
    override fun hasData(): Boolean = viewModel.hasNewTaskList()

    override fun getContentLayoutResource() = TaskListLayouts.card_task_list_fragment

    /**
     * Created lazily through the factory on first access and scoped to the activity, so the card
     * shares the activity's instance rather than owning its own.
     */
    override val viewModel: CardTaskListViewModel by activity.viewModels { CardTaskListViewModel.provideFactory() }

    /**
     * The getter builds a new lambda on each read, and the footer handler is bound to this card's
     * activity-scoped view model.
     */
    override val composableContent: @Composable (CardTaskListUiState) -> Unit
        get() = { uiState ->
            CardTaskListScreen(
                uiState = uiState,
                handleFooterClicked = viewModel::toggleTaskList,
                openActionSheet = ::openActionSheet
            )
        }

    /**
     * Wraps the tapped task in a presenter, has the args provider turn it into a dialog, and shows
     * it through the base layout's showDialog.
     */
    private fun openActionSheet(taskItem: TaskItem)  {
        this.showDialog(
            TaskListArgsProvider(AppHolder().getAppInstance())
                .createDialog(TaskListActionSheetPresenter(AppHolder().getAppInstance(), taskItem = taskItem))
        )
    }

    /**
     * Returning false keeps the card out of the base layout's host container.
     */
    override fun usesLayoutHost() = false

    override fun hasMainHeader() = false
}
