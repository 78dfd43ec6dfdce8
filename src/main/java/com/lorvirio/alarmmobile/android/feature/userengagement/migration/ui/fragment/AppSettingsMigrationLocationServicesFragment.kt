/*
 * Runs the location step of the app-settings migration flow, where the fragment gathers permission
 * facts and forwards user actions while its presenter is called back into through the view methods
 * below. On creation it passes the flow controller from its arguments to the presenter. On every
 * resume it reports four permission checks. In response, the presenter can ask for the multiple-
 * or single-permission requesters, dialogs, the app settings screen or the battery optimization
 * screen. The battery optimization screen's return triggers a retry. The continue and skip buttons
 * hand control back through onFlowFinished and onSkip.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.BundleCompat
import app.ambient.utils.PermissionHelper
import app.callback.TitleBarListener
import app.geo.NordeVioFeature
import app.geofence2.CustomerRequestView
import app.intent.createBatteryOptimizationIntent
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.UiModeHelper
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.UserEngagementFeatureLayoutBinding
import app.ui.permission.MultiplePermissionsRequester
import app.ui.permission.SinglePermissionRequester
import app.util4.DeviceStateChecker
import util.fromHtml
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationLocationServicesPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationLocationServicesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationLocationServicesView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AppSettingsMigrationLocationServicesFragment : AlarmMvpFragment<CustomerRequestView,
        AppSettingsMigrationLocationServicesView, AppSettingsMigrationLocationServicesPresenter>(
    LayoutIds.user_engagement_feature_layout
), AppSettingsMigrationLocationServicesView {

    private val fragmentBinding by viewBinding(UserEngagementFeatureLayoutBinding::bind)

    /** Notifies the presenter when the battery optimization settings screen returns. */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { presenter.onRetry() }

    /** Requests several permissions at once and passes the results to the presenter. */
    private val multiplePermissionsRequester = MultiplePermissionsRequester(this) { permissionsGranted ->
        val results = permissionsGranted.mapValues { (_, granted) ->
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // The map built above turns each boolean into PackageManager's result codes before the
        // helper hands it to the presenter, so a result like {fine: true, background: false}
        // arrives as {fine: PERMISSION_GRANTED (0), background: PERMISSION_DENIED (-1)}.
        PermissionHelper.applyPermissionResults(context, results, presenter)
    }

    /** Requests a single permission and lets the presenter re-check the permission state. */
    private val singlePermissionRequester = SinglePermissionRequester(this) {
        // The granted result passed to this callback is ignored, and the helper re-reads the
        // permission state from the context and reports it to the presenter.
        PermissionHelper.onPermissionCheck(context, presenter)
    }

    override fun openAppSettings() {
        // Nothing is launched when the fragment has no context, for example after it is detached.
        context?.let { startActivity(PermissionHelper.createAppSettingsIntent(it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Super is not called and data is not forwarded, so the request and result codes plus the
        // hosting activity are all the helper gets.
        PermissionHelper.handlePermissionResult(requestCode, resultCode, alarmActivity, presenter)
    }

    override fun showPreciseLocationDialog() {
        showDialog(PermissionHelper.createMessageDialog(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the parcelable under this key are missing, showMigrationFlow is
        // never called, so the key must match the one the flow stores.
        arguments?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java
            )?.let { controller ->
                presenter.showMigrationFlow(controller)
            }
        }
    }

    override fun requestPermissions() {
        // The outcome comes back through multiplePermissionsRequester's callback, not through this
        // method.
        multiplePermissionsRequester.request(PermissionHelper.getRequiredPermissions())
    }

    override fun showPermissionDialog() {
        // This dialog differs from the one in onPermissionsDenied only by the final true argument.
        context?.run { showDialog(PermissionHelper.createPermissionDialog(this@AppSettingsMigrationLocationServicesFragment, this, true)) }
    }

    override fun showTurnOnDialog(notificationTypesList: List<NordeVioFeature>) {
        context?.run { showDialog(PermissionHelper.createTurnOnDialog(this@AppSettingsMigrationLocationServicesFragment, this, notificationTypesList)) }
    }

    override fun createPresenter(): AppSettingsMigrationLocationServicesPresenter =
        AppSettingsMigrationLocationServicesPresenterImpl(alarmApplication)

    override fun onResume() {
        context?.let {
            // The four values are passed in this fixed order: all location permissions, fine
            // location, activity recognition, then the required-permission check on the activity.
            // This runs before super.onResume, so the presenter also sees changes the user made in
            // system settings while away.
            presenter.onPermissionResult(
                PermissionHelper.hasAllLocationPermissions(it),
                PermissionHelper.hasFineLocationPermission(it),
                PermissionHelper.hasActivityRecognitionPermission(it),
                PermissionHelper.hasRequiredPermissions(alarmActivity)
            )
        }
        super.onResume()
    }

    override fun isPanelVisible(): Boolean = false
    override fun usesAndroidPermissionDelegate(): Boolean = true

    /**
     * Prompting is allowed only when the device checker reports battery optimization enabled for
     * the view context.
     */
    override fun canPromptUser(): Boolean = DeviceStateChecker(viewContext).isBatteryOptimizationEnabled()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.apply {
            // The gradient is hidden in dark mode, and otherwise the layout's own visibility
            // stays.
            if (UiModeHelper.isResourcesInDarkMode(resources)) {
                userEngagementGradient.visibility = View.GONE
            }

            userEngagementTurnOnButton.setText(StringResources.app_setting_migration_continue)
            // The continue button finishes the flow through the presenter, and no permission
            // request is started directly from this click.
            userEngagementTurnOnButton.setOnClickListener {presenter.onFlowFinished()}
            userEngagementNoThanksButton.setOnClickListener {presenter.onSkip()}
            userEngagementPageHeader.setText(StringResources.app_setting_migration_nordevio)
            userEngagementPageHeader.visibility = View.VISIBLE
            userEngagementFeatureImage.setImageResource(DrawableResources.geo_services_illustration)
            userEngagementPageDescription.text = getString(StringResources.user_engagement_migration_geo_services_description).fromHtml()
            // Focus is announced on the title and description container, so accessibility services
            // start reading there. When the activity implements TitleBarListener, its title is
            // cleared and the back button is hidden.
            userEngagementTitleDescContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            (activity as? TitleBarListener)?.setTitleAndBackButton(null, false)
        }
    }

    override fun setSpinnerVisible(show: Boolean) {
        // GONE also removes the spinner from layout, so it takes no space while hidden.
        fragmentBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPermissionsDenied() {
        context?.run {showDialog(PermissionHelper.createPermissionDialog(this@AppSettingsMigrationLocationServicesFragment, this, false))}
    }

    override fun onPermissionsGranted() {
        // The battery optimization screen opened here returns through settingsLauncher, which
        // calls presenter.onRetry.
        settingsLauncher.launch(createBatteryOptimizationIntent(viewContext))
    }

    override fun requestBackgroundLocationPermission() {
        // Background location goes through the single requester, so its callback re-checks all
        // permission state instead of receiving a result map.
        singlePermissionRequester.request(PermissionHelper.getBackgroundLocationPermission())
    }

    override fun requestFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun isCompactLayout(): Boolean = false

    /**
     * The FAB is shown only while the application is not ready.
     */
    override fun isFabVisible(): Boolean = !alarmApplication.isReady

    override fun isRefreshable(): Boolean = true
}
