/*
 * Shows a Compose location screen fed by the presenter's state flow, and carries out the view
 * callbacks the presenter uses to open other fragments, show dialogs and start permission or
 * settings requests. Each collected LocationState is spread into LocationScreen's parameters, and
 * user actions on that screen go back to presenter methods. Permission and settings results come
 * in through the launchers or through onDialogResult and reach the presenter through
 * PermissionHelper. The toggle dialog is tied to its result by request code 1005, and onResume
 * reports the current permission status to the presenter on each resume.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.LocationPresenter
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.LocationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.managedevices.ui.DeviceNameFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.feature.places.ui.AddEditFenceFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import commonresources.CommonStrings
import app.commonui.theme.alarmThemedComposeView
import location.NordeVioDialogInfo
import app.nordevio.NordeVioSection
import app.geo.NordeVioFeature
import app.geofence.GeoFenceItem
import kotlinx.collections.immutable.toImmutableList
import app.ambient.presenter.LocationPresenter2
import app.ambient.presenter.LocationState
import app.ambient.utils.LocationScreen
import app.ambient.utils.PermissionHelper
import app.ui.permission.MultiplePermissionsRequester
import app.ui.permission.SinglePermissionRequester
import app.resources2.StringResources
import app.ambient.data3.ResponseRouterImpl
import app.analytics2.LocationName
import app.geofence2.ServiceRequestView
import app.ambient.data2.SessionManager2
import app.intent.createFullScreenIntentSettingsIntent
import alarmmode.location.LocationSharingOption
import app.ambient.data.SystemGroupStoreDelegate
import dialogs.DialogFactory.createLocationToggleDialog
import app.analytics5.PendoAnalytics
import app.util4.DeviceStateChecker
import app.util4.Logger2

/**
 * Several methods cast presenter to LocationPresenter2 with `as`, so whatever createPresenter
 * returns must also be a LocationPresenter2 or those calls throw ClassCastException.
 */
class LocationFragment : AlarmMvpFragment<ServiceRequestView, LocationView, LocationPresenter>(), LocationView {

