/*
 * Drives the full task list screen. On start it may show the cached response, and it always
 * requests fresh tasks. Every response rebuilds the whole list, completed tasks included, and an
 * empty result closes the screen. Completing a task moves its item to the end of the list, and
 * updateTaskItemSections recomputes the incomplete count and where the completed section starts.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.presenter

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.TaskAdapterItem
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClient
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksFragmentView
import com.lorvirio.alarmmobile.android.feature.tasks.webservice.response.GetTasksResponse
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class TasksFragmentPresenterImpl(
    application: AlarmApplication,
    msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    requestProcessor: RequestClient = RequestProcessor()
) : BaseTasksPresenterImpl<TasksFragmentView, TasksClient>(
    application,
    msaManager,
    requestProcessor
), TasksFragmentPresenter {

    override fun onStartCalled(delegate: PresenterMailboxDelegate<FeatureEnum>?) {
        // show the cached response only if no tasks are loaded yet, then request fresh data
        if (mTaskAdapterItemsList.isNullOrEmpty()) {
            val response: GetTasksResponse? = mAlarmApplication.getCachedResponse(GetTasksResponse::class.java)
            if (response != null) {
                // The in-progress feature is read from the delegate so the built items can reflect
                // it.
                handleGetTasksResponse(response, getTaskFeatureInProgress(delegate))
            }
        }
        // The spinner is cleared only by a non-empty response in handleGetTasksResponse.
        view?.setRefreshing(true)
        client?.doGetTasksRequest()
    }

    override fun doRefreshCalled() {
        super.doRefreshCalled()
        client?.doGetTasksRequest()
    }

    override fun handleGetTasksResponse(
        response: GetTasksResponse?,
        taskFeatureInProgress: FeatureEnum?
    ) {
        val taskItemsList: List<TaskItem>? = response?.taskItemsList

        if (taskItemsList.isNullOrEmpty()) {
            // In this path setRefreshing(false) is not called before the screen closes.
            view?.finishFragment()
            return
        }

        // Unlike the dashboard card, nothing is filtered or limited here.
        buildTaskAdapterItemsList(taskItemsList, taskFeatureInProgress)

        view?.apply {
            setRefreshing(false)
            updateTaskItemsList(mTaskAdapterItemsList)
            // Sections are recomputed after every rebuild, because the order of completed items
            // may have changed.
            updateTaskItemSections()
        }
    }

    override fun handleSetTaskCompletedSuccess(taskAdapterItem: TaskAdapterItem) {
        super.handleSetTaskCompletedSuccess(taskAdapterItem)
        // if the item was marked complete, move it to the end of the list
        val position: Int = mTaskAdapterItemsList.indexOf(taskAdapterItem)
        mTaskAdapterItemsList.removeAt(position)
        mTaskAdapterItemsList.add(taskAdapterItem)
        // Cleared only after the item has been moved.
        taskAdapterItem.isInProgress = false

        // Passes the position the item held before the move.
        view?.updateTaskItem(taskAdapterItem, position)
        updateTaskItemSections()
    }

    override fun onBackPressed() {
        view?.returnToDashboard(buildTaskInProgressDelegate())
    }

    /**
     * The header position is -1 when no item is completed.
     */
    private fun updateTaskItemSections() {
        var headerSectionPosition = -1
        // This holds the count of incomplete items. For [incomplete,
        // incomplete, completed] it is 2 and the header position is 2.
        val numberOfIncompleteTasks: Int = mTaskAdapterItemsList.count { taskAdapterItem ->
            !taskAdapterItem.taskItem.isCompleted
        }

        // Finds the first completed item. This equals the incomplete count only when completed
        // items are all at the end; [incomplete, completed, incomplete] gives a count of 2 but a
        // position of 1.
        for ((position, taskAdapterItem) in mTaskAdapterItemsList.withIndex()) {
            if (taskAdapterItem.taskItem.isCompleted) {
                headerSectionPosition = position
                break
            }
        }
        view?.setTaskItemSections(numberOfIncompleteTasks, headerSectionPosition)
    }
}
