/*
 * Drives the expandable task list card. The last GetTaskListResponse held by the network interface
 * is cached at construction and applied when the view model becomes ready, and each reload fetches
 * a fresh one. The state starts collapsed with no tasks. toggleTaskList flips only the expansion
 * flag, while applied responses replace only the task list. hasNewTaskList compares the cached
 * response with the one the network interface holds now.
 */
package app.tasklist.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.gartavia.CardTaskListDependencyProvider
import app.mvvm.base.AlarmViewModel
import com.lorvirio.alarmmobile.model.tasklist.webservice.response.GetTaskListResponse
import dashboard.state.CardTaskListUiState
import dashboard.state.DashboardAction
import kotlinx.coroutines.launch
import tasklist.TaskListSyncService

class CardTaskListViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: CardTaskListDependencyProvider
) : AlarmViewModel<CardTaskListUiState, DashboardAction, TaskListSyncService>(
    savedStateHandle,
    dependencyProvider,
    CardTaskListUiState(false, emptyList())
) {
    /**
     * This value is read once at construction and may be null. It is replaced by every applied
     * response and by every call to hasNewTaskList.
     */
    private var taskListResponse = networkInterface.getResponse(GetTaskListResponse::class.java)
    private val taskListEnabled = true

    override fun isLoading(): Boolean {
        return taskListEnabled
    }

    fun toggleTaskList() {
        updateState { state ->
            state.copy(isExpanded = !state.isExpanded)
        }
    }


    override fun onReload() {
        super.onReload()
        loadTaskList()
    }

    fun hasNewTaskList(): Boolean {
        val taskList = networkInterface.getResponse(GetTaskListResponse::class.java)
        // The check uses equals, so a null current response never counts as new. Even so, it
        // overwrites the cached one.
        val bool = taskList != null && taskList != taskListResponse
        taskListResponse = taskList
        return bool
    }

    override fun onReady() {
        super.onReady()
        // Applies the cached response only if one exists. This method starts no fetch itself.
        taskListResponse?.let { applyTaskListResponse(it) }
    }

    private fun loadTaskList(){
        viewModelScope.launch {
            val viewModel = component
            // A successful fetch is applied to state. On error, the retry action is invoked if one
            // is provided.
            viewModel.getTaskList().handle(
                onSuccess = { response ->
                    applyTaskListResponse(response)
                },
                onError = { error, retry ->
                    retry?.invoke()
                }
            )
        }
    }

    private fun applyTaskListResponse(response: GetTaskListResponse) {
        taskListResponse = response

        updateState { state ->
            updateTaskListState(response, state)
        }
    }

    private fun updateTaskListState(response: GetTaskListResponse, state: CardTaskListUiState): CardTaskListUiState {
        return state.copy(tasks = response.tasks)
    }

    companion object {

        fun provideFactory(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            // The initializer builds the view model from a SavedStateHandle taken from the
            // creation extras and a new dependency provider.
            builder.addInitializer(CardTaskListViewModel::class) {
                createViewModel(this)
            }
            return builder.build()
        }

        private fun createViewModel(extras: CreationExtras): CardTaskListViewModel {
            return CardTaskListViewModel(
                savedStateHandle = extras.createSavedStateHandle(),
                dependencyProvider = CardTaskListDependencyProvider(),
            )
        }
    }
}
