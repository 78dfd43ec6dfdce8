package app.coap

import ai.nami.android.protobuf.NamiUnifiedMotion
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

class MotionCoroutineCallback(private val scope: ProducerScope<NamiUnifiedMotion>) : yl1.c_2 {
    override fun F() {
        // Cancelling the scope ends the flow and triggers its awaitClose cleanup.
        scope.cancel(CancellationException())
    }

    override fun a(response: yl1.e) {
        val unifiedMotion = NamiUnifiedMotion.from(response.c())
        // Sent without suspending; a full buffer drops the update.
        scope.trySend(unifiedMotion)
    }
}
