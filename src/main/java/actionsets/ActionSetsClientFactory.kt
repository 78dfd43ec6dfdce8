/*
 * Builds the action-sets client from the session, request client, view dispatcher and suspending
 * executor passed in, always pairing them with the default request builder.
 */
package actionsets

import app.ambient.data2.SessionApi
import app.controller.CommandHandlerFactory
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient

class ActionSetsClientFactory : CommandHandlerFactory<ActionSetsClient> {
    override fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor
    ): ActionSetsClient {
        // The request builder is fixed here, so callers of create cannot choose a different one.
        return ActionSetsClientImpl(
            appNetworkInterface,
            requestProcessor,
            listener,
            coroutinesSyncResponseHandler,
            requestBuilder = DefaultActionSetsRequestBuilder()
        )
    }
}
