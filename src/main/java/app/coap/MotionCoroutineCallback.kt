/*
 * Turns each motion observe notification into a NamiUnifiedMotion sent into the
 * observeDeviceMotion flow, and cancels that flow on failure so its awaitClose cancels the
 * observe.
 */
package app.coap

import org.eclipse.californium.core.CoapHandler
import org.eclipse.californium.core.CoapResponse
import ai.nami.android.protobuf.NamiUnifiedMotion
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

class MotionCoroutineCallback(private val scope: ProducerScope<NamiUnifiedMotion>) : CoapHandler {
    override fun onError() {
        scope.cancel(CancellationException())
    }

    override fun onLoad(response: CoapResponse) {
        val unifiedMotion = NamiUnifiedMotion.from(response.payload)
        scope.trySend(unifiedMotion)
    }
}
