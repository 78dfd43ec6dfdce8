/*
 * Carries out ProfileActions. It builds router requests scoped to the customer id from
 * mAppNetworkInterface and hands them to the BaseController send methods. canHandle names the
 * request classes this controller claims.
 */
package app.profiles

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.wifi.profile.SetRouterWifiProfileRequest
import wifi.iqrouter.request.GetIQRouterDeviceProfilesRequest
import wifi.iqrouter.request.GetIQRouterWifiNetworksRequest
import wifi.iqrouter.request.GetIQRoutersRequest
import wifi.iqrouter.request.SetIQRouterWifiDeviceProfileEnabledStateRequest

class ProfileController(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), ProfileActions {

    override fun requestProfiles() {
        sendRequest(GetIQRouterDeviceProfilesRequest(mAppNetworkInterface.customerId))
    }

    /**
     * The same request object is sent and also given to SetRouterWifiProfileRequest together with
     * controllerId and mAppNetworkInterface.
     */
    override fun setProfileEnabled(controllerId: Int, profileId: String, isEnabled: Boolean) {
        val customerId: Int = mAppNetworkInterface.customerId
        val req = SetIQRouterWifiDeviceProfileEnabledStateRequest(customerId, controllerId, profileId, isEnabled)
        runWithCallback(
            req,
            SetRouterWifiProfileRequest(
                controllerId, req, mAppNetworkInterface
            )
        )
    }

    /**
     * Compares canonical class names. Two of the three listed classes are never sent by this
     * controller, and the enabled-state request it does send is not in the list.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetIQRouterWifiNetworksRequest::class.java.canonicalName
                || requestClass == GetIQRouterDeviceProfilesRequest::class.java.canonicalName
                || requestClass == GetIQRoutersRequest::class.java.canonicalName
    }
}
