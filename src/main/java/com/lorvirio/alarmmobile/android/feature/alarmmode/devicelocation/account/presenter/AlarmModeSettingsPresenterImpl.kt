/*
 * Drives the alarm mode account settings screen. User actions go to the SettingsActions model, and
 * its responses come back through handleResponse, which updates the view and sends analytics
 * events. Each resume asks the model to sync. A settings response reporting low geocoding accuracy
 * also calls loadCustomer, and a later fence list response stores the home fence that
 * geoLocationIssueClicked opens.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.presenter

import android.os.Bundle
import analytics.events.AccountSettingsClickedEvent
import analytics.events.AccountSettingsScreen
import analytics.events.AlarmModeFeature
import analytics.events.GeocodingAccuracyUpdateClickedEvent
import analytics.events.LowGeocodingAccuracyAppearedEvent
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.alarmmode.AlarmModeSettingsMapper
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import app.geofence.GeoFenceItem
import app.torvavio.RequestClient
import app.requests2.SettingsActions
import app.requests2.SettingsPresenter
import app.session3.SessionClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.view.AlarmModeSettingsView
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response.AlarmModeSettingsGetResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response.AlarmModeSettingsUpdateResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AlarmModeSettingsPresenterImpl(alarmApplication: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionClient()) : AlarmPresenterImpl<AlarmModeSettingsView, SettingsActions>(alarmApplication, msaManager, requestProcessor), AlarmModeSettingsPresenter {

    /**
     * Set only by selectHomeGeoFence. It stays uninitialized until a fence list containing an
     * entry fence is handled, so readers check isInitialized first.
     */
    private lateinit var homeGeoFenceItem: GeoFenceItem
    override fun onSharingToggled(isChecked: Boolean) {
        getModel()?.onToggleChanged(isChecked)
    }

    override fun createComponent(): SettingsActions {
        return SettingsPresenter(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Switches the inline location service alert: in the fragment, showProgress makes it visible
     * and showError hides it.
     */
    fun updateLocationServiceAlert(allowDeviceLocationSharing: Boolean) {
        if (allowDeviceLocationSharing) {
            getView()?.showProgress()
        } else {
            getView()?.showError()
        }
    }

    override fun geoLocationIssueClicked() {
        PendoAnalytics.trackFeatureLocationEvent(AlarmModeFeature, AccountSettingsScreen, GeocodingAccuracyUpdateClickedEvent.eventName)
        // Without a stored home fence, the tap is tracked but nothing opens.
        if (::homeGeoFenceItem.isInitialized) getView()?.showGeoFenceItem(homeGeoFenceItem)
    }

    override fun onViewResumed() {
        super.onViewResumed()
        // Asks the model for fresh data on every resume; its responses arrive later through
        // handleResponse.
        model?.requestSync()
    }

    override fun <T : ResponseBase> handleResponse(response: T, extraData: Bundle?) {

        if(response is AlarmModeSettingsUpdateResponse) {

            view?.showDeviceLocationSharing(response.alarmModeAccountLocationSharingSettingsModel.allowDeviceLocationSharing)
            updateLocationServiceAlert(response.alarmModeAccountLocationSharingSettingsModel.allowDeviceLocationSharing)
            PendoAnalytics.trackFeatureLocationEvent(AlarmModeFeature, AccountSettingsScreen, AccountSettingsClickedEvent.eventName)
        } else if (response is AlarmModeSettingsGetResponse) {
            val settings = AlarmModeSettingsMapper().invoke(response)
            view?.showAccountSettings(settings)
            // The alert shows only when sharing is on and the home fence has no low-accuracy flag.
            // For example, sharing true with low accuracy true gives false, so the alert is
            // hidden.
            updateLocationServiceAlert(settings.alarmModeLocationSharing && !settings.homeFenceHasLowGeoAccuracy)
            if (settings.homeFenceHasLowGeoAccuracy) {
                PendoAnalytics.trackFeatureLocationEvent(AlarmModeFeature, AccountSettingsScreen, LowGeocodingAccuracyAppearedEvent.eventName)
                // Only the low-accuracy case calls loadCustomer; the home fence is opened only
                // from the issue alert shown in that case.
                model?.loadCustomer(mAlarmApplication.customerId)
            }

        } else if (response is GetAllFencesForCustomerResponse) {
            selectHomeGeoFence(response.fences)
        }
    }

    private fun selectHomeGeoFence(geoFenceItems: ArrayList<GeoFenceItem>) {
        // Picks the first entry fence. If there is none, it returns early and keeps any previously
        // stored fence.
        val homeFence = geoFenceItems.firstOrNull() { it.isEntryFence } ?: return

        homeGeoFenceItem = homeFence

    }
}
