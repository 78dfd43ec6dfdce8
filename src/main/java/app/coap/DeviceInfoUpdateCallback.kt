/*
 * Reports an update POST as a Boolean: any response completes the deferred with true, whatever its
 * code, and a failure completes it with false.
 */
package app.coap

import org.eclipse.californium.core.CoapHandler
import org.eclipse.californium.core.CoapResponse
import kotlinx.coroutines.CompletableDeferred

class DeviceInfoUpdateCallback(private val continuation: CompletableDeferred<Boolean>) : CoapHandler {
    override fun onError() {
        continuation.complete(false)
    }

    override fun onLoad(response: CoapResponse) {
        continuation.complete(true)
    }

}
