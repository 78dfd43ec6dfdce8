/*
 * Bridges NsdManager discovery callbacks into a producer channel as NsdDiscoverState events, each
 * with a status and a null payload. Found services are also fed into the resolver held by the
 * shared NsdDiscovery. Events are sent with trySend, so callbacks never suspend and a failed send
 * is dropped.
 */
package app.devices

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.ProducerScope

class NsdDiscoveryListener(
        private val events: ProducerScope<NsdDiscoverState>,
        private val discoveryState: NsdDiscovery
    ) : NsdManager.DiscoveryListener {

        override fun onDiscoveryStarted(serviceType: String?) {
            events.trySend(NsdDiscoverState(NsdStatus.STARTED, null))
        }

        override fun onDiscoveryStopped(serviceType: String?) {
            events.trySend(NsdDiscoverState(NsdStatus.STOPPED, null))
        }

        /**
         * A null serviceInfo is not queued, yet FOUND is still emitted below.
         */
        override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
            serviceInfo?.let {
                val resolver = discoveryState.serviceResolver
                resolver.pending.add(it)
                // Start resolving only when no resolution is already running
                if (!resolver.isBusy) {
                    // Marked busy before dispatching, so later finds during this dispatch only
                    // enqueue.
                    resolver.isBusy = true
                    resolver.dispatchNext()
                }
            }
            events.trySend(NsdDiscoverState(NsdStatus.FOUND, null))
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
            events.trySend(NsdDiscoverState(NsdStatus.LOST, null))
        }

        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
            events.trySend(NsdDiscoverState(NsdStatus.START_FAILED, null))
        }

        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
            events.trySend(NsdDiscoverState(NsdStatus.STOP_FAILED, null))
        }
    }
