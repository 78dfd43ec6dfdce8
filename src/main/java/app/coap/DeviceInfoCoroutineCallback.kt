package app.coap

import ai.nami.android.protobuf.NamiAndroidProtobuf
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class DeviceInfoCoroutineCallback(
    private val scope: ProducerScope<NamiDeviceInfo>,
) : yl1.c_2 {

    override fun a(response: yl1.e) {
        val msg = NamiAndroidProtobuf.parsePelleVoMessage(response.c())
        val deviceInfo = NamiDeviceInfo.from(msg)
        // trySend never suspends; if the flow buffer is full, this update is dropped.
        scope.trySend(deviceInfo)
    }

    override fun F() {
        // Cancelling the producer scope ends the flow and runs its awaitClose block.
        scope.cancel(CancellationException())
    }
}
