/*
 * Presenter for a device location screen that keeps one LocationState and exposes it as a
 * StateFlow; every UI change is a copy made through updateState. View callbacks such as permission
 * results, pause changes and button taps send model requests. Replies come back through
 * showResultWithState, which picks an apply method by response type. Those methods copy the reply
 * into private fields, and refreshView then rebuilds the derived flags from the fields. The shared
 * flags pendingLoad, needsLoad, usingCachedSettings and isDeviceNameLoading decide, across replies
 * that can arrive in any order, when the spinner hides and when the fence details open once.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import analytics.events.AlarmModeFeature
import analytics.events.DeviceLocationSettingsScreen
import analytics.events.GeocodingAccuracyUpdateClickedEvent
import analytics.events.PushNotificationsUpdateClickedEvent
import app.ui.component.Button2.ButtonState
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.GetAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.SetAmbientGartaNiaDeviceFenceLinksResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationView
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetPhoneDeviceNameResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.UpdatePhoneDeviceNameResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.util4.DeviceInfo
import app.geofence.GeoFenceItem
import app.ambient.presenter.LocationPermissionFlow
import app.ambient.presenter.LocationState
import nordevio.request.GetNordeVioFeaturesRequest
import app.geofence2.ServiceRequestView
import app.geofence2.NordeVioPresenter
import app.http.HttpException2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import location.FeatureFlags
import app.ambient.data3.ResponseRouter
import app.security.WebRequest
import permissions3.UnifyDeviceNamesAllowed
import app.torvavio.RequestClient
import app.resources2.StringResources
import alarmmode.location.LocationSharingOption
import alarmmode.location.OptedInLocationSharing
import state.StateHolder
import state.StateProvider
import app.analytics5.PendoAnalytics
import app.util2.DefaultFeatureSupport
import app.util2.AppInfo
import com.lorvirio.alarmmobile.android.util.VersionUtils
import app.webservice.coroutine.ResponseBase

/**
 * The four FeatureFlags checks (primary, secondary, tertiary and quaternary) gate separate
 * branches below. The default instance is used unless the caller passes another one.
 */
