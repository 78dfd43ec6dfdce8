package app.dependency

import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionApi
import app.controller.SuspendingRequestExecutor
import app.torvavio.RequestClient
import coroutines.DispatcherProvider

/**
 * Provides the common dependencies used to process requests.
 */
interface CoreDependencyProvider {
    // Application network interface
    val appNetworkInterface: SessionApi

    // Processor for requests
    val requestProcessor: RequestClient

    // Coroutine proxy for processing suspending requests
    val coroutinesSyncResponseHandler: SuspendingRequestExecutor

    /**
     * System group store; CoreDependencyProviderImpl defaults it to a new
     * SystemGroupStoreDelegate.
     */
    val multiSystemAccessManager: SystemGroupStore

    // Coroutine dispatcher provider
    val dispatchersProvider: DispatcherProvider
}
