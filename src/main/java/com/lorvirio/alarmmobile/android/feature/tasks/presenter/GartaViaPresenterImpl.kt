/*
 * Shows up to three incomplete tasks on a dashboard card, using the tasks response cached in the
 * application rather than its own request. shouldRefreshCard compares the cached response with the
 * one last seen and stores the new one in lastResponse. doRefreshCalled then renders from
 * lastResponse, so it shows whatever the last check or the last handleGetTasksResponse call
 * stored. Rendering drops completed tasks, builds adapter items for the first maxRows and then
 * updates the card or removes it.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.presenter

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.TaskAdapterItem
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClient
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.GartaViaView
import com.lorvirio.alarmmobile.android.feature.tasks.webservice.response.GetTasksResponse
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class GartaViaPresenterImpl(
    application: AlarmApplication,
    msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    requestProcessor: RequestClient = RequestProcessor()
) : BaseTasksPresenterImpl<GartaViaView, TasksClient>(
    application,
    msaManager,
    requestProcessor
), GartaViaPresenter {

    /**
     * Null until a check or a response stores one, and reset on view creation.
     */
    private var lastResponse: GetTasksResponse? = null
    /**
     * Most incomplete tasks turned into adapter items for the card.
     */
    private val maxRows: Int = 3

    override fun onViewCreated() {
        super.onViewCreated()
        // After a new view, the next shouldRefreshCard returns true as soon as any cached response
        // exists.
        lastResponse = null
    }

    override fun shouldRefreshCard(): Boolean {
        val response: GetTasksResponse? = mAlarmApplication.getCachedResponse(GetTasksResponse::class.java)

        // No cache gives false, a first cached response gives true, and later checks give true
        // only when the cache is not equal (!=) to the stored one. Each non-null result is stored,
        // so an unchanged cache reports false on the next call.
        val shouldRefreshCard = if (response == null) {
            false
        } else {
            if (lastResponse == null) {
                lastResponse = response
                true
            } else {
                val newResponse = lastResponse != response
                lastResponse = response
                newResponse
            }
        }
        return shouldRefreshCard
    }

    override fun doRefreshCalled(delegate: PresenterMailboxDelegate<FeatureEnum>?) {
        // No request is made here; the card is rebuilt from the stored response.
        handleGetTasksResponse(lastResponse, getTaskFeatureInProgress(delegate))
    }

    override fun handleGetTasksResponse(response: GetTasksResponse?, taskFeatureInProgress: FeatureEnum?) {
        lastResponse = response
        val taskItemsList: List<TaskItem>? = response?.taskItemsList

        // A null response, a null list and an empty list all remove the card.
        if (taskItemsList.isNullOrEmpty()) {
            view?.removeCard()
            return
        }

        // filter out any completed taskItems and limit the list
        val filtered = taskItemsList.filter { taskItem -> !taskItem.isCompleted }
        // For 5 tasks with 1 completed, filtered holds 4, only 3 are built, and updateView
        // receives 4.
        buildTaskAdapterItemsList(filtered.take(maxRows), taskFeatureInProgress)
        updateView(filtered.size)
    }

    override fun handleSetTaskCompletedSuccess(taskAdapterItem: TaskAdapterItem) {
        super.handleSetTaskCompletedSuccess(taskAdapterItem)
        // Re-renders from lastResponse without a new request.
        doRefreshCalled(null)
    }

    override fun onHeaderClicked() {
        // Nothing is sent to the view when no delegate is built.
        buildTaskInProgressDelegate()?.let { delegate -> view?.setTaskInProgressMailboxDelegate(delegate) }
    }

    private fun updateView(incompleteCount: Int) {
        when {
            // If building produced no adapter items, the card is removed rather than shown empty.
            mTaskAdapterItemsList.isEmpty() -> {
                view?.removeCard()
            }
            else -> {
                view?.apply {
                    updateTaskItemsList(mTaskAdapterItemsList)
                    // With the 5-task example this passes 3 shown and 4 incomplete.
                    setNumberOfIncompleteTasksText(mTaskAdapterItemsList.size, incompleteCount)
                }
            }
        }
    }
}
