package app.dependency

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2
import app.controller.SuspendingRequestExecutor
import app.core2.AppHolder
import app.torvavio.RequestClient
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider

/**
 * Default implementation of [CoreDependencyProvider].
 */
data class CoreDependencyProviderImpl(
    override val appNetworkInterface: SessionApi = AppHolder().getAppInstance(),
    override val requestProcessor: RequestClient = SessionManager2(),
    override val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    override val dispatchersProvider: DispatcherProvider = DefaultDispatcherProvider(),
    override val coroutinesSyncResponseHandler: SuspendingRequestExecutor = SuspendingRequestExecutor(
        appNetworkInterface,
        requestProcessor
    )
) : CoreDependencyProvider
