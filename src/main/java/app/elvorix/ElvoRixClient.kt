/*
 * Fetches a camera model's Wi-Fi provisioning data for the current customer. Each suspend method
 * builds its request through the ElvoRixRequestFactory methods, passing
 * DeviceStatus.currentCustomerId() with the model name and type, and returns serviceCaller's typed
 * response. canHandle accepts only the request class names given in relevantRequests.
 */
package app.elvorix

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetManualNetworkSetupConstraintsV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetSelectWifiNetworkInfoV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetWifiProvisioningEncryptionPropertiesV2Response
import elvorix.ElvoRixRequestFactory

/**
 * The Wi-Fi setup client of a camera install: fetches a model's provisioning encryption
 * properties, network selection info and manual setup constraints for the selected customer.
 * It handles the requests named in relevantRequests.
 */
class ElvoRixClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val relevantRequests: List<String>
) : BaseController(application, requestProcessor, listener), ElvoRixRequestFactory {

    /**
     * Matching is exact string membership, so an empty relevantRequests list makes this false for
     * every class.
     */
    override fun canHandle(requestClass: String): Boolean = requestClass in relevantRequests

    /**
     * The customer id is read anew at each call, so a customer change between calls changes which
     * customer the next request is for.
     */
    suspend fun fetchEncryptionProperties(modelName: String, installableModelType: Int): GetWifiProvisioningEncryptionPropertiesV2Response =
        serviceCaller.sendMwsRequest(createEncryptionPropertiesRequest(DeviceStatus.currentCustomerId(), modelName, installableModelType))

    suspend fun fetchSelectWifiNetworkInfo(modelName: String, installableModelType: Int): GetSelectWifiNetworkInfoV2Response =
        serviceCaller.sendMwsRequest(createSelectWifiNetworkInfoRequest(DeviceStatus.currentCustomerId(), modelName, installableModelType))

    suspend fun fetchManualNetworkConstraints(modelName: String, installableModelType: Int): GetManualNetworkSetupConstraintsV2Response =
        serviceCaller.sendMwsRequest(createManualNetworkSetupConstraintsRequest(DeviceStatus.currentCustomerId(), modelName, installableModelType))
}
