/*
 * Hosts the ambient data-sharing settings screen. Toggle rows, buttons and a caregiver list pass
 * user input to the presenter, and the presenter updates the screen through the
 * AmbientSettingsView methods implemented here. Permission requests go through a multi-permission
 * requester whose callback branches on which permission keys came back. Results from system
 * screens and dialogs return either through onActivityResult, keyed by request code, or through
 * two activity-result launchers that call back into the presenter. The LocationSettingsChecker
 * gets this fragment as its listener in onViewCreated and loses it in onDestroy; flowModel is
 * built in onCreate and used later to start onboarding.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.SharingSettingsBinding
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientSettingsView
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientCareGiverItem
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.gms.common.api.ResolvableApiException
import ambient4.AmbientOnboardingNavigator
import app.jalrimex.AmbientDataShareAlerter
import app.core2.AlarmAppContract
import ambient.ui.CareGiverAdapter
import app.util4.DeviceInfo
import app.util4.DeviceStateChecker
import dialogs.DialogFactory
import app.intent.createBatteryOptimizationIntent
import app.location.settings.LocationSettingsChecker
import app.ui.base.OnboardingListener
import ambient.charts.AmbientOnboardingNavigator as AmbientOnboardingHelper
import app.ui.permission.MultiplePermissionsRequester
import app.ambient.utils.PermissionHelper
import app.geo.NordeVioFeature
import commonresources.CommonStrings
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import gartania.GeoDeviceClient

@StabilityInferred(parameters = 0)
class AmbientSettingsFragment :
    AlarmMvpFragment<GeoDeviceClient, AmbientSettingsView, AmbientSettingsPresenter>(LayoutIds.ambient_settings_fragment),
    AmbientSettingsView, OnboardingListener, LocationSettingsChecker.LocationSettingsListener {

    companion object

    private val viewBinding: SharingSettingsBinding by viewBinding(SharingSettingsBinding::bind)

    /**
     * Assigned in onCreate and read by showConfirmDialog, so onboarding cannot be started before
     * onCreate has run.
     */
    private lateinit var flowModel: AmbientOnboardingFlowModel
    private var dialogHelper = AmbientDataShareAlerter()

    /**
     * Whatever result code the launched activity returns, the presenter retries.
     * onPermissionsGranted is the only caller, and it launches the battery optimization intent.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                presenter.onRetry()
            }

    /**
     * onResolutionRequired launches this with the location-settings resolution. When that prompt
     * closes, the presenter shows its permission dialog, whether or not the user accepted.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                presenter.showPermissionDialog()
            }

    /**
     * Checks the device location settings. showLoading starts the check, and the outcome comes
     * back through onResolutionRequired, onLocationSettingsSatisfied or onLocationUnavailable.
     */
    private val attachHelper = LocationSettingsChecker()

    /**
     * The result maps each permission just requested to a granted flag. Activity recognition in
     * the result navigates back, and this check is separate from the location checks. Background
     * location takes precedence over fine or coarse, so a result holding both runs only
     * onPermissionCheck. For fine or coarse, the flags become PackageManager codes, e.g. {FINE:
     * true, COARSE: false} becomes {FINE: PERMISSION_GRANTED, COARSE: PERMISSION_DENIED}.
     */
    private val permissionRequester = MultiplePermissionsRequester(this) { result ->
        if (result.containsKey("android.permission.ACTIVITY_RECOGNITION")) {
            presenter.navigateBack()
        }

        if (result.containsKey("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            PermissionHelper.onPermissionCheck(context, presenter)
        } else if (result.containsKey("android.permission.ACCESS_FINE_LOCATION") ||
                    result.containsKey("android.permission.ACCESS_COARSE_LOCATION")
        ) {
            PermissionHelper.applyPermissionResults(
                    context,
                    result.mapValues { if (it.value) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED },
                    presenter,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Onboarding started from this screen opens at the WELCOME_BACK page.
        flowModel = AmbientOnboardingFlowModel.Builder(alarmApplication)
                .withPage(AmbientOnboardingPage.WELCOME_BACK)
                .build()

        super.onCreate(savedInstanceState)
    }

    override fun isAutoLoadEnabled(): Boolean = true
    override fun isRefreshable(): Boolean = true
    override fun usesAndroidPermissionDelegate(): Boolean = true
    override fun hasParentFragment(): Boolean = true
    override fun registersWithActivity(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Permission state is read again on every resume, so grants changed in system settings
        // reach the presenter. Nothing happens while the fragment has no context.
        context?.let { ctx ->
            val locationGranted = PermissionHelper.hasAllLocationPermissions(ctx)
            val fineGranted = PermissionHelper.hasFineLocationPermission(ctx)
            val activityGranted = PermissionHelper.hasActivityRecognitionPermission(ctx)
            presenter.onPermissionResult(locationGranted, fineGranted, activityGranted, PermissionHelper.hasRequiredPermissions(alarmActivity))
        }
    }


    override fun createPresenter(): AmbientSettingsPresenter =
            AmbientSettingsPresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // By default this button cancels; showCareGiversEmpty later replaces this listener with a
        // different action.
        viewBinding.useThisDeviceButton.setOnClickListener {
            presenter.onCancel()
        }

        viewBinding.shareAmbientDataRow.setOnCheckedChangeListener { checked ->
            presenter?.onToggleChanged(checked)
        }

        viewBinding.activitySharingRow.setOnCheckedChangeListener { checked ->
            presenter?.setAmbientEnabled(checked)
        }

        // Also passes whether the required permissions have been requested before, read from the
        // host activity.
        viewBinding.locationSharingRow.setOnCheckedChangeListener { checked ->
            presenter?.applyToggle(checked, PermissionHelper.hasRequestedPermissionBefore(alarmActivity))
        }

        viewBinding.goToSubscribers.setOnClickListener {
            presenter.confirmChange()
        }

        viewBinding.caregiverRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            isFocusable = false
        }

        // Registered here and cleared in onDestroy, so location-settings callbacks only reach this
        // fragment while it is alive.
        attachHelper.setListener(this)
    }

    override fun onDestroy() {
        attachHelper.setListener(null)
        super.onDestroy()
    }

    override fun showDeviceName(currentDeviceName: String) {
        // Fills the instruction with the current device name, then hides both the current-device
        // section and the data-sharing section.
        viewBinding.changeDeviceInstruction.text = getString(StringResources.ambient_change_device_settings_instruction, currentDeviceName)
        with(GartaNiaVisibilityHelper) { viewBinding.bindCurrentDeviceVisibility(false) }
        with(GartaNiaVisibilityHelper) { viewBinding.bindDataSharingVisibility(false) }
    }

    /**
     * Enables or disables all three toggle rows together; the buttons and the list are not
     * affected.
     */
    override fun setEnabled(enabled: Boolean) {
        viewBinding.shareAmbientDataRow.isEnabled = enabled
        viewBinding.activitySharingRow.isEnabled = enabled
        viewBinding.locationSharingRow.isEnabled = enabled
    }

    override fun setGpsAccepted(gpsAccept: Boolean) {
        viewBinding.locationSharingRow.isChecked = gpsAccept
    }

    override fun setStepsAccepted(stepsAccept: Boolean) {
        viewBinding.activitySharingRow.isChecked = stepsAccept
    }

    override fun setDataSharingVisible(isVisible: Boolean) {
        with(GartaNiaVisibilityHelper) { viewBinding.bindDataSharingVisibility(isVisible) }
    }

    override fun showPermissionDialog() {
        context?.let {
            // Both permission dialogs come from the same factory; false here and true in
            // onPermissionsDenied select the variant.
            showDialog(PermissionHelper.createPermissionDialog(this, it, false))
        }
    }

    override fun onPermissionsDenied() {
        context?.let {
            showDialog(PermissionHelper.createPermissionDialog(this, it, true))
        }
    }

    override fun requestPermissions(
        sharedPrefKey: String,
        permissions: Array<String>,
        requestCode: Int
    ) {
        // checkAndMarkRequested runs first and is always evaluated. The rationale check only
        // decides the case where it returns true.
        context?.let { ctx ->
            // Without any rationale to show, send the user to the settings instead of requesting again
            if (PermissionHelper.checkAndMarkRequested(ctx, sharedPrefKey) && permissions.none { shouldShowRequestPermissionRationale(it) }) {
                // Request code 1012 returns through onActivityResult to onGoToSettingsConfirmed.
                val dialogFragment = DialogFactory.createGoToSettingsDialog(
                        this,
                        1012,
                        StringResources.family_circle_enable_activity_permission
                )
                showDialog(dialogFragment)
            } else {
                permissionRequester.request(permissions)
            }
        }
    }

    override fun showPermissionDenied() {
        // Request code 1114 has no branch of its own in onActivityResult, so a result arriving
        // there falls to PermissionHelper.handlePermissionResult.
        showDialog(
                TalsaRenNotificationSubscribersDialogFragment.create(
                        this,
                        1114
                )
        )
    }

    override fun showCareGiversEmpty() {
        // Repurposes the use-this-device button: new text, a listener that asks the presenter for
        // the battery warning instead of cancelling, and forced visibility.
        with(viewBinding.useThisDeviceButton) {
            text = getString(StringResources.family_circle_finish_setup)
            setOnClickListener {
                presenter.showBatteryWarning()
            }
            visibility = View.VISIBLE
        }
    }

    override fun showSettings(
        dataSharing: Boolean,
        gpsAccept: Boolean,
        stepsAccept: Boolean,
        careGivers: List<AmbientCareGiverItem>
    ) {
        with(viewBinding) {
            // A new CareGiverAdapter is built on every call. The current-device section is always
            // shown, and the data-sharing section only when dataSharing is true.
            shareAmbientDataRow.isChecked = dataSharing
            locationSharingRow.isChecked = gpsAccept
            activitySharingRow.isChecked = stepsAccept
            caregiverRecycler.adapter = CareGiverAdapter(items = careGivers)

            with(GartaNiaVisibilityHelper) { viewBinding.bindCurrentDeviceVisibility(true) }
            with(GartaNiaVisibilityHelper) { viewBinding.bindDataSharingVisibility(dataSharing) }
        }
    }

    override fun onResolutionRequired(ex: ResolvableApiException) {
        // Wraps the resolution's PendingIntent so the system can show the location-settings
        // prompt; its outcome goes to intentSenderLauncher.
        intentSenderLauncher.launch(
                IntentSenderRequest.Builder(ex.resolution).build()
        )
    }

    override fun onLocationSettingsSatisfied() {
        presenter?.showSettingsHelp()
    }

    override fun onLocationUnavailable() {
        // Calls the listener interface's default implementation, which needs the interface name to
        // qualify super.
        super<LocationSettingsChecker.LocationSettingsListener>.onLocationUnavailable()
    }

    override fun showLoading() {
        // Starts the location-settings check instead of showing a progress indicator; nothing
        // happens while no activity is attached.
        activity?.let { attachHelper.checkLocationSettings2(it) }
    }

    override fun hideLoading() {
        // Shows the ambient data-share dialog from this fragment.
        dialogHelper.showAmbientDataShareDialogInFragment(this)
    }

    override fun onBoardingComplete(postOnBoardingFragment: AlarmFragment?) {
        // Tells the presenter whether a follow-up fragment exists, and opens it only when there is
        // one.
        presenter.onOnboardingChecked(postOnBoardingFragment != null)
        if (postOnBoardingFragment != null) {
            openFragment(postOnBoardingFragment, true)
        }
    }

    override fun openAppSettings() {
        context?.let { startActivity(PermissionHelper.createAppSettingsIntent(it)) }
    }

    override fun showConfirmDialog() {
        val nav = AmbientOnboardingNavigator()
        // Starts onboarding with the flowModel built in onCreate.
        nav.navigateToOnboarding(flowModel, this)
    }

    override fun showPreciseLocationDialog() {
        showDialog(
                PermissionHelper.createMessageDialog(
                        this,
                        StringResources.ambient_select_precise_location_disclaimer
                )
        )
    }

    override fun attachFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun requestPermissions() {
        permissionRequester.request(PermissionHelper.getRequiredPermissions())
    }

    override fun requestBackgroundLocationPermission() {
        permissionRequester.request(arrayOf(PermissionHelper.getBackgroundLocationPermission()))
    }

    override fun showDeviceSettings() {
        // Request code 1 ties this dialog to onActivityResult, where result code 1 triggers
        // retryLoad.
        with(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)) {
            setTitleText(getString(StringResources.ambient_settings_confirmation_title))
            setMessageString(getString(StringResources.ambient_settings_use_device_confirmation_message, DeviceInfo.getDeviceName()))
            setPositiveButtonResourceId(StringResources.ambient_use_this_device)
            setNegativeButtonResourceId(StringResources.ambient_cancel)

            showDialog(build() as AlarmDialogFragmentNew)
        }
    }

    override fun onPermissionsGranted() {
        // When the battery optimization screen closes, activityLauncher calls presenter.onRetry.
        activityLauncher.launch(createBatteryOptimizationIntent(viewContext))
    }

    /**
     * The user can be prompted only if the required permissions have never been requested.
     */
    override fun canPromptUser(): Boolean = !PermissionHelper.hasRequestedPermissionBefore(getAlarmActivity())

    override fun showTurnOnDialog(notificationTypesList: List<NordeVioFeature>) {
        context?.let { showDialog(PermissionHelper.createTurnOnDialog(this, it, notificationTypesList)) }
    }

    override fun showDataLoadError() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed))
    }

    override fun refreshView() {
        presenter.onReady()
    }

    fun isDeviceSupported(): Boolean {
        // Reports whether battery optimization is enabled for this app, using the view's context.
        return DeviceStateChecker(viewContext).isBatteryOptimizationEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 1: confirmation dialog of showDeviceSettings, 1012: go-to-settings dialog of requestPermissions
        when (requestCode) {
            1 ->
            {
                // Only result code 1 retries; any other result from this dialog is ignored.
                if (resultCode == 1)
                {
                    presenter?.retryLoad()
                }
            }
            1012 ->
            {
                // The result is passed on as a boolean: result code 1 counts as confirmed,
                // anything else as declined.
                presenter.onGoToSettingsConfirmed(resultCode == 1)
            }
            else ->
            {
                // Every other request code, including 1114 and permission-related codes, is
                // handled by PermissionHelper.
                PermissionHelper.handlePermissionResult(requestCode, resultCode, alarmActivity, presenter)
            }
        }
    }

    override fun showOnboardingPage(alarmApplication: AlarmAppContract, ambientOnboardingPage: AmbientOnboardingPage) {
        // The helper builds the fragment for the given page, and the callback opens it with
        // openFragment.
        AmbientOnboardingHelper.showAmbientOnboarding(alarmApplication, ambientOnboardingPage) { openFragment(it, true) }
    }
}
