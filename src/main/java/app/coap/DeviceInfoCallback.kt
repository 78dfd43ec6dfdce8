/*
 * Completes a one-shot device-info request: the response payload is parsed as a protobuf message
 * and converted to NamiDeviceInfo, which resolves the deferred that getDeviceInfo awaits.
 */
package app.coap

import org.eclipse.californium.core.CoapHandler
import org.eclipse.californium.core.CoapResponse
import ai.nami.android.protobuf.NamiAndroidProtobuf
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import kotlinx.coroutines.CompletableDeferred

internal class DeviceInfoCallback(private val continuation: CompletableDeferred<NamiDeviceInfo>) : CoapHandler {

    override fun onLoad(response: CoapResponse) {
        try {
            val msg = NamiAndroidProtobuf.parsePelleVoMessage(response.payload)
            val deviceInfo = NamiDeviceInfo.from(msg)
            continuation.complete(deviceInfo)
        } catch (e: Exception) {
            // Resume the awaiting caller with the failure.
            continuation.completeExceptionally(e)
        }
    }

    /**
     * A request failure fails the deferred, so the awaiting caller throws instead of waiting
     * forever.
     */
    override fun onError() {
        continuation.completeExceptionally(Exception(""))
    }
}
