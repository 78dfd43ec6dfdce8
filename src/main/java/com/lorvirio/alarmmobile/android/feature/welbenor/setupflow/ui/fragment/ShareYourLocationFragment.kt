/*
 * Runs the setup step that finds and shares the device's location, as the view half of an MVP pair
 * whose presenter decides which of the show* methods to call. User clicks, permission results,
 * location-settings results and current-location fixes are all forwarded to the presenter, which
 * replies through this view interface. The LocationSettingsChecker held as navigationHelper
 * reports back through the LocationSettingsListener callbacks. A settings resolution is launched
 * through intentSenderLauncher, whose result comes back as an enabled or disabled toggle. The
 * checker's listener is attached in onViewCreated and detached in onDestroyView, so its callbacks
 * reach this fragment only while a view exists.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import app.ambient.utils.PermissionHelper
import app.backpress.BackPressHandler
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.LocationSharingBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ShareYourLocationPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ShareYourLocationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.WelbenorSetupActivity
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ShareYourLocationView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import common.R as CommonR
import location.LocationErrorModel
import app.location.settings.LocationSettingsChecker
import app.location.settings.LocationSettingsChecker.LocationSettingsListener
import safety.location.CancellationTokenProvider
import app.welbenor.client.WelbenorClient
import app.ui.permission.SinglePermissionRequester
import app.ui.binding4.bindWelbenorBackButton
import app.ui.binding4.bindWelbenorCloseButton
import com.lorvirio.alarmmobile.android.util.viewBinding

class ShareYourLocationFragment :
    AlarmMvpFragment<WelbenorClient, ShareYourLocationView, ShareYourLocationPresenter>(R.layout.welbenor_setup_share_your_location_fragment),
    ShareYourLocationView,
    LocationSettingsListener,
    OnSuccessListener<Location?> {

    private val shareYourLocationViewBinding by viewBinding(LocationSharingBinding::bind)

    /**
     * Forwards the outcome of each runtime permission request straight to the presenter, which
     * chooses the next screen state.
     */
    private val permissionHelper =
        SinglePermissionRequester(this) { presenter.onLocationPermissionResult(it) }

    /**
     * Built while the fragment is constructed, so alarmApplication must already be reachable at
     * that point.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(
            alarmApplication.context
        )

    /**
     * Registered as a property initializer, which meets the rule that activity-result launchers
     * are registered before the fragment is created.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // Only RESULT_OK counts as enabled; a cancelled or dismissed settings dialog reports
            // enabled = false.
            presenter.onLocationToggled(enabled = it.resultCode == Activity.RESULT_OK)
        }

    override fun showLocationTimeout() {
        // Hides the back button and swaps the text to the permission-update message, showing the
        // step list in place of the icon.
        shareYourLocationViewBinding.toolbar.welbenorBackButton.visibility = View.INVISIBLE
        shareYourLocationViewBinding.welbenorInfoTitle.setText(R.string.welbenor_location_title)
        shareYourLocationViewBinding.welbenorInfoText.setText(R.string.welbenor_update_location_permissions)
        shareYourLocationViewBinding.locationSharingIcon.visibility = View.GONE
        shareYourLocationViewBinding.locationSharingSteps.root.visibility = View.VISIBLE
    }

    override fun showLocationError(
        requestCode: Int,
        locationErrorModel: LocationErrorModel
    ) {
        // The request code goes to the dialog builder with this fragment, so the dialog is tied to
        // the code the presenter chose.
        showDialogFragment(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
                this, requestCode
            )
                .setTitleResourceId(R.string.welbenor_location_title)
                .setMessageResourceId(locationErrorModel.messageResId)
                .setPositiveButtonResourceId(R.string.settings)
                .setNegativeButtonResourceId(CommonR.string.okay)
                .build()
        )
    }

    /**
     * The location permission is not checked here; the presenter must call this only once
     * permission is granted.
     */
    @SuppressLint("MissingPermission")
    override fun showLocationPrompt() {
        // Asks for a single high-accuracy fix rather than continuous updates; the result arrives
        // in onSuccess.
        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenProvider())
            .addOnSuccessListener(this)
    }

    override fun showLocationLoading() {
        // Closes this step instead of showing a loading state.
        finishFragment()
    }

    override fun showLocationDenied() {
        // Requests fine location through permissionHelper; the answer returns to
        // presenter.onLocationPermissionResult.
        permissionHelper.request("android.permission.ACCESS_FINE_LOCATION")
    }

    override fun showLocationSkipped() {
        // Does nothing if the fragment is detached; otherwise the checker answers through
        // onLocationSettingsSatisfied or onResolutionRequired.
        activity?.let { navigationHelper.checkLocationSettings2(it) }
    }

    override fun showLocationDone() {
        shareYourLocationViewBinding.actionButton.setText(R.string.next)
    }

    override fun showLocationShared() {
        // Opens the system settings screen for this app, where the user can change permissions by
        // hand.
        startActivity(PermissionHelper.createAppSettingsIntent(alarmActivity))
    }

    override fun showRetry() {
        activity?.finish()
    }

    override fun showLocationOff() {
        shareYourLocationViewBinding.actionButton.setText(R.string.welbenor_go_to_settings)
    }

    override fun showNameSaved() {
        openFragment(LetsPracticeFragment(), true)
    }

    /**
     * The host must be a WelbenorSetupActivity; any other host makes this cast throw.
     */
    override fun setLoading(isLoading: Boolean) {
        (alarmActivity as WelbenorSetupActivity).setLoading(isLoading)
    }

    override fun setBackButtonVisible(shouldShowBackButton: Boolean) {
        // Besides toggling the back button, this also switches the title and body to the
        // sharing-in-progress text.
        shareYourLocationViewBinding.toolbar.welbenorBackButton.isGone = shouldShowBackButton.not()
        shareYourLocationViewBinding.welbenorInfoTitle.setText(R.string.welbenor_sharing_your_location)
        shareYourLocationViewBinding.welbenorInfoText.setText(R.string.welbenor_sharing_your_location_sending_help)
    }

    override fun isRefreshable() = true
    override fun usesAndroidPermissionDelegate() = true

    override fun createPresenter(): ShareYourLocationPresenter {
        return ShareYourLocationPresenterImpl(alarmApplication)
    }

    private var backPressCallback: BackPressHandler? = null

    /**
     * Removes any earlier handler before adding a new one, so repeated registration leaves one
     * handler; the fragment is the lifecycle owner, so the dispatcher drops it when the fragment
     * is destroyed.
     */
    override fun registerBackCallback() {
        super.registerBackCallback()
        backPressCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            BackPressHandler(presenter::onPermissionDenied).also { backPressCallback = it }
        )
    }

    /**
     * A null location, which the provider returns when no fix can be obtained, is ignored and the
     * presenter hears nothing.
     */
    override fun onSuccess(location: Location?) {
        location?.let {
            presenter?.onLocationChanged(it.latitude, it.longitude)
        }
    }

    private val navigationHelper =
        LocationSettingsChecker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareYourLocationViewBinding.toolbar.apply {
            bindWelbenorBackButton(::finishFragment)
            bindWelbenorCloseButton { activity?.finish() }
        }
        shareYourLocationViewBinding.actionButton.setOnClickListener { presenter.onActionClicked() }
        // Paired with setListener(null) in onDestroyView.
        navigationHelper.setListener(this)
    }

    override fun onDestroyView() {
        navigationHelper.setListener(null)
        super.onDestroyView()
    }

    override fun onLocationSettingsSatisfied() {
        presenter?.onLocationToggled(enabled = true)
    }

    /**
     * Wraps the resolution PendingIntent so the settings dialog runs through intentSenderLauncher
     * and its result reaches onLocationToggled.
     */
    override fun onResolutionRequired(ex: ResolvableApiException) {
        val intentSenderRequest = IntentSenderRequest.Builder(ex.resolution).build()
        intentSenderLauncher.launch(intentSenderRequest)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Only the request and result codes are passed on; the returned intent is dropped.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun onLocationUnavailable() {
        super<LocationSettingsListener>.onLocationUnavailable()
    }
}
