/*
 * Shows one location-sharing onboarding screen on the shared two-button layout and serves as the
 * view for its presenter. The turn-on button asks the presenter for status and sets
 * `sharingAllowed` on the flow model. Skip advances through `onNext`. The presenter then calls
 * back into this fragment to ask for runtime permissions, check location settings, launch the
 * battery-optimization screen or show dialogs. Permission, settings and activity results are
 * routed back to the presenter, mostly through `PermissionHelper`. The flow model is read once
 * from the arguments and passed to the navigator when the screen moves on. The settings listener
 * is only attached between `onViewCreated` and `onDestroyView`.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat

import app.ui.binding2.AmbientOnboardingTwoButtonsBinding as AmbientOnboardingTwoButtonsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientLocationSharingPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientLocationSharingPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientLocationSharingView
import com.lorvirio.alarmmobilegeoservices.android.database.NordeVioAdapter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.gms.common.api.ResolvableApiException

import commonresources.CommonStringResources
import app.geo.NordeVioFeature
import app.ambient.data.SystemGroupStoreDelegate
import app.intent.createBatteryOptimizationIntent
import app.ambient.utils.PermissionHelper
import app.location.settings.LocationSettingsChecker
import ambient4.AmbientOnboardingNavigator
import app.ui.base.OnboardingListener
import app.ui.permission.MultiplePermissionsRequester
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data3.ResponseRouterImpl
import app.geofence2.ServiceRequestView
import app.ambient.data2.SessionManager2
import app.callback.TitleBarListener
import app.util4.DeviceStateChecker
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Acts as the presenter's view and as the listener for location-settings checks and onboarding
 * actions, so most of its methods are callbacks invoked by the presenter or the checker.
 */
