/*
 * Runs the screen for sharing device location, with a granularity choice, in the alarm mode
 * feature. onViewCreated fetches the stored settings through the component, and each fetched or
 * saved settings model passes through handleNewAMDLSettings. That method drives the view and
 * rewrites the AlarmLocationState held by stateDelegate, which the UI reads through the state
 * flow. The fields settingsEnabled and selectedGranularity hold the last values the server
 * returned. User actions send requests built from those fields, and their responses come back
 * through the same handler.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter

import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocationSharingSettingsModel
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui.view.AlarmModeDeviceLocationSettingsView
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AddOrUpdateAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.GetAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider
import analytics.events.AlarmModeFeature
import analytics.events.DeviceLocationSettingsScreen
import analytics.events.PushNotificationsDisabledAppearedEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.alarmmode.location.DeviceLocationSettingsClient
import app.alarmmode.location.DeviceLocationSettingsClientImpl
import app.alarmmode.settings.LocationGranularity
import app.alarm.location.AlarmLocationState
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.feature.alarmmode.permission.AlarmModeReadPermissionChecker
import app.torvavio.RequestClient
import app.session3.SessionClient
import state.StateHolder
import state.StateProvider

class AlarmModeDeviceLocationSettingsPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionClient(),
    coroutinesDispatchersProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val stateDelegate: StateHolder<AlarmLocationState> = StateHolder(
        AlarmLocationState(
            selectedGranularity = LocationGranularity.UNKNOWN,
            granularityEnabled = true
        )
    )
) : AlarmPresenterImpl<AlarmModeDeviceLocationSettingsView, DeviceLocationSettingsClient>(
    alarmApplication,
    msaManager,
    requestProcessor,
    coroutinesDispatchersProvider
),
    AlarmModeDeviceLocationSettingsPresenter,
    StateProvider<AlarmLocationState> {

    companion object {

        /**
         * These extension functions let the launch blocks reach the private response handlers.
         * Both handlers lead to handleNewAMDLSettings.
         */
        private fun AlarmModeDeviceLocationSettingsPresenterImpl.onAddOrUpdateResponse(response: AddOrUpdateAlarmModeDeviceLocationSettingsResponse) {
            applyAddOrUpdateResponse(response)
        }

        private fun AlarmModeDeviceLocationSettingsPresenterImpl.onGetSettingsResponse(response: GetAlarmModeDeviceLocationSettingsResponse) {
            applyGetSettingsResponse(response)
        }

        /**
         * This transform and the other two disabling ones keep selectedGranularity and clear only
         * granularityEnabled. A later enable can then show the previous choice again.
         */
        private fun clearSharingState(it: AlarmLocationState): AlarmLocationState =
            it.copy(granularityEnabled = false)

        private fun clearSharingStateOnLoad(it: AlarmLocationState): AlarmLocationState =
            it.copy(granularityEnabled = false)

        private fun setHomeAwayState(it: AlarmLocationState): AlarmLocationState =
            it.copy(
                selectedGranularity = LocationGranularity.HOME_AWAY,
                granularityEnabled = true
            )

        private fun setHomeAwayAndDistanceState(it: AlarmLocationState): AlarmLocationState =
            it.copy(
                selectedGranularity = LocationGranularity.HOME_AWAY_AND_DISTANCE,
                granularityEnabled = true
            )

        private fun setUnknownGranularityState(it: AlarmLocationState): AlarmLocationState =
            it.copy(
                selectedGranularity = LocationGranularity.UNKNOWN,
                granularityEnabled = true
            )

        private fun clearSharingStateOnDisable(it: AlarmLocationState): AlarmLocationState =
            it.copy(granularityEnabled = false)
    }

    /**
     * Mirrors the server's last answer and is updated only in handleNewAMDLSettings, never by user
     * actions directly.
     */
    private var settingsEnabled: Boolean = false
    private var selectedGranularity: LocationGranularity = LocationGranularity.UNKNOWN

    private fun applyAddOrUpdateResponse(response: AddOrUpdateAlarmModeDeviceLocationSettingsResponse) {
        handleNewAMDLSettings(response.settings)
    }

    private fun applyGetSettingsResponse(response: GetAlarmModeDeviceLocationSettingsResponse) {
        handleNewAMDLSettings(response.settings)
    }

    private fun handleNewAMDLSettings(settings: AlarmModeDeviceLocationSharingSettingsModel) {
        // When the feature is off for the account, the content and any dialog are hidden, and the
        // method returns before the mirrored fields are touched.
        if (!settings.enabledForAccount) {
            view?.hideContent()
            view?.dismissDialog()
            view?.setEnableSwitchChecked(false)
            view?.setDetailsVisible(false)
            updateState { clearSharingState(it) }
            return
        }

        // Only an explicit true turns sharing on, so any other value counts as disabled.
        settingsEnabled = settings.enableLocationSharing == true
        selectedGranularity = settings.granularity
        view?.setEnableSwitchChecked(settingsEnabled)

        if (settingsEnabled) {
            // The push-notification lookup runs in its own coroutine, so applyGranularityState
            // below does not wait for it. The details section is shown only when the user is not
            // subscribed to push notifications, and the analytics event fires only in that case.
            presenterScope.launch {
                component?.fetchPushNotificationSettings(getUpdatedNotifications = true)
                    ?.let { pushResponse ->
                        view?.setDetailsVisible(!pushResponse.subscribedToPushNotifications)
                        if (!pushResponse.subscribedToPushNotifications) {
                            PendoAnalytics.trackFeatureLocationEvent(
                                AlarmModeFeature,
                                DeviceLocationSettingsScreen,
                                PushNotificationsDisabledAppearedEvent.eventName
                            )
                        }
                    }
            }
            applyGranularityState()
        } else {
            view?.setDetailsVisible(false)
            updateState { clearSharingStateOnLoad(it) }
        }
    }

    private fun sendUpdatedPreferences(enabled: Boolean, granularity: LocationGranularity) {
        presenterScope.launch {
            // A null result, either from a missing component or from the call itself, leaves the
            // view and state unchanged. Any other result is applied like a fresh fetch.
            when (val response: AddOrUpdateAlarmModeDeviceLocationSettingsResponse? =
                component?.updateDeviceLocationSettings(enabled, granularity)) {

                null -> Unit
                else -> onAddOrUpdateResponse(response)
            }
        }
    }

    private fun applyGranularityState() {
        // Any granularity other than the two known ones maps to UNKNOWN, with the picker still
        // enabled.
        when (selectedGranularity) {
            LocationGranularity.HOME_AWAY -> updateState { setHomeAwayState(it) }
            LocationGranularity.HOME_AWAY_AND_DISTANCE -> updateState {
                setHomeAwayAndDistanceState(
                    it
                )
            }
            else -> updateState { setUnknownGranularityState(it) }
        }
    }

    override fun createComponent(): DeviceLocationSettingsClient =
        DeviceLocationSettingsClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun saveSettings() {
        view?.showNetworkError()
    }

    /**
     * Applies the block to the current state through stateDelegate, which publishes the result on
     * the state flow.
     */
    fun updateState(block: (AlarmLocationState) -> AlarmLocationState) {
        stateDelegate.update(block)
    }

    override val state: StateFlow<AlarmLocationState>
        get() = stateDelegate.state

    override fun setLocationGranularity(selectedLocationGranularity: LocationGranularity) {
        // Compares against the server-confirmed granularity, not against a pending request. For
        // example, with HOME_AWAY stored, choosing HOME_AWAY_AND_DISTANCE sends a request, while
        // choosing HOME_AWAY again sends nothing. The local field changes only when the response
        // arrives.
        if (selectedGranularity != selectedLocationGranularity) {
            sendUpdatedPreferences(
                enabled = settingsEnabled,
                granularity = selectedLocationGranularity
            )
        }
    }

    override fun setDeviceLocationSharingEnabled(deviceLocationSharingEnabled: Boolean) {
        // Sends the request with the last confirmed granularity. The state below changes right
        // away, before the server answers. settingsEnabled is still updated only by the response.
        sendUpdatedPreferences(
            enabled = deviceLocationSharingEnabled,
            granularity = selectedGranularity
        )
        if (!deviceLocationSharingEnabled) {
            updateState { clearSharingStateOnDisable(it) }
        } else {
            applyGranularityState()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        presenterScope.launch {
            // The fetch is launched whatever the permission check below decides. A null response
            // leaves the initial state in place.
            when (val response: GetAlarmModeDeviceLocationSettingsResponse? =
                component?.fetchDeviceLocationSettings()) {

                null -> Unit
                else -> onGetSettingsResponse(response)
            }
        }
        // The permission check picks what the view shows while the fetch is in flight: an error if
        // the check fails, otherwise the progress indicator.
        if (!validate(AlarmModeReadPermissionChecker())) {
            view?.showError()
        } else {
            view?.showProgress()
        }
    }

}
