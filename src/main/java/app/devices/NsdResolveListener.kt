package app.devices

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.ProducerScope
import nsd.NsdService

/**
 * Resolves the services that discovery finds, one after another: a resolved service is sent as
 * RESOLVED with its details, and then the next queued service is resolved (a failed one is skipped).
 */
class NsdResolveListener(
    private val events: ProducerScope<NsdDiscoverState>,
    private val discovery: NsdDiscovery,
) : NsdManager.ResolveListener {

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        events.trySend(NsdDiscoverState(NsdStatus.RESOLVED, NsdService(serviceInfo)))
        discovery.serviceResolver.dispatchNext()
    }

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        discovery.serviceResolver.dispatchNext()
    }
}
