package app.devices

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.marker.MarkerEvents

/**
 * Turns each NsdManager discovery callback into a status event; service types and error codes are
 * dropped.
 */
class NsdDiscoveryListener(
        private val events: MarkerEvents,
        private val discoveryState: NsdDiscovery
    ) : NsdManager.DiscoveryListener {

        override fun onDiscoveryStarted(serviceType: String?) {
            events.emit(NsdDiscoverState(NsdStatus.STARTED, null))
        }

        override fun onDiscoveryStopped(serviceType: String?) {
            events.emit(NsdDiscoverState(NsdStatus.STOPPED, null))
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
            serviceInfo?.let {
                val resolver = discoveryState.resolver
                // Found services are queued so they are resolved one after another, never in
                // parallel.
                resolver.pendingServices.add(it)
                // Start resolving only when no resolution is already running
                if (!resolver.isResolving) {
                    resolver.isResolving = true
                    resolver.resolveNext()
                }
            }
            // FOUND is emitted even when serviceInfo is null, and no event carries the service
            // details.
            events.emit(NsdDiscoverState(NsdStatus.FOUND, null))
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
            events.emit(NsdDiscoverState(NsdStatus.LOST, null))
        }

        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
            events.emit(NsdDiscoverState(NsdStatus.START_FAILED, null))
        }

        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
            events.emit(NsdDiscoverState(NsdStatus.STOP_FAILED, null))
        }
    }
