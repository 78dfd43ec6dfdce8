/*
 * Callback for SDM results: a generic response, a camera update or an SDMError; camera may be
 * null.
 */
package app.camera.callback

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.sdm.SDMError

interface SdmResultListener {

    fun <T> onSdmResponse(response: T, camera: CameraMember?)

    fun onCameraUpdated(camera: CameraMember)

    fun onSdmError(sdmError: SDMError, camera: CameraMember?)
}
