/*
 * Builds the dashboard access-control client. It creates an AccessReaderApiImpl from the shared
 * session, request client, dispatcher, suspending executor and a new ReaderRequestBuilder, then
 * wraps it in a DashboardAccessControl built on the same dependencies.
 */
package app.accesscontrol.dashboard

import app.accesscontrol.api.AccessReaderApiImpl
import app.accesscontrol.api.ReaderRequestBuilder
import app.ambient.data2.SessionApi
import app.controller.CommandHandlerFactory
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient

class DashboardAccessControlFactory: CommandHandlerFactory<AccessControlClient> {
    override fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor
    ): AccessControlClient {
        val accessControlClient = AccessReaderApiImpl(
            appNetworkInterface,
            requestProcessor,
            listener,
            coroutinesSyncResponseHandler,
            ReaderRequestBuilder())
        // No viewMetricLocation is passed, so the controller's title stays null and its analytics
        // events carry no location.
        return DashboardAccessControl(
            appNetworkInterface,
            requestProcessor,
            listener,
            accessControlClient = accessControlClient
        )
    }
}
