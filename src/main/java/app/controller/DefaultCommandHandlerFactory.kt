/*
 * Supplies login command handlers: create ignores every dependency it receives and returns a new
 * NoOpCommandHandler whose callbacks do nothing.
 */
package app.controller

import app.ambient.data2.SessionApi
import app.torvavio.RequestClient

class DefaultCommandHandlerFactory : CommandHandlerFactory<LoginCommandHandler> {
    override fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor
    ): LoginCommandHandler {
        return NoOpCommandHandler()
    }
}
