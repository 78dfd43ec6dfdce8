/*
 * Exposes NSD service discovery as a cold Flow of NsdDiscoverState. Collecting it installs resolve
 * and discovery listeners on the NsdDiscovery, keeping any that are already set, and gives them
 * the flow's producer scope. It then starts DNS-SD discovery for the service type. Closing or
 * cancelling the flow stops discovery and clears both listeners, so the next collection creates
 * new ones.
 */
package app.devices

import android.net.nsd.NsdManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun NsdDiscovery.discoverServices(): Flow<NsdDiscoverState> = callbackFlow {
    val nsdDiscovery = this@discoverServices

    // Create the listeners.
    if (nsdDiscovery.resolveListener == null) {
        nsdDiscovery.resolveListener = NsdResolveListener(this, nsdDiscovery)
    }
    if (nsdDiscovery.discoveryListener == null) {
        nsdDiscovery.discoveryListener = NsdDiscoveryListener(this, nsdDiscovery)
    }

    // Start the discovery.
    nsdDiscovery.nsdManager.discoverServices(
        nsdDiscovery.serviceType,
        NsdManager.PROTOCOL_DNS_SD,
        nsdDiscovery.discoveryListener,
    )

    // Stop the discovery and drop the listeners once the flow is closed.
    awaitClose {
        // Discovery is stopped only if a discovery listener is still set.
        nsdDiscovery.discoveryListener?.let {
            nsdDiscovery.nsdManager.stopServiceDiscovery(it)
        }
        nsdDiscovery.discoveryListener = null
        nsdDiscovery.resolveListener = null
    }
}
