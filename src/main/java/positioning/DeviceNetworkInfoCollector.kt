/*
 * Turns each discovered NSD service into network info for one fixed device ID, using the service's
 * host address and port.
 */
package positioning

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import kotlinx.coroutines.flow.FlowCollector
import nsd.NsdService

class DeviceNetworkInfoCollector(
    private val downstream: FlowCollector<NamiDeviceNetworkInfo?>,
    private val deviceId: String
) : FlowCollector<NsdService> {

    override suspend fun emit(value: NsdService) {
        // A service without a host address sends null downstream instead of being skipped.
        downstream.emit(value.hostAddress?.let { hostAddress ->
            NamiDeviceNetworkInfo(deviceId, hostAddress, value.port)
        })
    }
}
