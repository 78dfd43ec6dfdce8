/*
 * Completes a one-shot Thread credential request: the payload is parsed as a credential protobuf
 * and converted to NamiThreadNetworkCredential for the caller of getThreadCredential.
 */
package app.coap

import org.eclipse.californium.core.CoapHandler
import org.eclipse.californium.core.CoapResponse
import ai.nami.android.protobuf.NamiAndroidProtobuf
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import kotlinx.coroutines.CompletableDeferred

internal class ThreadCredentialCallback(private val continuation: CompletableDeferred<NamiThreadNetworkCredential>) :
    CoapHandler {
    override fun onLoad(response: CoapResponse) {
        // Any parse or conversion error fails the deferred, so getThreadCredential throws rather
        // than hangs.
        try {
            val msg = NamiAndroidProtobuf.parseThreadCredentialMessage(response.payload)
            val threadCredential = NamiThreadNetworkCredential.from(msg)
            continuation.complete(threadCredential)
        } catch (e: Exception) {
            continuation.completeExceptionally(e)
        }
    }

    override fun onError() {
        continuation.completeExceptionally(Exception(""))
    }
}
