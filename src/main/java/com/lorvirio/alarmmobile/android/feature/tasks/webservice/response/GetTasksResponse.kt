/*
 * Holds the task list of a tasks or dashboard response, keeping only items whose isSupported is
 * true. Responses are compared and hashed by that filtered list alone.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.webservice.response

import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class GetTasksResponse(taskItemsList: List<TaskItem> = ArrayList()) : BaseMwsResponse() {
    var taskItemsList: List<TaskItem> = ArrayList()
        set(value) {
            val filteredList = ArrayList<TaskItem>()
            value.forEach { taskItem ->
                if (taskItem.isSupported) {
                    filteredList.add(taskItem)
                }
            }

            field = filteredList
        }

    /**
     * A null dashboard task list becomes an empty one.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(dashboardResponse.taskItemsList ?: ArrayList())

    /**
     * The constructor parameter shadows the property, so this assignment runs the filtering
     * setter. The property initializer alone bypasses that setter.
     */
    init {
        this.taskItemsList = taskItemsList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (other !is GetTasksResponse) return false

        if (taskItemsList != other.taskItemsList) return false

        return true
    }

    override fun hashCode(): Int {
        return taskItemsList.hashCode()
    }

    companion object {
    }
}