    /**
     * Helpers here take the fragment as an explicit argument instead of reading it as this.
     */
    companion object LocationFragmentFactory {

        private const val POP_TO_FRAGMENT_TAG = "POP_TO_FRAGMENT_TAG"
        private const val EXTRA_TURN_ON = "EXTRA_TURN_ON"

        /**
         * A null tag leaves the key out of the bundle, so readPopToFragmentTag returns "" and
         * handleBack takes the clearFilters branch.
         */
        fun newInstance(popToFragmentTag: String? = null): LocationFragment {
            return LocationFragment().also {
                it.arguments = Bundle().also { arguments ->
                    popToFragmentTag?.let { arguments.putString(POP_TO_FRAGMENT_TAG, it) }
                }
            }
        }

        private fun createPermissionHelper(fragment: LocationFragment): DeviceStateChecker {
            return DeviceStateChecker(fragment.activity)
        }

        /**
         * Whatever the single request returns, the permission check is run again from scratch with
         * the current context and presenter.
         */
        private fun handleLocationToggle(fragment: LocationFragment, enabled: Boolean) {
            val context = fragment.context
            val presenter = fragment.presenter as LocationPresenter2
            PermissionHelper.onPermissionCheck(context, presenter)
        }

        /**
         * Turns the boolean map into PackageManager grant codes for every required permission. A
         * required permission that is missing from the result map counts as denied: with a result
         * of only A=true and a required list [A, B], the map becomes A→GRANTED and B→DENIED.
         */
        private fun onPermissionsResult(fragment: LocationFragment, permissionsGranted: Map<String, Boolean>) {
            val context = fragment.context
            val permissionsArray = PermissionHelper.getRequiredPermissions()
            val grantedMap = permissionsArray.associateWith { permission ->
                if (permissionsGranted[permission] == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }
            val presenter = fragment.presenter as LocationPresenter2
            PermissionHelper.applyPermissionResults(context, grantedMap, presenter)
        }

        /**
         * Missing arguments and a missing key both give "", which handleBack treats as having no
         * pop target.
         */
        private fun readPopToFragmentTag(fragment: LocationFragment): String {
            val bundle = fragment.arguments
            return bundle?.getString(POP_TO_FRAGMENT_TAG, "") ?: ""
        }

        /**
         * The ActivityResult is not examined. Any return from the settings screen just makes the
         * presenter retry.
         */
        private fun onSettingsResult(fragment: LocationFragment, result: ActivityResult) {
            fragment.presenter?.onRetry()
        }

        /**
         * The state is read when the item is clicked, not when it is composed, so the fragment is
         * built with the latest isNordeVioChecked value.
         */
        private fun openDeviceDetails(fragment: LocationFragment, option: LocationSharingOption, state: State<LocationState>) {
            val uiState = getUiState(state)
            fragment.openFragment(option.createFragment(uiState.isNordeVioChecked), true)
        }

        /**
         * Both calls are null-safe, so nothing happens while presenter is null.
         */
        private fun onTrackingToggled(fragment: LocationFragment, enabled: Boolean) {
            val presenter = fragment.presenter
            if (enabled) presenter?.refreshAddress() else presenter?.confirmLocation()
        }

        /**
         * Supplies the "Location" value in the toggle analytics event.
         */
        object NordeVioSettings : LocationName("Geo-Services Settings")

        @Composable
        private fun LocationContent(fragment: LocationFragment) {
            val presenter = fragment.presenter as LocationPresenter

            val stateFlow = presenter.state
            /**
             * Collection runs only while the lifecycle is at least STARTED, and each new
             * LocationState triggers recomposition.
             */
            val state = stateFlow.collectAsStateWithLifecycle()

            val uiState = getUiState(state)
            val systemGroupStore = SystemGroupStoreDelegate()
            val customerId = fragment.getCustomerId()
            /**
             * Map visibility comes from a fresh store and is checked again on each composition.
             */
            val networkMapVisible = systemGroupStore.isCustomerVisible(customerId)

            /**
             * The arguments are positional and several of them are Booleans, so they must keep
             * LocationScreen's parameter order. A swap would still compile but would wire the
             * wrong flag.
             */
            LocationScreen(
                uiState.isLoading,
                uiState.isNordeVioChecked,
                uiState.isNordeVioToggleEnabled,
                { enabled -> onTrackingToggled(fragment, enabled) },
                uiState.deviceName,
                presenter::removeLocationUpdates,
                uiState.featurePermissions.map { option ->
                    Pair(option) { openDeviceDetails(fragment, option, state) }
                }.toImmutableList(),
                uiState.isStopTrackingEnabled,
                presenter::onMapReady,
                uiState.isLocationIssuesEnabled,
                presenter::saveLocation,
                uiState.deviceNameSyncWarning,
                uiState.deviceSyncButtonState,
                presenter::centerOnHome,
                uiState.isGeoFencingIssueEnabled,
                uiState.isPushNotificationIssueEnabled,
                networkMapVisible,
                presenter::onLocationChanged,
                presenter::showLocationSettings
            )
        }

        /**
         * Reading value inside composition makes the caller recompose when the state changes.
         */
        private fun getUiState(state: State<LocationState>): LocationState = state.value
    }

    /**
     * Registered in a property initializer so the registration happens while the fragment is being
     * constructed, before it starts. Results go to onSettingsResult.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result ->
        onSettingsResult(this, result)
    }

    /**
     * Two sources arrive here. Code 1005 comes from the location toggle dialog, and every other
     * code is handed to PermissionHelper.handlePermissionResult.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Result of the location toggle dialog
        if (requestCode == 1005) {
            // 1005 is the request code that buildNotificationDialog gives to
            // NordeVioDialogInfo, so the two must change together. A missing bundle or a
            // missing flag reads as false and takes the turn-off branch.
            val extras = intent.getBundleExtra("extra_args")
            val turnOn = extras?.getBoolean(EXTRA_TURN_ON) ?: false

            // Only codes 1 and 0 are acted on. Any other result code falls through and returns
            // without doing anything.
            when (resultCode) {
                1 -> {
                    // The event name is formed from featureName, for example "Toggle: X" when
                    // featureName is X.
                    PendoAnalytics.trackEventWithProperties("Toggle: ${NordeVioSection.featureName}", buildToggleAnalytics(turnOn))

                    // In turn-on mode the presenter is told whether permission was requested
                    // before; in turn-off mode location updates are requested.
                    if (turnOn) {
                        (presenter as LocationPresenter2).onSettingsPromptResult(PermissionHelper.hasRequestedPermissionBefore(getAlarmActivity()))
                    } else {
                        presenter?.requestLocationUpdates()
                    }
                }
                // With code 0, turn-on mode dismisses and turn-off mode reports the permission as
                // denied.
                0 -> {
                    if (turnOn) {
                        presenter?.onDismiss()
                    } else {
                        presenter?.onLocationPermissionDenied()
                    }
                }
            }
            return
        }

        val activity = getAlarmActivity()
        PermissionHelper.handlePermissionResult(requestCode, resultCode, activity, presenter as LocationPresenter2)
    }

    /**
     * For example, turnOn=true gives Feature=featureName, Location="Geo-Services Settings" and
     * Enabled="True".
     */
    private fun buildToggleAnalytics(turnOn: Boolean): HashMap<String, String> {
        val analytics = HashMap<String, String>()
        analytics["Feature"] = NordeVioSection.featureName
        analytics["Location"] = NordeVioSettings.locationName
        analytics["Enabled"] = if (turnOn) "True" else "False"
        return analytics
    }

    /**
     * Lazy delegates put off creation until first use, when the activity and arguments are
     * attached. The value is then kept for as long as the fragment instance lives.
     */
    private val lazyPermissionHelper by lazy { createPermissionHelper(this) }
    private val lazyPopToFragmentTag by lazy { readPopToFragmentTag(this) }

    private fun getLocationManager() = ResponseRouterImpl.getStatus()
    private fun getPermissionHelper() = lazyPermissionHelper
    private fun getPopToFragmentTag() = lazyPopToFragmentTag

    /**
     * Both branches return true, so the caller always treats the action as handled.
     */
    private fun handleBack(): Boolean {
        return if (getPopToFragmentTag().isNotEmpty()) {
            popBackStackByTag(getPopToFragmentTag())
            true
        } else {
            clearFilters()
            true
        }
    }

    /**
     * The callback receives a map from each permission to whether it was granted.
     */
    private val permissionLauncher = MultiplePermissionsRequester(this) { onPermissionsResult(this, it) }

    /**
     * The single background-location request ends in handleLocationToggle.
     */
    private val locationSettingsLauncher = SinglePermissionRequester(this) { handleLocationToggle(this, it) }

    fun getScreenName() = "geo-services"

    /**
     * Both checks run handleBack, so asking either one pops the back stack or clears filters as a
     * side effect.
     */
    override fun isPanelVisible() = handleBack()
    override fun isHomeEnabled() = handleBack()
    override fun supportsBackArrow() = true
    override fun isBackArrowShown() = true
    override fun isTransitionEnabled() = true
    override fun usesAndroidPermissionDelegate() = true
    override fun isRefreshable() = true

    /**
     * Error codes 1 to 4 in showError, showRetry, showEmptyState and showDeviceList tell these
     * otherwise identical dialogs apart.
     */
    override fun showError() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed) + " (Error code: 1)")
        Logger2.logWarning("PauseTracking authentication failed")
    }

    override fun showContent() { getAlarmApplication().router.reload() }

    override fun showEmptyState() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed) + " (Error code: 3)")
        Logger2.logWarning("UnpauseTracking authentication failed")
    }

    override fun showProgress() { openFragment(DeviceNameFragment(), true) }

    override fun hideLoading() { openFragment(LocationIssuesFragment(), true) }

    /**
     * Opens the dialog in turn-on mode with the feature list. Its result comes back to
     * onDialogResult with the flag set to true.
     */
    override fun showTurnOnDialog(notificationTypesList: List<NordeVioFeature>) = showDialogFragment(buildNotificationDialog(true, notificationTypesList))

    /**
     * The value written here is the one getDeviceName returns.
     */
    override fun setPassword(password: String?) { getLocationManager().geofencePassword = password }

    /**
     * The geofence is turned off first, then notifications are cleared.
     */
    override fun showPermissionRequest() { getLocationManager().setGeofenceEnabled(false); getAlarmApplication().clearNotifications() }

    /**
     * Opens another instance of this fragment with deviceName as its pop target, so back on that
     * instance pops to a fragment with that tag.
     */
    override fun showDeviceName(deviceName: String?) { openFragment(newInstance(deviceName), true) }

    /**
     * Runs on every resume, including after returning from system settings, so the presenter sees
     * changes made outside the app. It is skipped when there is no context.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            (presenter as LocationPresenter2).onPermissionResult(
                PermissionHelper.hasAllLocationPermissions(it),
                PermissionHelper.hasFineLocationPermission(it),
                PermissionHelper.hasActivityRecognitionPermission(it),
                PermissionHelper.hasRequiredPermissions(getAlarmActivity())
            )
        }
    }

    override fun getTitleId(): Int = StringResources.menu_geo_services

    override fun getDeviceName(): String? = getLocationManager().geofencePassword

    /**
     * super is called for its side effects. Its returned view is discarded in favour of the
     * Compose view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return alarmThemedComposeView(requireContext()) {
            LocationContent(this)
        }
    }

    /**
     * Every required permission is requested together in a single call.
     */
    override fun requestPermissions() { permissionLauncher.request(PermissionHelper.getRequiredPermissions()) }

    override fun canPromptUser(): Boolean {
        return getPermissionHelper().isBatteryOptimizationEnabled()
    }

    override fun isPasswordRequired() = getPermissionHelper().areLocationSettingsOptimal()

    /**
     * The return from this settings screen reaches onSettingsResult, which calls onRetry.
     */
    override fun onPermissionsGranted() {
        settingsLauncher.launch(createFullScreenIntentSettingsIntent(getViewContext()))
    }

    override fun openAppSettings() { startActivity(PermissionHelper.createAppSettingsIntent(getAlarmActivity())) }

    override fun showRetry() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed) + " (Error code: 2)")
        Logger2.logError("PauseTracking request failed")
    }

    override fun onRegistrationSuccess() { showMessage(StringResources.location_stop_tracking_successful) }

    override fun dismiss() = openFragment(CytaFenFragment.newInstance(), true)

    override fun showGeoFence(geoFenceItem: GeoFenceItem?) { geoFenceItem?.let { openFragment(AddEditFenceFragment.newInstance(it, false), true) } }

    /**
     * Request code 1005 links this dialog to onDialogResult, which reads the turn-on flag under
     * EXTRA_TURN_ON from the "extra_args" bundle.
     */
    private fun buildNotificationDialog(turnOn: Boolean, notificationTypesList: List<NordeVioFeature>?): AlarmDialogFragmentNew {
        val dialogInfo = NordeVioDialogInfo(this, 1005, getAlarmActivity())
        return createLocationToggleDialog(dialogInfo, turnOn, EXTRA_TURN_ON, notificationTypesList)
    }

    /**
     * Passing false here and true in showPermissionDialog selects the variant of the permission
     * dialog.
     */
    override fun onPermissionsDenied() = showDialogFragment(PermissionHelper.createPermissionDialog(this, getAlarmActivity(), false))

    override fun requestBackgroundLocationPermission() { locationSettingsLauncher.request(PermissionHelper.getBackgroundLocationPermission()) }

    override fun showDeviceList() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed) + " (Error code: 4)")
        Logger2.logError("UnpauseTracking request failed")
    }

    override fun navigateBack() { showMessage(StringResources.location_start_tracking_successful) }

    override fun hideDialog() { showMessage(StringResources.location_start_tracking_successful) }

    override fun showGeoFenceDetails(isCommercial: Boolean, geoFenceId: Long, geoFenceLatitude: Double, geoFenceLongitude: Double, streetAddress: String) {
        openFragment(ConfirmHomeFenceFragment.newInstance(isCommercial, geoFenceId, geoFenceLatitude, geoFenceLongitude, streetAddress), true)
    }

    override fun showPreciseLocationDialog() { showDialogFragment(PermissionHelper.createMessageDialog(this)) }

    override fun showPermissionDialog() { showDialogFragment(PermissionHelper.createPermissionDialog(this, getAlarmActivity(), true)) }

    /**
     * ResponseRouterImpl is the same object getLocationManager reads its status from.
     */
    override fun createPresenter(): LocationPresenter { return LocationPresenterImpl(getAlarmApplication(), SystemGroupStoreDelegate(), SessionManager2(), ResponseRouterImpl) }

    /**
     * Opens the toggle dialog in turn-off mode with no feature list, so onDialogResult sees the
     * flag as false.
     */
    override fun showLoading() { showDialogFragment(buildNotificationDialog(false, null)) }

}
