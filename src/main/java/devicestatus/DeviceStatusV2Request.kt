/*
 * Handles a V2 status response by resetting devices. After a seamless login and base handling, a
 * non-empty refreshing list triggers resetDevices for the request's device type and the current
 * customer.
 */
package devicestatus

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionApi
import app.teldezo.MwsRequest
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusV2Response
import devicestatus.request.GetLatestDeviceStatusV2Request

/**
 * A request handler for a GetLatestDeviceStatusV2Request
 *
 * @param request the request
 */
class DeviceStatusV2Request(
        request: GetLatestDeviceStatusV2Request,
        appNetworkInterface: SessionApi,
        msaManager: SystemGroupStore,
        private val comingFrom: String) :
        MwsRequest<GetLatestDeviceStatusV2Response>(request, appNetworkInterface, Bundle(), msaManager) {
    /**
     * Keeps the constructor request because the parameter is not otherwise a property, and
     * onResponse needs its device type.
     */
    private val request3 = request

    override fun onResponse(response: GetLatestDeviceStatusV2Response) {
        if (!response.didSeamlesslyLogin) {
            return
        }

        super.onResponse(response)

        // The list only decides whether to reset; its IDs are never passed on, so resetDevices
        // receives only the type, customer ID and origin string.
        if (!response.refreshingDeviceIdList.isEmpty()) {
            val deviceType = request3.deviceTypeEnum
            val shadeRepository2 = ShadeRepositoryFacade()
            shadeRepository2.resetDevices(deviceType, getCustomerId(), comingFrom)
        }
    }
}
