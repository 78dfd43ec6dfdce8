/*
 * Holds a task card's expanded flag and tasks, defaulting to collapsed and empty.
 */
package dashboard.state

import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem

data class CardTaskListUiState(
    val isExpanded: Boolean = false,
    val tasks: List<TaskItem> = emptyList(),
)
