/*
 * Looks up the device matching a URN every two seconds and emits its device info, without end,
 * until the collecting coroutine is cancelled.
 */
package positioning

import com.calmezo.android.pellevo.model.NamiDeviceInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PollDevicesFlow(private val source: PositioningRepository, private val requestId: Int, private val urn: String) {
    suspend operator fun invoke(flowCollector: FlowCollector<NamiDeviceInfo?>) {
        // The first lookup runs before the loop, so the first value goes out with no delay.
        var device =  withContext(source.dispatcher) {FindDeviceByUrn(source, requestId, urn).find()}
        while(true) {
            // Null is emitted while no matching device is found, and polling continues.
            flowCollector.emit(device?.deviceInfo)
            delay(2000)
            device =  withContext(source.dispatcher) {FindDeviceByUrn(source, requestId, urn).find()}
        }
    }
}