class AmbientLocationSharingFragment :
    AlarmMvpFragment<ServiceRequestView, AmbientLocationSharingView, AmbientLocationSharingPresenter>(LayoutIds.ambient_onboarding_two_buttons_layout),
    AmbientLocationSharingView, LocationSettingsChecker.LocationSettingsListener, OnboardingListener {

    private val binding by viewBinding(AmbientOnboardingTwoButtonsLayoutBinding::bind)

    /**
     * Read lazily from the "AMBIENT_FLOW_MODEL" argument and cached. It is null when there are no
     * arguments or no such entry, and every `?.` use then does nothing. Because of the cache, the
     * flag set by the turn-on click lands on the same reference that `showLocationSharing` later
     * hands to the navigator.
     */
    private val flowModel by lazy {
        arguments?.let {
            BundleCompat.getParcelable(
                it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java
            )
        }
    }

    /**
     * Registered as a property initializer, which happens before the fragment is created, as the
     * Activity Result API requires. Whatever the result code, returning from the battery settings
     * makes the presenter retry.
     */
    private val batteryOptimizationLauncher = registerForActivityResult(StartActivityForResult()) {
        presenter.onRetry()
    }

    private var navigator = AmbientOnboardingNavigator()

    private val locationSettingsChecker = LocationSettingsChecker()

    /**
     * The callback gets a map from each requested permission to whether it was granted.
     */
    private val permissionsRequester = MultiplePermissionsRequester(this) { permissionMap ->
        // Foreground location or activity recognition results go through the full result handling
        if (permissionMap.keys.any {
                // Any foreground location or activity-recognition key selects the full handling,
                // even when background location is in the same map.
                it in listOf(
                    "android.permission.ACTIVITY_RECOGNITION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            }
        ) {
            // Keys and values of one map iterate in matching order, so the codes line up with the
            // keys passed below; for example, {FINE: true, COARSE: false} becomes
            // [PERMISSION_GRANTED, PERMISSION_DENIED].
            val grantResults = permissionMap.values.map {
                if (it) PackageManager.PERMISSION_GRANTED
                else PackageManager.PERMISSION_DENIED
            }.toIntArray()

            PermissionHelper.onRequestPermissionsResult(
                context = context,
                permissions = permissionMap.keys.toTypedArray(),
                grantResults = grantResults,
                presenter = presenter
            )
        } else if (permissionMap.keys.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            PermissionHelper.onPermissionCheck(context, presenter)
        }
    }

    /**
     * Builds the presenter from the application and newly created collaborators; the presenter
     * field used everywhere else comes from this.
     */
    override fun createPresenter(): AmbientLocationSharingPresenterImpl {
        return AmbientLocationSharingPresenterImpl(
            alarmApplication, SystemGroupStoreDelegate(), SessionManager2(),
                ResponseRouterImpl
        )
    }

    override fun attachFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            title.apply {
                text = getString(StringResources.location_sharing)
            }
            image.setImageResource(DrawableResources.ambient_location_sharing)
            firstBodyMessage.text = HtmlCompat.fromHtml(
                getString(StringResources.my_circle_location_sharing_description),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Turn-on first asks the presenter for status and then marks sharing as allowed. Skip
            // leaves the flag untouched.
            continueButton.apply {
                text = getString(StringResources.ambient_turn_on)
                setOnClickListener {
                    presenter?.onStatusRequested()
                    flowModel?.sharingAllowed = true
                }
            }
            skipButton.apply {
                text = getString(StringResources.ambient_skip)
                setOnClickListener {
                    presenter.onNext()
                }
            }
        }
        // Paired with the `setListener(null)` in `onDestroyView`, so checker callbacks cannot
        // touch a binding whose view is gone.
        locationSettingsChecker.setListener(this)
    }

    override fun onResume() {
        // Reports the four current permission checks to the presenter on every resume, including a
        // return from app settings. The report is skipped while there is no context, and the last
        // check uses the activity rather than the context.
        context?.let {
            presenter.onPermissionResult(
                PermissionHelper.hasAllLocationPermissions(it),
                PermissionHelper.hasFineLocationPermission(it),
                PermissionHelper.hasActivityRecognitionPermission(it),
                PermissionHelper.hasRequiredPermissions(alarmActivity)
            )
        }
        super.onResume()
        (activity as? TitleBarListener)?.setTitleAndBackButton("", false)
    }

    override fun onDestroyView() {
        locationSettingsChecker.setListener(null)
        super.onDestroyView()
    }

    override fun onResolutionRequired(ex: ResolvableApiException) {
        // The resolution dialog is started from the hosting activity with request code 20.
        ex.startResolutionForResult(alarmActivity, 20)
    }

    override fun isPanelVisible() = true

    override fun isToolbarEnabled() = false

    override fun isBackArrowShown() = false

    override fun showProgress(showProgressBar: Boolean) {
        binding.progressBar.visibility = if (showProgressBar) View.VISIBLE else View.GONE
    }

    override fun isRefreshable() = true
    override fun usesAndroidPermissionDelegate() = true

    /**
     * Prompting is allowed only while `DeviceStateChecker` reports battery optimization as
     * enabled.
     */
    override fun canPromptUser() =
        DeviceStateChecker(viewContext).isBatteryOptimizationEnabled()

    override fun onPermissionsGranted() {
        // Its result, whatever the outcome, comes back through `batteryOptimizationLauncher` and
        // triggers `onRetry`.
        batteryOptimizationLauncher.launch(createBatteryOptimizationIntent(viewContext))
    }

    override fun requestPermissions() {
        permissionsRequester.request(PermissionHelper.getRequiredPermissions())
    }

    override fun onLocationSettingsSatisfied() {
        presenter?.onLocationRequested()
    }

    override fun requestBackgroundLocationPermission() {
        // Background location is requested alone, so the callback's else branch handles it with
        // `onPermissionCheck`.
        permissionsRequester.request(
            arrayOf(PermissionHelper.getBackgroundLocationPermission())
        )
    }

    /**
     * Both permission dialogs are shown only while a context exists, and differ only in the
     * boolean passed to `PermissionHelper`.
     */
    override fun onPermissionsDenied() {
        context?.let {
            showDialog(PermissionHelper.createPermissionDialog(this, it, false))
        }
    }

    override fun showPermissionDialog() {
        context?.let {
            showDialog(PermissionHelper.createPermissionDialog(this, it, true))
        }
    }

    override fun showPreciseLocationDialog() {
        showDialog(
            PermissionHelper.createMessageDialog(this, StringResources.ambient_select_precise_location_disclaimer)
        )
    }

    /**
     * Requires the application router to be a NordeVioAdapter; otherwise the cast throws.
     */
    override fun onFailure(password: String?) {
        (alarmApplication.router as NordeVioAdapter).setGeoFencePassword(password)
    }

    override fun onReady() {
        alarmApplication.onSessionExpired()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The intent data is ignored; only the request and result codes reach `PermissionHelper`
        // together with the presenter.
        PermissionHelper.handlePermissionResult(requestCode, resultCode, alarmActivity, presenter)
    }

    override fun showLocationPermissionPrompt() {
        // Does nothing when detached. The outcome arrives through `onLocationSettingsSatisfied`,
        // `onResolutionRequired` or `onLocationUnavailable`.
        activity?.let { locationSettingsChecker.checkLocationSettings2(it) }
    }

    override fun showLocationSharing() {
        navigator.navigateToOnboarding(flowModel, this)
    }

    override fun showTurnOnDialog(notificationTypesList: List<NordeVioFeature>) {
        // Dialog request code 1005. It cannot be dismissed by back or by tapping outside, so the
        // user must choose a button.
        if (context != null) {
            showDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1005).apply {
                    setTitleResourceId(StringResources.ambient_turn_on_location_sharing)
                    setMessageResourceId(StringResources.ambient_turn_on_location_sharing_message)
                    setPositiveButtonResourceId(StringResources.location_dialog_confirmation_button_positive_next)
                    setNegativeButtonResourceId(CommonStringResources.generic_dialog_cancel)
                    setCancelable(false)
                }.build()
            )
        }
    }

    override fun openAppSettings() {
        context?.let {
            startActivity(PermissionHelper.createAppSettingsIntent(it))
        }
    }

    private fun showLocationUnavailableDialog() {
        setScrollPosition(
            StringResources.new_user_setup_geo_services_decline_with_arming_reminder_enabled_title,
            StringResources.new_user_setup_geo_services_unavailable_dialog
        )
    }

    /**
     * Location being unavailable is routed to the private helper above, which passes the title and
     * message resources to `setScrollPosition`.
     */
    override fun onLocationUnavailable() {
        showLocationUnavailableDialog()
    }

    override fun onResult(result: Int) {
        // Only -1, the value of `Activity.RESULT_OK`, continues to the location request; any other
        // result is ignored.
        if (result == -1) {
            presenter.onLocationRequested()
        }
    }
}
