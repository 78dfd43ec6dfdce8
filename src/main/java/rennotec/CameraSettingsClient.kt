package rennotec

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.SetCameraNameResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.main.webservice.GetVideoSettingsCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.DeleteCameraResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import videosettings2.DeviceRequester
import app.webservice.coroutine.CoroutineResponse

/**
 * Client contract for the video settings camera requests.
 */
interface CameraSettingsClient : DeviceRequester {
    /**
     * This is a wrapper function for ***DeleteCameraRequest***,
     * this function deletes the specified camera from the system.
     * @param deviceId ID of the camera to remove.
     * @return A DeleteCameraResponse result.
     */
    public suspend fun deleteDevice(deviceId: Int): CoroutineResponse<DeleteCameraResponse>

    /**
     * This is a wrapper function for ***GetCameraListRequest***,
     * which retrieves a list of the cameras of the system.
     * @return A GetCameraListResponse object.
     */
    public suspend fun getCameraList(): GetCameraListResponse

    /**
     * This is a wrapper function for ***GetDoorbellCameraListRequest***,
     * which retrieves a list of the doorbell cameras of the system.
     * @return A GetDoorbellCameraListResponse object.
     */
    public suspend fun getDoorbellCameraList(): GetDoorbellCameraListResponse

    /**
     * This is a wrapper function for ***VideoSettingsCameraListRequest***,
     * which retrieves a list of video settings camera list.
     * @return A GetVideoSettingsCameraListResponse object.
     */
    public suspend fun getVideoSettingsCameraList(): GetVideoSettingsCameraListResponse

    /**
     * This is a wrapper function for ***SetCameraNameRequest***,
     * which updates the name of the specified camera.
     * @param deviceId ID of the camera.
     * @param cameraName The new name of the camera.
     * @return A SetCameraNameResponse result.
     */
    public suspend fun setCameraName(deviceId: Int, cameraName: String?): CoroutineResponse<SetCameraNameResponse>
}