class LocationPresenterImpl(
    application: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    requestProcessor: RequestClient,
    nordeVioManager: ResponseRouter,
    private val locationDependencyProvider: FeatureFlags = FeatureFlags(),
) : AlarmPresenterImpl<LocationView, ServiceRequestView>(application, multiSystemAccessManager, requestProcessor),
    LocationPresenter,
    StateProvider<LocationState> {
    /**
     * This is the only state source for the screen. Writers go through updateState and readers
     * collect the state property.
     */
    private val stateStore = StateHolder(LocationState())
    /**
     * The helper receives this presenter. Its isLocationGranted and isActivityGranted values feed
     * isTrackingActive and needsPermissionPrompt, so permission results must reach it before those
     * are evaluated.
     */
    private val permissionHelper = LocationPermissionFlow(this)
    /**
     * Entries are added or updated only in applyAlarmModeSettings. The list is published as
     * featurePermissions only while tracking is active and the tertiary flag and sharing are not
     * both on.
     */
    private val geoFenceList = ArrayList<LocationSharingOption>()
    /**
     * Null until the first applySettings. While it is null, requestFences always sends a new
     * request even when not forced.
     */
    private var settingsResponse: GetGeoLocationSettingsResponse? = null
    private var locationEnabled = false
    /**
     * Holds response.isNotificationsEnabled(). When it is true, isTrackingActive is false and a
     * granted location permission starts tracking directly.
     */
    private var deviceLocationDisabled = false
    private var isFenceEnabled = false
    /**
     * Set only by requestLocationUpdates. Once set, onPauseChanged(true) shows the permission
     * request even when fences are enabled.
     */
    private var pauseRequested = false
    private var isTrackingEnabled = false
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var addressLine: String? = null
    private var isSharingActive = false
    /**
     * True when the settings report history disabled. Together with pendingLoad it makes
     * refreshView open the fence details, and reloadFences only chains new requests while it is
     * false.
     */
    private var needsLoad = false
    /**
     * Set after the fence details open or the location changes. The next onPermissionResult passes
     * it to refreshState as forceReload and then clears it, so it applies once.
     */
    private var resumeRefresh = false
    /**
     * Set only by selectHomeFence. onLocationChanged reads it, so a fence list with an entry fence
     * must arrive first, or no fence is shown.
     */
    private lateinit var homeGeoFenceItem: GeoFenceItem
    /**
     * Set by onLocationPermissionGranted. While it is set, applySettings sends the device name
     * instead of refreshing, and onPermissionResult skips requestTracking. It is cleared by the
     * details branch of refreshView or by reloadFences.
     */
    private var pendingLoad = false
    /**
     * Filled from trackingDuration of the tracking reply and passed on to showGeoFenceDetails.
     */
    private var deviceId = 0L
    private var deviceName: String? = null
    /**
     * True while the request sent by requestFences is in flight and cleared at the start of
     * applySettings. While it is true, the spinner is kept visible.
     */
    private var usingCachedSettings = false
    /**
     * True from registerPhone until applyDeviceName runs.
     */
    private var isDeviceNameLoading = false
    /**
     * Filled by storeDeviceNames only when the custom and device names differ. centerOnHome sends
     * one of these two names.
     */
    private var pendingDeviceName: String? = null
    private var previousDeviceName: String? = null

    /**
     * When there is no model at construction time, the router is never attached.
     */
    init {
        model?.setNordeVioManager(nordeVioManager)
    }

    /**
     * Takes the first entry fence. A list without one leaves the previous homeGeoFenceItem, or
     * none at all, in place.
     */
    private fun selectHomeFence(geoFenceItems: ArrayList<GeoFenceItem>) {
        val entryItem = geoFenceItems.firstOrNull { it.isEntryFence }
        entryItem?.let {
            homeGeoFenceItem = it
        }
    }

    /**
     * Clears usingCachedSettings first. Because of that, the refreshView call below hides the
     * spinner unless a device name reply is still outstanding. For example, after registerPhone
     * with no reply yet, isDeviceNameLoading is true and the spinner stays until applyDeviceName.
     */
    private fun applySettings(response: GetGeoLocationSettingsResponse) {
        usingCachedSettings = false
        needsLoad = !response.isHistoryEnabled()
        settingsResponse = response
        locationEnabled = response.isLocationEnabled()
        deviceLocationDisabled = response.isNotificationsEnabled()
        isFenceEnabled = response.isGeofenceEnabled()
        isTrackingEnabled = response.isTracking()
        latitude = response.getLatitude()
        longitude = response.getLongitude()
        addressLine = response.getAddress()
        isSharingActive = response.isSharingEnabled()
        // During a pending load the stored name is sent rather than the view being refreshed. If
        // deviceName is null nothing is sent, and the toggle stays disabled.
        if (pendingLoad) {
            updateDeviceName()
        } else {
            refreshView(!usingCachedSettings && !isDeviceNameLoading)
        }
        // Device info is requested only when the tertiary flag and sharing are both on.
        if (locationDependencyProvider.isFeatureEnabledTertiary() && isSharingActive) {
            model?.requestDeviceInfo(mApplication.customerId)
        }
    }

    /**
     * The state name is chosen in this order: the server device name, then the custom name, then
     * none. When neither exists, only the local field takes the platform device name and the
     * warning clears. Without a view, only the loading flag is reset.
     */
    private fun applyDeviceName(response: GetPhoneDeviceNameResponse) {
        isDeviceNameLoading = false
        if (view != null) {
            val deviceNameResponse = response.deviceName
            if (deviceNameResponse != null) {
                deviceName = deviceNameResponse
                updateState { it.copy(deviceName = deviceNameResponse) }
                storeDeviceNames(response)
            } else {
                val customName = response.customName
                if (customName != null) {
                    deviceName = customName
                    updateState { it.copy(deviceName = customName) }
                } else {
                    deviceName = DeviceInfo.getDeviceName()
                    updateState { it.copy(deviceName = null, deviceNameSyncWarning = null) }
                }
            }

            // isDeviceNameLoading was cleared above, so only a still-running settings request
            // keeps the spinner here.
            if (!isDeviceNameLoading && !usingCachedSettings) {
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * A mismatch remembers both names and shows a warning. For example, deviceName "A" with
     * customName "B" stores pending "B" and previous "A". A null custom name, or one equal to the
     * device name, clears the warning.
     */
    private fun storeDeviceNames(response: GetPhoneDeviceNameResponse) {
        val customName = response.customName
        if (customName != null && customName != response.deviceName) {
            pendingDeviceName = response.customName
            previousDeviceName = response.deviceName
            updateState { it.copy(deviceNameSyncWarning = response.getDisplayName()) }
        } else {
            updateState {
                it.copy(deviceNameSyncWarning = null)
            }
        }
    }

    /**
     * The argument is the inverse of the subscription flag. The issue shows only when the user is
     * unsubscribed, tracking is active and the primary flag is on.
     */
    private fun updatePushState(isPushNotificationInactive: Boolean) {
        if (view != null && locationDependencyProvider.isFeatureEnabledPrimary()) {
            updateState { it.copy(isPushNotificationIssueEnabled = isPushNotificationInactive && isTrackingActive()) }
        }
    }

    /**
     * With the secondary flag, deleteGartaNia is sent with the cached id, or 0 when nothing is
     * cached. Otherwise fences reload at once. A later SetAmbientGartaNiaDeviceFenceLinksResponse
     * also leads to reloadFences.
     */
    private fun applyTrackingResponse(response: StartTrackingPhoneResponse) {
        val view = view
        if (view != null) {
            view.showRetry()
            view.setPassword(response.phoneNumber)
            deviceId = response.trackingDuration
            if (locationDependencyProvider.isFeatureEnabledSecondary() && model != null) {
                model?.deleteGartaNia(
                    getCustomerId(),
                    mApplication.getCachedResponse(AmbientGartaNiaDataResponse::class.java)
                        ?.ambientGartaNiaData?.ambientGartaNiaId ?: 0,
                )
            } else {
                reloadFences(view)
            }
        }
    }

    /**
     * A pending load whose location is already confirmed restarts the full chain: tracking, a
     * forced settings request and features. Any other case only refreshes the view.
     */
    private fun reloadFences(view: LocationView?) {
        view?.let {
            it.showContent()
            if (pendingLoad && !needsLoad) {
                pendingLoad = false
                requestTracking()
                requestFences(true)
                updateFeatures()
            } else {
                refreshView(shouldHideLoading = !usingCachedSettings && !isDeviceNameLoading)
            }
        }
    }

    /**
     * An empty pending name falls back to the previous name, and a null pending name gives null.
     * The cached GetPhoneDeviceNameResponse is updated in place so later reads match. A failed
     * update only resets the button and keeps the warning.
     */
    private fun applyDeviceNameUpdate(response: UpdatePhoneDeviceNameResponse) {
        if (response.didSeamlesslyLogin) {
            val name = pendingDeviceName?.let { if (it.isEmpty()) previousDeviceName else it }
            updateState { it.copy(deviceName = name) }
            mApplication.getCachedResponse(GetPhoneDeviceNameResponse::class.java)?.let { saved ->
                saved.deviceName = name
                saved.customName = name
            }
            updateState { it.copy(deviceNameSyncWarning = null, deviceSyncButtonState = ButtonState.Default) }
        } else {
            updateState { it.copy(deviceSyncButtonState = ButtonState.Default) }
        }
    }

    /**
     * A prompt is needed when location is on, the notification flag is off, and either location is
     * not granted or activity is not granted where that feature exists.
     */
    private fun needsPermissionPrompt(): Boolean =
        locationEnabled && !deviceLocationDisabled && (
            !permissionHelper.isLocationGranted ||
                (DefaultFeatureSupport.isFeatureAvailable && !permissionHelper.isActivityGranted)
            )

    private fun requestAlarmSharing() {
        if (locationDependencyProvider.isFeatureEnabledPrimary()) {
            model?.updateNotifications(getCustomerId(), true)
        }
    }

    /**
     * The prompt check runs before the device name check. With no device name from the view, the
     * three flags are reset and the spinner is left as it is. Otherwise settings are fetched.
     */
    private fun refreshState(forceReload: Boolean) {
        if (needsPermissionPrompt()) {
            confirmLocation()
        }
        if (view?.getDeviceName().isNullOrEmpty()) {
            locationEnabled = false
            deviceLocationDisabled = false
            isFenceEnabled = false
            refreshView(shouldHideLoading = false)
        } else {
            requestFences(forceReload)
        }
    }

    /**
     * The toggle is disabled first. A request is sent when the argument is true or no settings are
     * stored yet, and that request marks usingCachedSettings and shows the spinner. With no model,
     * or no need to fetch, refreshView re-enables the toggle according to the quaternary flag.
     */
    private fun requestFences(useCachedSettings: Boolean) {
        view?.let {
            updateState { state -> state.copy(isNordeVioToggleEnabled = false) }
            if (model != null && (useCachedSettings || settingsResponse == null)) {
                usingCachedSettings = true
                updateState { state -> state.copy(isLoading = true) }
                model?.removeDevice(getCustomerId())
            } else {
                refreshView(shouldHideLoading = false)
            }
        }
    }

    /**
     * The spinner and the cleared name are applied even without a model, but isDeviceNameLoading
     * is set only when the request is actually sent.
     */
    private fun requestTracking() {
        updateState { it.copy(isLoading = true, deviceName = null) }
        model?.let {
            isDeviceNameLoading = true
            it.registerPhone(getCustomerId())
        }
    }

    /**
     * Nothing is sent without a view, a view device name and a model. The account key from the
     * session and VersionUtils.getHaiku() travel with the name, customerId and pause.
     */
    private fun startTracking(pause: Boolean, customerId: Int) {
        view?.let {
            updateState { state -> state.copy(isNordeVioToggleEnabled = false) }
            it.getDeviceName()?.let { name ->
                model?.let { manager ->
                    val deviceUid = AppInfo.getAccountKeyFromSession(mApplication)
                    val haiku = VersionUtils.getHaiku()
                    manager.login(deviceUid, haiku, name, customerId, pause)
                }
            }
        }
    }

    private fun updateDeviceName() {
        updateState { it.copy(isNordeVioToggleEnabled = false) }
        deviceName?.let { name ->
            model?.setPhoneDescription(getCustomerId(), name)
        }
    }

    /**
     * Clears the options list before applyAlarmModeSettings can refill it. Activation is sent only
     * with the primary flag while the application is not ready.
     */
    private fun updateFeatures() {
        updateState { it.copy(featurePermissions = persistentListOf()) }
        if (locationDependencyProvider.isFeatureEnabledPrimary() && !mApplication.isReady) {
            model?.activateService(
                getCustomerId(),
            )
        }
    }

    /**
     * Replies without didSeamlesslyLogin are ignored. An existing sharing entry gets its opt-in
     * updated. If none exists and the account has the feature, a new OptedInLocationSharing is
     * appended.
     */
    private fun applyAlarmModeSettings(response: GetAlarmModeDeviceLocationSettingsResponse) {
        if (!response.didSeamlesslyLogin) {
            return
        }
        val alarmSettings = response.settings
        val fence = geoFenceList.find { it.titleRes == StringResources.alarm_mode_location_sharing }
        fence?.isOptedIn = alarmSettings.enableLocationSharing == true
        if (fence == null && alarmSettings.enabledForAccount) {
            geoFenceList.add(OptedInLocationSharing(alarmSettings.enableLocationSharing == true))
        }
        // With no active tracking or an empty list, the options and the push issue are cleared.
        // When the tertiary flag and sharing are both on, the options are hidden. Otherwise they
        // are shown, and opting in triggers the sharing request.
        if (isTrackingActive() && geoFenceList.isNotEmpty()) {
            if (locationDependencyProvider.isFeatureEnabledTertiary() && isSharingActive) {
                updateState { it.copy(featurePermissions = persistentListOf(), isPushNotificationIssueEnabled = false) }
            } else {
                updateState { it.copy(featurePermissions = geoFenceList.toImmutableList()) }
                if (alarmSettings.enableLocationSharing == true) {
                    requestAlarmSharing()
                } else {
                    updateState { it.copy(isPushNotificationIssueEnabled = false) }
                }
            }
        } else {
            clearFences()
        }
    }

    private fun clearFences() {
        updateState { it.copy(featurePermissions = persistentListOf(), isPushNotificationIssueEnabled = false) }
    }

    /**
     * All four conditions must hold, so a missing activity grant alone turns tracking off.
     */
    private fun isTrackingActive(): Boolean =
        locationEnabled &&
            !deviceLocationDisabled &&
            permissionHelper.isLocationGranted &&
            permissionHelper.isActivityGranted

    /**
     * Every derived flag is recomputed from the fields. For example, with tracking active, the
     * tertiary flag on and sharing true, featurePermissions is empty and isGeoFencingIssueEnabled
     * is true. Stopping is enabled only when tracking is active and the view does not require a
     * password.
     */
    private fun refreshView(shouldHideLoading: Boolean) {
        updateState { state ->
            state.copy(
                isLoading = if (shouldHideLoading) false else state.isLoading,
                isNordeVioChecked = isTrackingActive(),
                isNordeVioToggleEnabled = locationDependencyProvider.isFeatureEnabledQuaternary(),
                isLocationIssuesEnabled = isFenceEnabled,
                isStopTrackingEnabled = !((view?.isPasswordRequired() ?: false) || !isTrackingActive()),
                featurePermissions = if (isTrackingActive() &&
                    !(locationDependencyProvider.isFeatureEnabledTertiary() && isSharingActive)
                ) {
                    geoFenceList.toImmutableList()
                } else {
                    persistentListOf()
                },
                isGeoFencingIssueEnabled = isTrackingActive() &&
                    locationDependencyProvider.isFeatureEnabledTertiary() &&
                    isSharingActive,
            )
        }
        // A pending load whose location is not yet confirmed opens the fence details once.
        if (pendingLoad && needsLoad) {
            view?.showGeoFenceDetails(isTrackingEnabled, deviceId, latitude, longitude, addressLine.orEmpty())
            resumeRefresh = true
            needsLoad = false
            pendingLoad = false
        }
    }

    fun getCustomerId(): Int = mApplication.customerId

    fun updateState(block: (LocationState) -> LocationState) {
        stateStore.update(block)
    }

    override fun onViewResumed() {
        permissionHelper.onDialogDismissed()
    }

    override fun onViewPaused() {
        view?.let { permissionHelper.showLocationDisabled(it) }
    }

    /**
     * A true pause reports registration success and asks for permission after
     * requestLocationUpdates or when fences are disabled. A false pause navigates back. Both then
     * force a settings request and clear the features.
     */
    override fun onPauseChanged(pause: Boolean) {
        view?.let { view ->
            if (pause) {
                view.onRegistrationSuccess()
                if (pauseRequested || !isFenceEnabled) {
                    view.showPermissionRequest()
                }
            } else {
                view.navigateBack()
                view.showContent()
            }
            requestFences(true)
            updateFeatures()
        }
    }

    override fun onMapReady() {
        view?.showLoading()
    }

    /**
     * With the notification flag on, tracking starts right away. Otherwise a pending load begins
     * with a forced settings request.
     */
    override fun onLocationPermissionGranted() {
        if (deviceLocationDisabled) {
            startTracking(false, getCustomerId())
        } else {
            pendingLoad = true
            requestFences(true)
        }
    }

    /**
     * The helper sees the result first so the permission checks in refreshState use the new
     * grants. resumeRefresh is consumed once. requestTracking is skipped during a pending load
     * because reloadFences issues it when it clears pendingLoad.
     */
    override fun onPermissionResult(
        locationGranted: Boolean,
        preciseLocationGranted: Boolean,
        activityGranted: Boolean,
        canPromptAgain: Boolean,
    ) {
        view?.let {
            permissionHelper.onPermissionResult(it, locationGranted, preciseLocationGranted, activityGranted, canPromptAgain)
        }
        refreshState(resumeRefresh)
        resumeRefresh = false
        if (!pendingLoad) {
            requestTracking()
        }
        updateFeatures()
    }

    /**
     * This path passes customer id 0, unlike confirmLocation.
     */
    override fun requestLocationUpdates() {
        pauseRequested = true
        startTracking(true, 0)
    }

    override fun onRequestLocationPermission() {
        view?.let { permissionHelper.showRationale(it) }
    }

    override fun onBackgroundLocationRequested() {
        view?.let { permissionHelper.requestPermission(it) }
    }

    /**
     * The base handler runs first, then the spinner and button reset.
     */
    override fun showMessage(feature: String?) {
        super.showMessage(feature)
        updateState { it.copy(isLoading = false, deviceSyncButtonState = ButtonState.Default) }
    }

    /**
     * Any failed request clears the spinner and resets the status button, then the base handler runs.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, exception: HttpException2?) {
        updateState { it.copy(isLoading = false, deviceSyncButtonState = ButtonState.Default) }
        super.onRequestError(request, exception)
    }

    override fun removeLocationUpdates() {
        // With the permission, progress is shown. Without it, the known name is shown, or nothing
        // when none is known.
        if (validate(UnifyDeviceNamesAllowed())) {
            view?.showProgress()
        } else {
            deviceName?.let { view?.showDeviceName(it) }
        }
    }

    override fun onLocationPermissionDenied() {
        refreshView(shouldHideLoading = false)
    }

    override fun onPermissionsDenied() {
        permissionHelper.requestRationale()
    }

    /**
     * Logs the push notification update event, then dismisses the view.
     */
    override fun showLocationSettings() {
        PendoAnalytics.trackFeatureLocationEvent(
            AlarmModeFeature,
            DeviceLocationSettingsScreen,
            PushNotificationsUpdateClickedEvent.eventName,
        )
        view?.dismiss()
    }

    override fun onLocationChanged() {
        // Makes the next onPermissionResult force a settings reload.
        resumeRefresh = true
        PendoAnalytics.trackFeatureLocationEvent(
            AlarmModeFeature,
            DeviceLocationSettingsScreen,
            GeocodingAccuracyUpdateClickedEvent.eventName,
        )
        // Shown only once homeGeoFenceItem is set.
        if (::homeGeoFenceItem.isInitialized) {
            view?.showGeoFence(homeGeoFenceItem)
        }
    }

    /**
     * A true pause hides the dialog and a false one shows the device list. Both refresh without
     * hiding the spinner.
     */
    override fun onPauseSynced(pause: Boolean) {
        view?.let { view ->
            if (pause) {
                view.hideDialog()
            } else {
                view.showDeviceList()
            }
            refreshView(shouldHideLoading = false)
        }
    }

    override fun onSettingsOpened() {
        view?.let { permissionHelper.showSettingsPrompt(it) }
    }

    override fun onReady() {
        refreshState(true)
    }

    override fun onRetry() {
        permissionHelper.onResume()
    }

    override fun onRefresh() {
        permissionHelper.requestSettingsCheck()
    }

    override fun onPermissionDenied() {
        onDismiss()
    }

    /**
     * A successful request shows the error view and a failed one shows the empty state. Both end
     * with a refresh that keeps the spinner.
     */
    override fun onPauseRequested(success: Boolean) {
        view?.let { view ->
            if (success) {
                view.showError()
            } else {
                view.showEmptyState()
            }
            refreshView(shouldHideLoading = false)
        }
    }

    /**
     * The base handler always runs first. The first matching type handles the reply, and types not
     * listed here reach only the base handler.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle) {
        super.showResultWithState(response, extraData)
        (response as? GetGeoLocationSettingsResponse)?.let { applySettings(it); return }
        (response as? GetPushNotificationSettingsResponse)?.let { updatePushState(!it.subscribedToPushNotifications); return }
        (response as? StartTrackingPhoneResponse)?.let { applyTrackingResponse(it); return }
        if (response is SetAmbientGartaNiaDeviceFenceLinksResponse) {
            reloadFences(view)
        } else if (response is GetNordeVioFeaturesResponse) {
            view?.showTurnOnDialog(response.features)
        } else if (response is GetPhoneDeviceNameResponse) {
            applyDeviceName(response)
        } else if (response is UpdatePhoneDeviceNameResponse) {
            applyDeviceNameUpdate(response)
        } else if (response is GetAlarmModeDeviceLocationSettingsResponse) {
            applyAlarmModeSettings(response)
        } else if (response is GetAllFencesForCustomerResponse) {
            selectHomeFence(response.fences)
        }
    }

    /**
     * Without a view, neither the refresh nor the base call happens.
     */
    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        view?.let {
            refreshView(shouldHideLoading = false)
            super.showDialogWithCallback(request)
        }
    }

    /**
     * A non-empty pending name is sent with true, otherwise the previous name with false. If both
     * are null, nothing is sent but the button still shows Loading until showMessage or
     * applyDeviceNameUpdate resets it.
     */
    override fun centerOnHome() {
        if (!pendingDeviceName.isNullOrEmpty()) {
            pendingDeviceName?.let {
                model?.renameDevice(mApplication.customerId, it, true)
            }
        } else {
            previousDeviceName?.let {
                model?.renameDevice(mApplication.customerId, it, false)
            }
        }
        // Set even when nothing was sent. Only showMessage, onRequestError or
        // applyDeviceNameUpdate reset it.
        updateState { it.copy(deviceSyncButtonState = ButtonState.Loading) }
    }

    /**
     * Unlike requestLocationUpdates, this sends the real customer id and leaves pauseRequested
     * unchanged.
     */
    override fun confirmLocation() {
        startTracking(true, getCustomerId())
    }

    override fun restoreState(extraData: Bundle) {
        super.restoreState(extraData)
        // Only a restored features request hides the spinner.
        if (extraData.getString("REQUEST_CLASS", "") == GetNordeVioFeaturesRequest::class.java.canonicalName) {
            refreshView(shouldHideLoading = true)
        }
    }

    override fun onSettingsPromptResult(shouldShowRationale: Boolean) {
        view?.let {
            permissionHelper.showPermissionState(it, shouldShowRationale)
        }
    }

    override fun onDismiss() {
        refreshView(shouldHideLoading = false)
    }

    override fun saveLocation() {
        view?.hideLoading()
    }

    override fun refreshAddress() {
        // The spinner shown here stays until a later refresh, showMessage or onRequestError clears
        // it.
        updateState { it.copy(isLoading = true) }
        model?.requestStatus(getCustomerId())
    }

    override val state: StateFlow<LocationState> get() = stateStore.state

    /**
     * The component is built with this presenter as its callback.
     */
    override fun createComponent(): ServiceRequestView =
        NordeVioPresenter(mApplication, mRequestProcessor, this)
}
