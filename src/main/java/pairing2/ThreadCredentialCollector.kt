/*
 * Turns each device network report into a Thread credential: it tries a CoAP connection with the
 * known networks and, on success, marks the shared flag and emits the device's credential dataset;
 * on failure it raises that device's failure count and emits null.
 */
package pairing2

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ThreadCredentialCollector(
    private val downstream: FlowCollector<NamiThreadNetworkCredential?>,
    private val source: NetworkInfoMapper,
    private val knownNetworks: List<NamiWifiNetwork?>,
    private val connectedFlag: Ref.BooleanRef
) : FlowCollector<NamiDeviceNetworkInfo> {
    override suspend fun emit(value: NamiDeviceNetworkInfo) {
        val result = source.pelleVo.createCoapConnection(
            value, knownNetworks
        )
        if (result == null) {
            // count failed connection attempts per device
            val pair = value.deviceUrn
            val counts = source.failureCounts
            val previous = counts[pair]
            // A first failure for a URN stores 1, and the next stores 2.
            counts[pair] = (previous ?: 0) + 1
            downstream.emit(null as NamiThreadNetworkCredential?)
        } else {
            connectedFlag.element = true
            downstream.emit(source.pelleVo.getThreadCredentialDataset(value.deviceUrn))
        }
    }
}
