/*
 * Fetches the task list as a suspending call. It builds a TaskListRequest and sends it through the
 * BaseController's serviceCaller, then hands back the GetTaskListResponse wrapped in
 * CoroutineResponse. The executor given to the constructor goes to BaseController, which supplies
 * serviceCaller.
 */
package tasklist

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.tasklist.request.TaskListRequest
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.tasklist.webservice.response.GetTaskListResponse

/**
 * Controller that sends task-list requests through the shared teldezo executor and claims only
 * TaskListRequest.
 */
class TaskListSyncImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TaskListRequestBuilder,
    coroutinesSyncResponseHandler: SuspendingRequestExecutor = SuspendingRequestExecutor(
        appNetworkInterface,
        requestProcessor
    )
) : BaseController(
    appNetworkInterface,
    requestProcessor,
    listener,
    coroutinesSyncResponseHandler
), TaskListSyncService {

    override suspend fun getTaskList(): CoroutineResponse<GetTaskListResponse> {
        // Each call builds a new request, and the wrapper from sendTeldeZoRequestWithResult is
        // returned as it is, with no unwrapping or checking here.
        return serviceCaller.sendTeldeZoRequestWithResult(requestBuilder.build())
    }

    override fun canHandle(requestClass: String): Boolean {
        // Only the exact canonical name of TaskListRequest matches.
        return requestClass == TaskListRequest::class.java.canonicalName
    }
}
