/*
 * Creates a TaskListSyncImpl from the session, request client, dispatcher and suspending executor
 * it receives, and adds a new TaskListRequestBuilder.
 */
package tasklist

import app.ambient.data2.SessionApi
import app.controller.CommandHandlerFactory
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient

class TaskListSyncFactory : CommandHandlerFactory<TaskListSyncService> {
    override fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor,
    ): TaskListSyncService {
        // The executor is passed in explicitly, so TaskListSyncImpl's default executor, built from
        // the session and client, is not used on this path.
        return TaskListSyncImpl(
            appNetworkInterface,
            requestProcessor,
            listener,
            TaskListRequestBuilder(),
            coroutinesSyncResponseHandler
        )
    }
}
