/*
 * Tracks whether the device has usable internet. While collected, connectivityFlow keeps a
 * platform network callback registered and emits a status read from the active network. After that
 * it emits one recomputed from a per-network availability map on each gain or loss. subscribe
 * shares that flow in a scope and copies each value into the state exposed by statusFlow.
 */
package app.throttle

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

class NetworkStateManager(
    context: Context,
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
) {

    private val logger = Logger.getLogger(TAG)

    private var mutableStatus = MutableStateFlow(ConnectivityStatus.Unknown)

    /**
     * Current connectivity status.
     */
    val statusFlow: StateFlow<ConnectivityStatus> = mutableStatus.asStateFlow()
    /**
     * Mutable map to track the availability of each network by its handle.
     */
    private val networkAvailability = mutableMapOf<Long, Boolean>()

    /**
     * Cold flow that emits [ConnectivityStatus].
     */
    val connectivityFlow: Flow<ConnectivityStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                logger.log(Level.INFO, "Network available: ${network.networkHandle}")
                // Entries are only flipped to false, never removed.
                networkAvailability[network.networkHandle] = true
                // trySend does not suspend, so it can run inside the callback; its result is not
                // checked.
                trySend(evaluateStatus())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                logger.log(Level.INFO, "Network lost: ${network.networkHandle}")
                networkAvailability[network.networkHandle] = false
                trySend(evaluateStatus())
            }
        }

        // Every added capability is required, while the listed transports are alternatives, so a
        // validated internet network over any of the four matches.
        val request = newRequestBuilder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        // Initial status
        trySend(updateStatus())
        // Registered after the initial value is sent, so onAvailable calls for networks that
        // already match arrive after it.
        connectivityManager.registerNetworkCallback(request, callback)

        // Keeps the producer open until the collector is cancelled, then unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    /**
     * Reads the active network's capabilities and publishes the resulting status.
     */
    private fun updateStatus(): ConnectivityStatus {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null, the safe call yields null, and the
        // comparison with true picks Offline.
        val status = if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            ConnectivityStatus.Connected
        else
            ConnectivityStatus.Offline
        mutableStatus.value = status
        return status
    }



    /**
     * Unlike updateStatus it writes nothing. Example: handle 100 true and 101 false give
     * Connected; once 100 is lost, Offline.
     */
    private fun evaluateStatus(): ConnectivityStatus {
        val anyConnected = networkAvailability.containsValue(true)
        val status = when (anyConnected) {
            true -> ConnectivityStatus.Connected
            false -> ConnectivityStatus.Offline
        }
        return status
    }

    /**
     * Does not return on its own, since a StateFlow never completes; the callback stays registered
     * while scope is active, and the first value collected can be Unknown.
     */
    suspend fun subscribe(scope: CoroutineScope) {
        connectivityFlow
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = ConnectivityStatus.Unknown
            )
            .collectLatest { mutableStatus.value = it }
    }

    /**
     * getInstance(context) returns one shared manager, replaced by a new one when a Context
     * unequal to the earlier one is passed.
     */
    companion object : SingletonHolder<NetworkStateManager, Context>({
        NetworkStateManager(it)
    }) {
        private val TAG: String = NetworkStateManager::class.java.name

        fun newRequestBuilder(): NetworkRequest.Builder {
            return NetworkRequest.Builder()
        }
    }
}
