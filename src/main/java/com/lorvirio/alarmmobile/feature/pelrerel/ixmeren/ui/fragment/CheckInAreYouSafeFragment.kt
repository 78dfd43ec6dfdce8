/*
 * Shows an ongoing check-in prompt, rebuilt from fragment arguments, and passes the three button
 * taps to the presenter. It also ties the safe button to location state. LocationSettingsChecker
 * reports to this fragment as its listener: onLocationSettingsSatisfied enables the button, and
 * onLocationUnavailable disables it and shows a tappable settings banner. When a settings problem
 * can be resolved by the user, the resolution dialog is launched, and its result restarts location
 * updates in the presenter. A location mode change seen by LocationModeReceiver restarts them too.
 * The receiver and listener are set in onViewCreated and cleared in onDestroyView, so they last
 * only as long as the view.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.lorvirio.alarmmobile.feature.pelrerel.R
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInAreYouSafePresenter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInAreYouSafePresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInAreYouSafeView
import fragments2.AlarmFragmentFactory
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelCheckInAreYouSafeFragmentBinding
import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.common.api.ResolvableApiException
import safety.location.LocationModeReceiver
import app.location.settings.LocationSettingsChecker
import app.core.NotificationAction
import app.prilano.PelreRelApi
import com.lorvirio.alarmmobile.android.util.viewBinding

class CheckInAreYouSafeFragment : AlarmMvpFragment<PelreRelApi, CheckInAreYouSafeView, CheckInAreYouSafePresenter>(
        R.layout.safety_button_check_in_are_you_safe_fragment),
                CheckInAreYouSafeView, LocationSettingsChecker.LocationSettingsListener {

    /**
     * Bound through the viewBinding delegate, so read it only while the fragment's view exists.
     */
    private val checkInAreYouSafeViewBinding by viewBinding(PelreRelCheckInAreYouSafeFragmentBinding::bind)

    /**
     * Created for each view in onViewCreated and set back to null in onDestroyView.
     */
    private var securityReceiver: LocationModeReceiver? = null

    /**
     * Handles the result of the location settings resolution request
     */
    private val intentSenderLauncher = registerForActivityResult(
                                                ActivityResultContracts.StartIntentSenderForResult()) {
        // The result code is ignored, so updates restart whether the user accepted or declined the
        // settings change.
        presenter.startLocationUpdates()
    }
    /**
     * Checks the device location settings and reports back through the listener set in
     * onViewCreated.
     */
    private val locationModeHelper = LocationSettingsChecker()

    override fun createPresenter(): CheckInAreYouSafePresenter {
        val application = alarmApplication

        // With no arguments at all, the id falls back to -1. If the bundle exists but lacks a key,
        // Bundle.getInt gives 0 and getString gives null, which the elvis turns into an empty
        // string.
        val ongoingCheckInModel = OngoingCheckInModel(
                id = arguments?.getInt(CHECK_IN_ID_ARG_KEY) ?: -1,
                scheduledTime = arguments?.getString(CHECK_IN_SCHED_TIME_ARG_KEY) ?: "",
                respondByTime = arguments?.getString(CHECK_IN_RESPOND_BY_TIME_ARG_KEY) ?: "",
                snoozeDuration = arguments?.getInt(CHECK_IN_SNOOZE_DURATION_ARG_KEY) ?: 0
        )
        return CheckInAreYouSafePresenterImpl(application, checkIn = ongoingCheckInModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(checkInAreYouSafeViewBinding) {
            // The not-safe button goes to onDismissClicked, and the safe button goes to
            // onSendHelpClicked.
            notSafeButton.setOnClickListener { onNotSafeClicked(it) }
            snoozeButton.setOnClickListener { onSnoozeClicked(it) }
            safeButton.setOnClickListener { onConfirmSafeClicked(it) }
        }
        // The receiver calls the presenter's startLocationUpdates on a location mode change, and
        // it is registered only when a context is available.
        securityReceiver = LocationModeReceiver(presenter::startLocationUpdates)
        context?.let { context ->
            securityReceiver?.registerReceiver(context)
        }
        // From here on, settings results such as onResolutionRequired and
        // onLocationSettingsSatisfied reach this fragment.
        locationModeHelper.setListener(this)
    }


    private fun onConfirmSafeClicked(view: View) {
        presenter.onSendHelpClicked()
    }

    private fun onSnoozeClicked(view: View) {
        presenter.onSnoozeClicked()
    }

    private fun onNotSafeClicked(view: View) {
        presenter.onDismissClicked()
    }

    override fun performCheckInOperation(operation: NotificationAction, checkInId: Int) {
        // Every operation the presenter requests goes through PIN entry first, carrying the action
        // and the check-in id.
        openFragment(CheckInEnterPinFragment.Factory.create(operation, checkInId), true)
    }

    override fun isBackArrowShown() = true

    override fun isToolbarEnabled() = false

    /**
     * Fills three format strings: the scheduled time into the first description, the respond-by
     * time into the second, and snoozeMin into the snooze label, so a snoozeMin of 10 puts 10 in
     * that label.
     */
    override fun showCheckInDetails(scheduledTime: String, responseByTime: String, snoozeMin: Int) {
        with(checkInAreYouSafeViewBinding) {
            description1.text = getString(R.string.safety_button_check_in_are_you_safe_description_1,
                    scheduledTime)
            description2.text = getString(R.string.safety_button_check_in_are_you_safe_description_2,
                    responseByTime)
            snoozeButton.text = getString(R.string.safety_button_check_in_are_you_safe_snooze,
                    snoozeMin)
        }
    }

    override fun showProgress() {
        // Casts the host activity to AlarmFragmentFactory, so a host that does not implement it
        // throws a ClassCastException.
        openFragment((activity as AlarmFragmentFactory).createDefaultFragment(), true)
    }

    override fun hideProgress() {
        activity?.let {
            // Starts the location settings check, whose outcome arrives through the listener
            // callbacks; it is skipped when no activity is attached.
            locationModeHelper.checkLocationSettings2(it)
        }
    }

    override fun onResolutionRequired(ex: ResolvableApiException) {
        // Shows the system dialog for fixing the location settings, and the launcher's callback
        // then restarts updates.
        intentSenderLauncher.launch(
                IntentSenderRequest.Builder(ex.resolution).build()
        )
    }

    override fun onLocationUnavailable() {
        with(checkInAreYouSafeViewBinding) {
            with(permissionError) {
                // Shows the banner, and a tap on it asks the presenter to check the location
                // permission.
                root.visibility = VISIBLE
                root.setOnClickListener { onSettingsClicked(it) }
                noPermissionDivider.visibility = GONE
                // Parsed as HTML in compact mode, so markup in the string resource is rendered.
                permissionText.text = Html.fromHtml(getString(R.string.safety_button_check_phone_settings),
                        FROM_HTML_MODE_COMPACT)
            }
            with(safeButton) {
                // Disabling the button and removing its listener both keep the safe action from
                // firing until the settings are satisfied again.
                isEnabled = false
                setOnClickListener(null)
            }
        }
    }

    /** The presenter's outcome when no location is available (startLocationUpdates): the location-unavailable banner. */
    override fun showSuccess() = onLocationUnavailable()

    override fun showGenericError() {
        clearFilters()
    }

    override fun onLocationSettingsSatisfied() {
        with(checkInAreYouSafeViewBinding) {
            with(permissionError) {
                // Hides the banner and drops its tap handler, so the hidden view cannot start a
                // permission check.
                root.visibility = GONE
                root.isClickable = false
                root.setOnClickListener(null)
            }
            with(safeButton) {
                isEnabled = true
                // Puts back the listener that onLocationUnavailable removed; like the one set in
                // onViewCreated, it calls onSendHelpClicked.
                setOnClickListener { onSafeClicked(it) }
            }
        }
    }

    private fun onSafeClicked(view: View) {
        presenter.onSendHelpClicked()
    }

    private fun onSettingsClicked(view: View) {
        presenter.checkLocationPermission()
    }

    override fun onDestroyView() {
        // Unregister the location mode receiver when this view goes away.
        context?.unregisterReceiver(securityReceiver)
        // Cleared so that the next view creates and registers a new receiver.
        securityReceiver = null
        // Detaching stops settings callbacks from reaching a binding whose view is gone.
        locationModeHelper.setListener(null)
        super.onDestroyView()
    }

    override fun showRetryButton() {
        // Opens this app's system details page, using a URI made of "package:" and the context's
        // package name.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context?.packageName)))
    }

    companion object {

        private const val CHECK_IN_ID_ARG_KEY = "CHECK_IN_ID"
        private const val CHECK_IN_SCHED_TIME_ARG_KEY = "CHECK_IN_SCHED_TIME"
        private const val CHECK_IN_RESPOND_BY_TIME_ARG_KEY = "CHECK_IN_RESPOND_BY_TIME"
        private const val CHECK_IN_SNOOZE_DURATION_ARG_KEY = "CHECK_IN_SNOOZE_DURATION"

        /**
         * Stores each model field under its key so that createPresenter can rebuild the same
         * model; the keys on both sides must match.
         */
        fun newInstance(checkInModel: OngoingCheckInModel): CheckInAreYouSafeFragment {
            return CheckInAreYouSafeFragment().apply {
                arguments = Bundle().apply {
                    putInt(CHECK_IN_ID_ARG_KEY, checkInModel.id)
                    putString(CHECK_IN_SCHED_TIME_ARG_KEY, checkInModel.scheduledTime)
                    putString(CHECK_IN_RESPOND_BY_TIME_ARG_KEY, checkInModel.respondByTime)
                    putInt(CHECK_IN_SNOOZE_DURATION_ARG_KEY, checkInModel.snoozeDuration)
                }
            }
        }
    }
}
