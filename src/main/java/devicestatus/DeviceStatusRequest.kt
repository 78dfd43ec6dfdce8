/*
 * Handles a latest-device-status response. A response that does not report a seamless login is
 * dropped. Otherwise base handling runs, and any refreshing device IDs are handed to the injected
 * shade repository for this device type.
 */
package devicestatus

import app.ambient.data2.SessionApi
import app.teldezo.MwsRequest
import app.shades.ShadeRepository
import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusResponse
import devicestatus.request.GetLatestDeviceStatusRequest

/**
 * A request handler for a GetLatestDeviceStatusRequest
 *
 * @param request the request
 */
class DeviceStatusRequest(
        request: GetLatestDeviceStatusRequest,
        appNetworkInterface: SessionApi,
        private val uberPollingManager: ShadeRepository,
        private val deviceType: Int,
        private val comingFrom: String?) :
        MwsRequest<GetLatestDeviceStatusResponse>(request, appNetworkInterface) {

    override fun onResponse(response: GetLatestDeviceStatusResponse) {
        // Returning here also skips super.onResponse, so nothing at all is processed for a
        // non-seamless login.
        if (!response.didSeamlesslyLogin) {
            return
        }

        super.onResponse(response)

        // An empty refreshing list leaves device states untouched.
        if (!response.refreshingDeviceIdList.isEmpty()) {
            uberPollingManager.setDeviceStates(deviceType, response.refreshingDeviceIdList,
                    13, getCustomerId(), comingFrom)
        }
    }
}
