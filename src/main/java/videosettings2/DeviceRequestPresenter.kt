/*
 * Base presenter that sends device-info, signal-strength and device-status requests for a device
 * id, attaching that id in a Bundle under "deviceId". When a request succeeds, showResultWithState
 * runs the base handling and then stores signal-strength or device-status responses in DeviceCache
 * under the id from the bundle. When a signal-strength or status request fails,
 * showDialogWithListener stores an empty Stale entry for that device. Camera network info
 * responses pass through the base class but are not cached here.
 */
package videosettings2

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.devicecache.DeviceCache
import app.http.HttpException2
import app.torvavio.RequestClient
import app.security.WebRequest
import app.briveren.GetCameraNetworkInfoRequest
import app.signalstrength.SignalStrengthRequest
import app.video.devicestatus.DeviceStatusRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice.GetSignalStrengthResponse

@StabilityInferred(parameters = 0)
abstract class DeviceRequestPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    cache: DeviceCache
) : BaseController(application, requestProcessor, listener), DeviceRequester {

    private val deviceCache: DeviceCache = cache

    /**
     * Check if the given request class is a request that we deal with.
     *
     * @param requestClass the request class
     * @return true if we handle this request
     */
    override fun canHandle(requestClass: String): Boolean {
        // Matching uses each request class's canonical name. The three request types sent by this
        // class are accepted, and any other name returns false.
        var found: Boolean
        if (requestClass == DeviceStatusRequest::class.java.canonicalName) {
            found = true
        } else if (requestClass == SignalStrengthRequest::class.java.canonicalName) {
            found = true
        } else {
            found = requestClass == GetCameraNetworkInfoRequest::class.java.canonicalName
        }
        return found
    }

    override fun requestDeviceInfo(deviceId: Int) {
        // The device id goes both into the request and into the bundle, because dispatchResponse
        // later reads the id from the bundle rather than from the response.
        this.sendRequestWithBundle(
            GetCameraNetworkInfoRequest(DeviceStatus.current(), deviceId),
            bundleOf("deviceId" to deviceId)
        )
    }

    /**
     * Request signal strength for the given device.
     *
     * @param deviceId the id of the device
     */
    override fun requestSignalStrength(deviceId: Int) {
        this.sendRequestWithBundle(
            SignalStrengthRequest(DeviceStatus.current(), deviceId),
            bundleOf("deviceId" to deviceId)
        )
    }

    /**
     * Request the status for the given device.
     *
     * @param deviceId the id of the device
     */
    override fun requestDeviceStatus(deviceId: Int) {
        this.sendRequestWithBundle(
            DeviceStatusRequest(DeviceStatus.current(), deviceId),
            bundleOf("deviceId" to deviceId)
        )
    }

    /**
     * Store the results of the request.
     *
     * @param response  the response
     * @param extraData extra data sent along with the request result
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle) {
        super.showResultWithState(response, extraData)
        // The base class handles the response first, and only then is it cached.
        dispatchResponse<T?>(response, extraData)
    }

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2) {
        super.showDialogWithListener(request, httpException)
        // A failed request replaces the cached entry with Stale(null), so earlier data for that
        // device is discarded. Failures of other request types leave the cache untouched.
        if (request is SignalStrengthRequest) {
            val result: SignalStrengthRequest = request
            deviceCache.putSignalStrength(
                result.getDeviceId(),
                DeviceCache.Entry.Stale(null)
            )
        } else if (request is DeviceStatusRequest) {
            val result: DeviceStatusRequest = request
            deviceCache.putDeviceStatus(
                result.deviceId,
                DeviceCache.Entry.Stale(null)
            )
        }
    }

    private fun cacheSignalStrength(response: GetSignalStrengthResponse, deviceId: Int) {
        val data = response.toClampedSample()
        // A response counts as Loaded only when didSeamlesslyLogin is set. Otherwise the same
        // clamped sample is kept, but marked Stale.
        val result =
            if (response.didSeamlesslyLogin) DeviceCache.Entry.Loaded(
                data
            ) else DeviceCache.Entry.Stale(data)
        deviceCache.putSignalStrength(deviceId, result)
    }

    private fun cacheDeviceStatus(response: GetDeviceStatusResponse, deviceId: Int) {
        val data = response.toDeviceStatus()
        val result =
            if (response.didSeamlesslyLogin) DeviceCache.Entry.Loaded(data) else DeviceCache.Entry.Stale(
                data
            )
        deviceCache.putDeviceStatus(deviceId, result)
    }

    private fun <T : ResponseBase?> dispatchResponse(response: T?, extraData: Bundle?) {
        // Without a bundle there is no device id, so nothing is cached.
        val data = extraData ?: return
        // Bundle.getInt returns 0 when the key is absent, so a bundle missing "deviceId" would
        // cache under device 0.
        val deviceId = data.getInt("deviceId")
        if (response is GetSignalStrengthResponse) {
            cacheSignalStrength(response, deviceId)
        } else if (response is GetDeviceStatusResponse) {
            cacheDeviceStatus(response, deviceId)
        }
    }
}
