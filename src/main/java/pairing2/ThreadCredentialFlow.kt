/*
 * Adapts a flow of device network reports into a flow of Thread credentials by collecting the
 * upstream through a ThreadCredentialCollector.
 */
package pairing2

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThreadCredentialFlow(
    private val flow: Flow<NamiDeviceNetworkInfo>,
    private val source: NetworkInfoMapper,
    private val knownNetworks: List<NamiWifiNetwork?>,
    private val connectedFlag: Ref.BooleanRef
) : Flow<NamiThreadNetworkCredential?> {
    /**
     * Each collect re-collects the upstream, and every collection shares the same connected flag
     * and source.
     */
    override suspend fun collect(collector: FlowCollector<NamiThreadNetworkCredential?>) {
        flow.collect(
            ThreadCredentialCollector(
                collector, source,
                knownNetworks,
                connectedFlag
            )
        )
    }
}
