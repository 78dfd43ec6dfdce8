package app.controller

import app.ambient.data2.SessionApi
import app.torvavio.RequestClient

/**
 * Abstract Factory for creating command handlers that visual controllers can use.
 *
 * @param T The type of command handler this factory creates, must implement ViewCallbacks.
 */
interface CommandHandlerFactory<out T : ViewCallbacks> {
    /**
     * Creates a command handler with the provided dependencies.
     *
     * @param appNetworkInterface The session API for executing requests.
     * @param requestProcessor The request processor for sending network requests.
     * @param listener The view callback handler for dispatching view events.
     * @param coroutinesSyncResponseHandler The coroutines-based request executor.
     * @return A new command handler instance
     */
    fun create(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        coroutinesSyncResponseHandler: SuspendingRequestExecutor
    ): T
}
