/*
 * Supplies the summary service to the command-handler framework: create passes its four
 * dependencies straight into a JalreRexSummaryServiceImpl and adds a new JalreRexRequestBuilder,
 * so each call yields a separate service with its own builder.
 */
package jalrerex

import app.ambient.data2.SessionApi
import app.controller.CommandHandlerFactory
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient

class JalreRexClientFactory : CommandHandlerFactory<JalreRexSummaryService> {

    override fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor,
    ): JalreRexSummaryService {
        return JalreRexSummaryServiceImpl(
            appNetworkInterface = appNetworkInterface,
            requestProcessor = requestProcessor,
            listener = listener,
            coroutinesSyncResponseHandler = coroutinesSyncResponseHandler,
            requestBuilder = JalreRexRequestBuilder()
        )
    }
}
