package app.color

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import app.chat.NetworkIndicatorManager
import app.smi.SmiCoreClient as CoreClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loading is emitted first so collectors can show progress; the flow is cold, so every collection
 * fetches again.
 */
fun CoreClient.remoteConfiguration(): Flow<Result<RemoteConfiguration>> = flow {
    emit(Result.Loading)
    emit(getRemoteConfiguration())
}

// Treats missing business hours data as being within business hours.
fun CoreClient.isWithinBusinessHours(timestamp: Long): Flow<Boolean> = flow {
    emit(getBusinessHours().getData()?.isWithinBusinessHours(timestamp) ?: true)
}

/**
 * Maps the state flow of [CoreClient] to connection states via the [NetworkIndicatorManager].
 */
fun CoreClient.observeConnectionState(scope: CoroutineScope): Flow<NetworkIndicatorManager.ConnectionState> {
    // Every call creates a separate NetworkIndicatorManager bound to the given scope.
    return NetworkIndicatorManager(scope, observeState()).indicatorStates
}
