package app.coap

import ai.nami.android.protobuf.NamiAndroidProtobuf
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import kotlinx.coroutines.CompletableDeferred

internal class DeviceInfoCallback(private val continuation: CompletableDeferred<NamiDeviceInfo>) : yl1.c_2 {

    override fun a(response: yl1.e) {
        try {
            val msg = NamiAndroidProtobuf.parsePelleVoMessage(response.c())
            val deviceInfo = NamiDeviceInfo.from(msg)
            // The deferred is completed only after both parsing and conversion succeed.
            continuation.complete(deviceInfo)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun F() {
        // This resumes the awaiting caller with an exception rather than leaving it suspended.
        continuation.completeExceptionally(Exception(""))
    }
}
