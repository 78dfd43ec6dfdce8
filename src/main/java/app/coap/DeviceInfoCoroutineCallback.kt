/*
 * Feeds each observe notification of device info into the flow built by observeDeviceInfo, and
 * ends that flow when the observation fails.
 */
package app.coap

import org.eclipse.californium.core.CoapHandler
import org.eclipse.californium.core.CoapResponse
import ai.nami.android.protobuf.NamiAndroidProtobuf
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class DeviceInfoCoroutineCallback(
    private val scope: ProducerScope<NamiDeviceInfo>,
) : CoapHandler {

    override fun onLoad(response: CoapResponse) {
        val msg = NamiAndroidProtobuf.parsePelleVoMessage(response.payload)
        val deviceInfo = NamiDeviceInfo.from(msg)
        // trySend does not suspend the network thread; a value is dropped if the channel cannot
        // take it.
        scope.trySend(deviceInfo)
    }

    override fun onError() {
        // Cancelling the producer scope closes the flow and runs its awaitClose block, which
        // cancels the observe.
        scope.cancel(CancellationException())
    }
}
