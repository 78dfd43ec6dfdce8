/*
 * Suspending contract that returns a model's device-name validation rule;
 * DeviceNameValidationClient implements it.
 */
package app.camera.actions

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceNameValidationRegExInfoResponse

interface DeviceNameValidationService : ViewCallbacks {

    suspend fun getDeviceNameRegExInfo(modelName: String?): GetDeviceNameValidationRegExInfoResponse
}
