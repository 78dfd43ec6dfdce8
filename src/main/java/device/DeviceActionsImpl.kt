/*
 * Extends the shared DeviceRequestPresenter so it also accepts device status history requests and
 * can issue one for a given device id.
 */
package device

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.video.devicestatus.DeviceStatusHistoryRequest
import androidx.core.os.bundleOf
import app.devicecache.DeviceCache
import videosettings2.DeviceRequestPresenter

internal class DeviceActionsImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    cache: DeviceCache,
) : DeviceRequestPresenter(application, requestProcessor, listener, cache), DeviceActions2 {
    /**
     * Claims DeviceStatusHistoryRequest by its canonical class name and leaves every other class
     * name to the parent's check.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == DeviceStatusHistoryRequest::class.java.canonicalName || super.canHandle(requestClass)
    }

    override fun requestDevice(deviceId: Int) {
        // The device id goes into the request and also into the bundle under the key deviceId, so
        // it travels alongside the request.
        sendRequestWithBundle(
            DeviceStatusHistoryRequest(
                DeviceStatus.currentCustomerId(),
                deviceId,
            ),
            bundleOf(
                "deviceId" to deviceId,
            ),
        )
    }
}
