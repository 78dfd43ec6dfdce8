package taskitems

import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem

/**
 * The task action sheet's header row: the task it shows. The task adapter delegate renders it.
 */
data class TaskItemHeader(val taskItem: TaskItem)
