/*
 * Wraps a session request that sets the enabled state of a router Wi-Fi device profile. When a
 * response arrives, it deletes the shade for the given controller id and the inherited customerId
 * through a new ShadeRepositoryFacade.
 */
package app.wifi.profile

import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.SetIQRouterWifiDeviceProfileEnabledStateResponse
import teldezo.request.BaseSessionRequest

class SetRouterWifiProfileRequest(
    private val controllerId: Int,
    request: BaseSessionRequest<SetIQRouterWifiDeviceProfileEnabledStateResponse>,
    modelRequestListenerDelegate: TellaDorCallbacks,
): MwsRequest<SetIQRouterWifiDeviceProfileEnabledStateResponse>(
    request,
    modelRequestListenerDelegate
) {
    override fun onResponse(response: SetIQRouterWifiDeviceProfileEnabledStateResponse) {
        ShadeRepositoryFacade().deleteShade(
            controllerId,
            customerId
        )
    }
}
