/*
 * Reacts to IQ Router responses on behalf of its wifi presenter. An empty or null device list
 * clears cached profile list responses, while a non-empty one asks the model for profiles. The
 * wifi network list works the same way, either clearing its own cached responses or notifying the
 * presenter. onResult also requests profiles for any device list response.
 */
package app.dashboard.cards2

import android.os.Bundle
import app.core2.AlarmAppContract
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceProfilesListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterWifiNetworksListResponse
import presenter.BasePresenterHost
import wifi.iqrouter.request.GetIQRouterDeviceProfilesRequest
import wifi.iqrouter.request.GetIQRouterWifiNetworksRequest
import wifi.iqrouter.request.GetIQRoutersRequest

class WifiDashboardCard(private val alarmApplication: AlarmAppContract,
                        presenterFactory: PresenterProvider<CardWifiPresenter>): BasePresenterHost<CardWifiPresenter>(alarmApplication, presenterFactory) {
    override fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle) {
        if (response is GetIQRouterDeviceListResponse) {
            val iqRouterItems = response.iqRouterItems
            // Null and empty lists are treated alike, and profiles are only requested when at
            // least one router item is present.
            if (iqRouterItems == null || iqRouterItems.isEmpty()) {
                alarmApplication.clearResponses(GetIQRouterDeviceProfilesListResponse::class.java)
            } else {
                // When the presenter has no model yet, the call is skipped.
                presenter.model?.requestProfiles()
            }
        }
        // Here the cleared responses are of the network list's own type, unlike the device-list
        // branch above, which clears profile responses.
        if (response is GetIQRouterWifiNetworksListResponse) {
            val networkItems = response.wifiNetworkItems
            if (networkItems == null || networkItems.isEmpty()) {
                alarmApplication.clearResponses(GetIQRouterWifiNetworksListResponse::class.java)
            } else {
                presenter.onWifiNetworksRequested()
            }
        }
    }

    override fun <T : ResponseBase> onResult(response: T?, extraData: Bundle) {
        if (response is GetIQRouterDeviceListResponse) {
            // Unlike onResponse, this requests profiles without checking whether the list is
            // empty.
            presenter.model?.requestProfiles()
        }
    }

    /**
     * Lists the wifi network, device profile and router requests by canonical class name.
     */
    private val handledClassNames = setOf(
        GetIQRouterWifiNetworksRequest::class.java.canonicalName,
        GetIQRouterDeviceProfilesRequest::class.java.canonicalName,
        GetIQRoutersRequest::class.java.canonicalName
    )

    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }
}
