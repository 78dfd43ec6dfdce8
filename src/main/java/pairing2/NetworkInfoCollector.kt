/*
 * Adapts a flow of NSD discovery states into a flow of device network info: ThreadNetworkHelper
 * turns each state's service into network info, which also receives the skip list, and the result
 * is emitted downstream.
 */
package pairing2

import ai.nami.sdk.data.model.DevicePairingRemote
import app.devices.NsdDiscoverState
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkInfoCollector(
    private val nseCollector: FlowCollector<NamiDeviceNetworkInfo>,
    private val networkHelper: ThreadNetworkHelper,
    private val skipDevices: List<DevicePairingRemote?>
) : FlowCollector<NsdDiscoverState> {
    override suspend fun emit(value: NsdDiscoverState) {
        nseCollector.emit(
            ThreadNetworkHelper.buildDeviceNetworkInfo(
                networkHelper,
                value.nsdService,
                skipDevices
            )
        )
    }

}
