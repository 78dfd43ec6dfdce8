/*
 * Handles a V2 status response for a list of devices. Base handling runs only after a seamless
 * login. Refreshing device IDs are then written as device states for the device type named in the
 * original request.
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
class DeviceStatusV2ListRequest(
        request: GetLatestDeviceStatusV2Request,
        appNetworkInterface: SessionApi,
        msaManager: SystemGroupStore,
        private val comingFrom: String) :
        MwsRequest<GetLatestDeviceStatusV2Response>(request, appNetworkInterface, Bundle(), msaManager) {
    /**
     * Keeps the constructor request so that onResponse can read its deviceTypeEnum.
     */
    private val request2 = request

    override fun onResponse(response: GetLatestDeviceStatusV2Response) {
        if (!response.didSeamlesslyLogin) {
            return
        }

        super.onResponse(response)

        if (!response.refreshingDeviceIdList.isEmpty()) {
            // A new facade is built for each response rather than injected, so each call starts
            // from a fresh facade object.
            val shadeRepository2 = ShadeRepositoryFacade()
            shadeRepository2.setDeviceStates(request2.deviceTypeEnum,
                    response.refreshingDeviceIdList, 0, getCustomerId(), comingFrom)
        }
    }
}
