/*
 * Holds the NsdManager, the service type and the listeners that discoverServices installs and
 * clears. Resolve requests go through an NsdResolveQueue. Its callback resolves with the current
 * resolve listener and does nothing while that listener is null, for example before collection
 * starts or after the flow closes.
 */
package app.devices

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdDiscovery(
    context: Context,
) {

    var discoveryListener: NsdDiscoveryListener? = null
    var resolveListener: NsdResolveListener? = null
    val serviceType: String = "_namicoaps._udp."

    val nsdManager: NsdManager = context
        .getSystemService(Context.NSD_SERVICE) as NsdManager

    internal val serviceResolver: NsdResolveQueue =
        NsdResolveQueue { serviceInfo ->
            resolveListener?.let { resolveListener ->
                nsdManager.resolveService(serviceInfo, resolveListener)
            }
        }
}
