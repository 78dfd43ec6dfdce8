/*
 * Contract for a suspending task-list fetch that returns the response inside a CoroutineResponse.
 */
package tasklist

import app.controller.ViewCallbacks
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.tasklist.webservice.response.GetTaskListResponse

interface TaskListSyncService : ViewCallbacks {
    suspend fun getTaskList(): CoroutineResponse<GetTaskListResponse>
}
