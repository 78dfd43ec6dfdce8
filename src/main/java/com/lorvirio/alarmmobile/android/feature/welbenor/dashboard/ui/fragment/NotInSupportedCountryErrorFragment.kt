/*
 * Shows an error screen for a device outside the supported countries and keeps rechecking location
 * access while it is visible. onViewCreated fills in the message texts, registers a
 * LocationModeReceiver and attaches this fragment as the LocationSettingsChecker listener; K
 * undoes both in reverse before calling super.K. Three triggers all lead to
 * presenter.checkLocationPermission: a location mode change, the result of the system
 * settings-resolution dialog, and settings reported as satisfied. The presenter answers through
 * the view methods, showing or hiding the error panel, opening app settings or starting a location
 * settings check.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.ui.binding2.ActionBarErrorsBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.NotInSupportedCountryErrorPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.NotInSupportedCountryErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.NotInSupportedCountryErrorView
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.common.api.ResolvableApiException
import app.controller.LoginCommandHandler
import safety.location.LocationModeReceiver
import cyvelin.NotInSupportedCountryMessages
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.location.settings.LocationSettingsChecker
import app.pelrerel.res.PelreRelStringIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ambient.utils.PermissionHelper

@StabilityInferred(parameters = 0)
internal class NotInSupportedCountryErrorFragment : AlarmMvpFragment<LoginCommandHandler, NotInSupportedCountryErrorView, NotInSupportedCountryErrorPresenter>(
    LayoutIds.not_in_supported_country_error_fragment
), NotInSupportedCountryErrorView, LocationSettingsChecker.LocationSettingsListener {
    private val binding: ActionBarErrorsBinding by viewBinding(ActionBarErrorsBinding::bind)
    /**
     * The dialog result is not inspected, so accepting or dismissing the settings prompt both lead
     * to a fresh permission check.
     */
    private val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        presenter.checkLocationPermission()
    }

    /**
     * Nullable so K can drop the reference after unregistering; it is assigned only in
     * onViewCreated.
     */
    private var locationReceiver: LocationModeReceiver? = null
    private val locationModeHelper = LocationSettingsChecker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry button does not retry by itself; the presenter decides which content the view
        // shows next.
        binding.actionBarButtons.retryButton.setOnClickListener {
            presenter.showErrorDetails()
        }

        with(binding.notInSupportedCountryErrorView) {
            buttonTitle.text = NotInSupportedCountryMessages.buildNotInSupportedCountryMessage(alarmApplication)
            buttonDescription.setText(StringResources.safety_button_can_only_help_in_supported_countries)
        }

        // The receiver is created even when context is null, but it is registered only when the
        // fragment has a context.
        locationReceiver = LocationModeReceiver(presenter::checkLocationPermission).apply {
            context?.let { registerReceiver(context = it) }
        }

        locationModeHelper.setListener(this)
    }

    /**
     * Teardown mirrors onViewCreated: unregister the receiver, clear it, detach the settings
     * listener, and only then hand off to super.K.
     */
    override fun K() {
        context?.unregisterReceiver(locationReceiver)
        locationReceiver = null
        locationModeHelper.setListener(null)
        super.K()
    }

    override fun showErrorContent() {
        with(binding.locationServicesErrorView) {
            root.apply {
                isVisible = true
                // make content clickable
                setOnClickListener {
                    presenter.checkGpsEnabled()
                }
            }

            title.setText(StringResources.safety_button_in_supported_country_error)

            // The string contains HTML markup; compact mode renders block elements separated by
            // single line breaks.
            description.text = Html.fromHtml(getString(PelreRelStringIds.safety_button_check_phone_settings), Html.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun attachAlarmContext() {
        val intent = PermissionHelper.createAppSettingsIntent(alarmApplication.context)
        startActivity(intent, null)
    }

    /**
     * Both flags are cleared because removing the click listener does not make the view
     * unclickable on its own, and the hidden panel would otherwise still take taps.
     */
    override fun hideContent() {
        with(binding.locationServicesErrorView.root) {
            isVisible = false
            isClickable = false
            setOnClickListener(null)
        }
    }

    override fun createPresenter(): NotInSupportedCountryErrorPresenter {
        return NotInSupportedCountryErrorPresenterImpl(alarmApplication)
    }

    override fun onResolutionRequired(ex: ResolvableApiException) {
        // The exception's resolution PendingIntent is wrapped so the system settings dialog runs
        // through the launcher registered above.
        intentSenderLauncher.launch(IntentSenderRequest.Builder(ex.resolution).build())
    }

    override fun startLocationMonitor() {
        // The settings check needs an activity, so a detached fragment silently skips it.
        activity?.let {
            locationModeHelper.checkLocationSettings2(it)
        }
    }

    override fun onLocationSettingsSatisfied() {
        presenter.checkLocationPermission()
    }

    override fun onHowToUseClicked() {
        openFragment(HowToUseFragment(), true)
    }
}
