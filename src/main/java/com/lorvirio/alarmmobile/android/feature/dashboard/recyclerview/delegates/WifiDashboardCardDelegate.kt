/*
 * Connects the wifi dashboard card's presenter to dialog results and web-service responses. A
 * device-list response, from a normal update or a successful polling round, makes the presenter's
 * client request the profiles list. In a normal update, a missing or empty device list instead
 * clears the cached profiles response. Dialog results act only when the target card equals this
 * delegate's tag.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.wifi.client.CardWifiClient
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.request.GetIQRouterDeviceListRequest
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.request.GetIQRouterDeviceProfilesListRequest
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.request.GetIQRouterWifiNetworksListRequest
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceProfilesListResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class WifiDashboardCardDelegate(private val alarmApplication: AlarmApplication,
                                presenterFactory: MvpPresenterFactory<CardWifiPresenter>,
                                private val tag: String):
        MvpDashboardCardDelegate<CardWifiPresenter>(alarmApplication, presenterFactory) {

    /**
     * The set holds canonical class-name strings, so a request is matched by its class name and
     * not by its class object.
     */
    override val relevantRequests = hashSetOf(
            GetIQRouterWifiNetworksListRequest::class.java.canonicalName,
            GetIQRouterDeviceProfilesListRequest::class.java.canonicalName,
            GetIQRouterDeviceListRequest::class.java.canonicalName)

    /**
     * Several cards can share the dialog flow, so the tag check limits the action to this card. A
     * null presenter silently skips the WPS trigger.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, returnIntent: Intent?, targetCard: String) {
        // 500 is the result code the WPS dialog returns when the user confirms
        if ((targetCard == tag) && (resultCode == 500)) {
            presenter?.onTriggerWpsClicked()
        }
    }

    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        if (response is GetIQRouterDeviceListResponse) {

            // Null and empty are handled alike. For example, a null or zero-size list clears the
            // cached profiles, while a one-item list requests them. The `!!` cannot throw here
            // because `||` short-circuits on null.
            if ((response.iqRouterItems == null) || (response.iqRouterItems!!.isEmpty())) {
                alarmApplication.clearCachedResponse(GetIQRouterDeviceProfilesListResponse::class.java)
            } else {
                // A null presenter or client gives null and skips the request. A client that is
                // not a CardWifiClient would throw ClassCastException, because `as` is used and
                // not `as?`.
                val currentPresenter = presenter as AlarmPresenter?
                (currentPresenter?.client as CardWifiClient?)?.makeGetProfilesListRequest()
            }
        }
    }

    /**
     * Unlike doHandleUpdate, this path requests profiles for every device-list response, including
     * an empty one, and never clears the cache.
     */
    override fun <T : BaseMwsResponse?> doUberPollingSucceeded(response: T, extraData: Bundle) {
        if (response is GetIQRouterDeviceListResponse) {
            ((presenter as AlarmPresenter?)?.client as CardWifiClient?)?.makeGetProfilesListRequest()
        }
    }

}
