/*
 * Polls device status until a response reports the device online. At that point it reports true to
 * the listener and stops polling.
 */
package app.camera.actions

import app.polling3.CoroutinePollingDelegate
import app.polling3.PollingClient
import app.polling3.PollingListener
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse
import kotlinx.coroutines.CoroutineScope

class DeviceStatusPollingDelegate(
    listener: PollingListener,
    coroutineScope: CoroutineScope,
    clientWrapper: PollingClient<GetDeviceStatusResponse>
) : CoroutinePollingDelegate<GetDeviceStatusResponse>(listener, coroutineScope, clientWrapper) {

    override fun onResponse(response: GetDeviceStatusResponse?) {
        // Null or offline responses do nothing, so polling carries on; this method never reports
        // false.
        if (response != null && response.isOnline) {
            Logger2.logVerbose("DeviceStatusPollingDelegate: Device detected online, stopping polling")
            listener.onResult(true)
            stopPolling()
        }
    }
}
