/*
 * Sends two suspending lookups through the base controller's service caller and returns each typed
 * response directly. Each request carries the current customer id. The second request also copies
 * the name, install method, model, staging flag, static network flag and Wi-Fi info from the
 * DeviceInformation. canHandle claims exactly these two request classes by canonical name.
 */
package app.camera.actions

import app.camera.request.DeviceInstallationInfoRequest
import app.camera.request.DeviceModelRequest
import app.jallenix.wizard.DeviceInformation
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse

class DraleRoInfoClientImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, clientListener), DraleRoInfoClient {

    private val supportedRequestClasses: List<String> = listOf(
        DeviceInstallationInfoRequest::class.java.canonicalName,
        DeviceModelRequest::class.java.canonicalName
    )

    /**
     * Tests membership in the canonical names listed above, so a new request class sent here must
     * be added there or canHandle will return false for it.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass in supportedRequestClasses
    }

    override suspend fun sendGetDeviceInstallationInfoRequest(
        deviceName: String,
        deviceModel: String
    ): GetDeviceInstallationInfoResponse {
        val request = DeviceInstallationInfoRequest(DeviceStatus.currentCustomerId(), deviceName, deviceModel)
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun sendGetDraleRoInfoRequest(
        deviceInformation: DeviceInformation
    ): GetDraleRoInfoResponse {
        // The current customer id goes into the parameter named sessionId.
        val request = DeviceModelRequest(
            sessionId = DeviceStatus.currentCustomerId(),
            deviceName = deviceInformation.deviceName,
            installMethod = deviceInformation.installMethod,
            deviceModel = deviceInformation.deviceModel,
            pointToStaging = deviceInformation.pointToStaging,
            includeStaticNetworkInfo = deviceInformation.includeStaticNetworkInfo,
            wifiInfo = deviceInformation.wifiInfo
        )
        return serviceCaller.sendMwsRequest(request)
    }
}
