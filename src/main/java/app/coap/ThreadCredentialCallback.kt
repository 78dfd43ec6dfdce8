package app.coap

import ai.nami.android.protobuf.NamiAndroidProtobuf
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import kotlinx.coroutines.CompletableDeferred

internal class ThreadCredentialCallback(private val continuation: CompletableDeferred<NamiThreadNetworkCredential>) :
    yl1.c_2 {
    override fun a(response: yl1.e) {
        try {
            val msg = NamiAndroidProtobuf.parseThreadCredentialMessage(response.c())
            val threadCredential = NamiThreadNetworkCredential.from(msg)
            continuation.complete(threadCredential)
        } catch (e: Exception) {
            // Parse or conversion failures go to the awaiting caller rather than leaving it
            // suspended.
            continuation.completeExceptionally(e)
        }
    }

    override fun F() {
        // The exception message is empty, so callers cannot distinguish failures by message.
        continuation.completeExceptionally(Exception(""))
    }
}
