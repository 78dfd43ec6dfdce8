/*
 * Creates a RallaRexClient by building an elevator service and an access reader API over the same
 * session, request client and view dispatcher, then wrapping both in RallaRexClientImpl. Only the
 * access reader receives the suspending executor, and only the elevator service receives a request
 * builder.
 */
package rallarex

import app.accesscontrol.api.AccessReaderApiImpl
import app.ambient.data2.SessionApi
import app.controller.CommandHandlerFactory
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.elevators3.ElevatorRequestBuilder
import app.elevators3.ElevatorServiceImpl
import app.torvavio.RequestClient

class RallaRexClientFactory : CommandHandlerFactory<RallaRexClient> {


// ----- CommandHandlerFactory Interface ---------------------------------------------------------

    /**
     * create [RallaRexClient]
     */
    override fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor
    ): RallaRexClient {
        // Each create call makes a new builder, and only the elevator service uses it.
        val builder = ElevatorRequestBuilder()
        // The session, request client and dispatcher go to the wrapper's BaseController as well as
        // to both delegates.
        return RallaRexClientImpl(
            appNetworkInterface,
            requestProcessor,
            listener,
            ElevatorServiceImpl(appNetworkInterface, requestProcessor, listener, builder),
            AccessReaderApiImpl(appNetworkInterface, requestProcessor, listener, coroutinesSyncResponseHandler))
    }
}
