/*
 * Sends the video settings camera requests by building one request object per call and passing it
 * through the inherited serviceCaller. Delete and rename return a CoroutineResponse wrapper from
 * sendMwsRequestWithResult, while the three list calls return the response directly from
 * sendMwsRequest. canHandle reports these five request classes as handled and passes every other
 * class to the superclass check.
 */
package rennotec

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.SetCameraNameResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.main.webservice.GetVideoSettingsCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.DeleteCameraResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import app.briveren.SetCameraNameRequest
import app.torvavio.RequestClient
import app.controller.ViewCallbacks
import videosettings2.DeviceRequestPresenter
import app.devicecache.DeviceCache
import app.video.settings.VideoSettingsCameraListRequest
import app.webservice.request.DeleteCameraRequest
import app.webservice.request.GetCameraListRequest
import app.webservice.request.GetDoorbellCameraListRequest
import app.webservice.coroutine.CoroutineResponse

/**
 * Implementation of [CameraSettingsClient].
 */
class RennoTecImpl(
        application: AlarmAppContract,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher,
        videoSettingsCache: DeviceCache
) : DeviceRequestPresenter(application, requestProcessor, listener, videoSettingsCache), CameraSettingsClient {

    override suspend fun deleteDevice(deviceId: Int): CoroutineResponse<DeleteCameraResponse> {
        // Every request carries the current customer id.
        val request = DeleteCameraRequest(DeviceStatus.current(), deviceId)
        return serviceCaller.sendMwsRequestWithResult(request)
    }

    override suspend fun getDoorbellCameraList(): GetDoorbellCameraListResponse {
        val request = GetDoorbellCameraListRequest(DeviceStatus.current())
        // Returns the parsed doorbell list itself rather than a CoroutineResponse wrapper.
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getCameraList(): GetCameraListResponse {
        val request = GetCameraListRequest(DeviceStatus.current())
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getVideoSettingsCameraList(): GetVideoSettingsCameraListResponse {
        val request = VideoSettingsCameraListRequest(DeviceStatus.current())
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun setCameraName(deviceId: Int, cameraName: String?): CoroutineResponse<SetCameraNameResponse> {
        // A null camera name is sent as an empty string, so the request never carries null.
        val request = SetCameraNameRequest(DeviceStatus.current(), deviceId, cameraName.orEmpty())
        return serviceCaller.sendMwsRequestWithResult(request)
    }

    /**
     * The match is on canonical class names, so a subclass of one of these requests has a
     * different name and goes to super.canHandle.
     */
    override fun canHandle(requestClass: String): Boolean {
        if (requestClass == DeleteCameraRequest::class.java.canonicalName) {
            return true
        }
        if (requestClass == GetCameraListRequest::class.java.canonicalName) {
            return true
        }
        if (requestClass == GetDoorbellCameraListRequest::class.java.canonicalName) {
            return true
        }
        if (requestClass == VideoSettingsCameraListRequest::class.java.canonicalName) {
            return true
        }
        // This is the last explicit match; any class not listed above falls through to the
        // superclass.
        return if (requestClass == SetCameraNameRequest::class.java.canonicalName) {
            true
        } else super.canHandle(requestClass)
    }
}
