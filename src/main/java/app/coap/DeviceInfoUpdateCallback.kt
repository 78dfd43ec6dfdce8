package app.coap

import kotlinx.coroutines.CompletableDeferred

class DeviceInfoUpdateCallback(private val continuation: CompletableDeferred<Boolean>) : yl1.c_2 {
    /**
     * Any response reports true regardless of content, while F reports false.
     */
    override fun F() {
        continuation.complete(false)
    }

    override fun a(response: yl1.e) {
        continuation.complete(true)
    }

}
