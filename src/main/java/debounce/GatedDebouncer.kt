/*
 * Adds two gates to ControlVisibilityTimer. Posts pass only while sending is active and delivery
 * is enabled. Reset acts only while sending is active.
 */
package debounce

import app.threading.MainThreadExecutor
import app.util3.ControlVisibilityTimer

class GatedDebouncer(handler: MainThreadExecutor, debouncerListener: ControlVisibilityTimer.DebounceListener<Boolean>, minimumInterval: Long): ControlVisibilityTimer<Boolean>(handler, debouncerListener, minimumInterval) {
    
    var sendingActive = false
        private set
    
    private var deliveryEnabled = true

    override fun reset() {
        if (sendingActive) super.reset()
    }

    override fun post(value: Boolean) {
        if (deliveryEnabled && sendingActive) super.post(value)
    }

    fun enableDelivery() {
        deliveryEnabled = true
    }

    fun disableDelivery() {
        deliveryEnabled = false
    }

    fun startSendingUpdates() {
        // The flag must be set before post, or the gate in post drops this first true.
        sendingActive = true
        post(true)
    }

    fun stopSendingUpdates() {
        // Reset runs before the flag is cleared, because reset is ignored once sending is
        // inactive.
        reset()
        sendingActive = false
    }
}
