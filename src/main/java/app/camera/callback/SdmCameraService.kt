/*
 * Declares the camera operations on SDM: refresh, structure lookup and selection, clip history,
 * face info, and the stream lifecycle of request, extend, pause, resume and stop. getFaceInfo is
 * the only method that returns a result, as a NestResult. Every other method returns Unit, so its
 * outcome is not handed back to the caller.
 */
package app.camera.callback

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoTrait
import com.lorvirio.alarmmobile.android.feature.video.sdm.NestResult
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import java.util.Date

interface SdmCameraService {
    fun refreshCamera(camera: CameraMember)

    fun getFaceInfo(eventSessionId: String?, eventId: String?, deviceId: String?): NestResult<GetFaceInfoTrait.GetFaceInfoResponse>

    fun stopStream(camera: CameraMember, mediaSessionId: String)

    /**
     * pageSize has a default but comes before camera, so a caller that relies on the default must
     * pass camera by name.
     */
    fun doGetClipEventHistory(
        startDate: Date,
        endDate: Date,
        pageSize: Int = 20,
        camera: CameraMember
    )

    fun extendStream(camera: CameraMember, mediaSessionId: String)

    fun pauseStream(camera: CameraMember, mediaSessionId: String)

    fun setStructure(camera: CameraMember, structureId: String)

    /**
     * Without an argument, each call builds a fresh CameraMember from an empty CameraListItem.
     */
    fun doGetStructureRequest(camera: CameraMember = CameraMember(CameraListItem()))

    fun requestStream(camera: CameraMember, sdpOffer: String)

    fun resumeStream(camera: CameraMember, mediaSessionId: String)
}
