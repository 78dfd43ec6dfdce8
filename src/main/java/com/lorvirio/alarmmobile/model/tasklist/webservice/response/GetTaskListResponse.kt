/*
 * Holds the task list returned by the service, which is an empty list when the tasks key is
 * absent; extends BaseTeldeZoResponse.
 */
package com.lorvirio.alarmmobile.model.tasklist.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTaskListResponse(
    val tasks: List<TaskItem> = listOf()
) : BaseTeldeZoResponse()
