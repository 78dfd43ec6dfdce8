/*
 * Controller that fetches a model's device-name validation rule as a suspending call for the
 * current customer. It claims only DeviceNameValidationRequest.
 */
package app.camera.actions

import app.camera.request.DeviceNameValidationRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as ApplicationContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceNameValidationRegExInfoResponse

internal class DeviceNameValidationClient(
    application: ApplicationContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, clientListener), DeviceNameValidationService {

    override suspend fun getDeviceNameRegExInfo(modelName: String?): GetDeviceNameValidationRegExInfoResponse {
        // A null model name is sent as an empty string, and the customer id comes from
        // DeviceStatus at call time.
        val request = DeviceNameValidationRequest(DeviceStatus.currentCustomerId(), modelName.orEmpty())
        // The response comes back bare, not wrapped in a result type.
        return serviceCaller.sendMwsRequest(request)
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClass == DeviceNameValidationRequest::class.java.canonicalName
    }
}
