/*
 * Shows the full severe weather alert screen and acts as a passive view for SWAPresenterImpl,
 * which it builds with nine localized strings. The two alert buttons forward taps to the
 * presenter, which replies through the SWAView setters and confirmation methods. Each confirmation
 * dialog carries a request code that onActivityResult turns into a SilenceCommand for the
 * presenter. The view binding lives from onCreateView to onDestroyView, and every setter reaches
 * it through safe calls, so calls outside that window do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view

import app.alerts.SWAFragmentStrings
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.StringResources
import dialogs.DialogFactory
import app.ui.binding2.WelleTroAlertsBinding
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.SWAPresenter
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.SWAPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import events.history.DialogTarget
import app.ambient.data2.SessionManager2
import mivofen.SilenceCommand
import app.fennora.SilenceRequestApi as WelleTroAlertsModel
import app.ambient.data.SystemGroupStoreDelegate

@StabilityInferred(parameters = 0)
class SWAFragment : AlarmMvpFragment<WelleTroAlertsModel, SWAView, SWAPresenter>(), SWAView {
    private var binding: WelleTroAlertsBinding? = null

    override fun getTitleId(): Int = StringResources.severe_weather_alert

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun onBackRequested() {
        stopRefreshing()
    }

    override fun onCloseRequested() {
        setBlockingOverlay(true)
    }

    override fun createPresenter(): SWAPresenter {
        // Fragment.getString needs an attached context, so the presenter must be created while the
        // fragment is attached.
        return SWAPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            SWAFragmentStrings(
                getString(StringResources.alerts_silenced_until),
                getString(StringResources.alerts_paused_until),
                getString(StringResources.pause_alerts_4_hours),
                getString(StringResources.silence_alerts_4_hours),
                getString(StringResources.silence_alert),
                getString(StringResources.enable_alerts),
                getString(StringResources.alert_issued_on),
                getString(StringResources.alert_start_to_end),
                getString(StringResources.alert_silenced),
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base result is discarded, and the binding root is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = WelleTroAlertsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on the primary button go to updateSilenceButton and taps on the secondary button go
        // to updateSnoozeButton; both listeners are set here because the binding exists by now.
        binding?.primaryAlertButton?.
            setOnClickListener {
                presenter.updateSilenceButton()
            }
        binding?.secondaryAlertButton?.setOnClickListener {
            presenter.updateSnoozeButton()
        }
    }

    /**
     * Request code 1993 is handled like pause in onActivityResult and sends SNOOZE.
     */
    override fun showFourHourSilenceConfirmation() {
        val fourHourSilenceConfirmationDialog =
            DialogFactory.createTitledGenericDialog(
                DialogTarget(this, 1993),
                StringResources.silence_alerts_4_hours,
                StringResources.silence_alert_confirmation_4_hours,
                StringResources.text_confirm,
                StringResources.generic_dialog_cancel_button_negative,
            )
        onDialogDismissed(fourHourSilenceConfirmationDialog)
    }

    override fun showEnableConfirmation() {
        val enableConfirmationDialog =
            DialogFactory.createTitledGenericDialog(
                DialogTarget(this, 1992),
                StringResources.enable_alerts,
                StringResources.enable_alert_confirmation,
                StringResources.enable,
                StringResources.generic_dialog_cancel_button_negative,
            )
        onDialogDismissed(enableConfirmationDialog)
    }

    /**
     * Request code 1990 is the only one that sends SILENCE.
     */
    override fun showSilenceConfirmation() {
        val silenceConfirmationDialog =
            DialogFactory.createTitledGenericDialog(
                DialogTarget(this, 1990),
                StringResources.silence_alert,
                StringResources.silence_alert_confirmation,
                StringResources.silence,
                StringResources.generic_dialog_cancel_button_negative,
            )
        onDialogDismissed(silenceConfirmationDialog)
    }

    override fun showPauseConfirmation() {
        val pauseConfirmationDialog =
            DialogFactory.createTitledGenericDialog(
                DialogTarget(this, 1991),
                StringResources.pause_alerts,
                StringResources.pause_alert_confirmation,
                StringResources.pause,
                StringResources.generic_dialog_cancel_button_negative,
            )
        onDialogDismissed(pauseConfirmationDialog)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only result code 1 sends a command; any other result code, and any request code not
        // listed below, does nothing.
        if (resultCode == 1) {
            // Request codes are the ones given to the confirmation dialogs above
            when (requestCode) {
                1990 -> presenter.sendCommand(SilenceCommand.SILENCE)
                // Pause (1991) and four-hour silence (1993) both send SNOOZE, and enable (1992)
                // sends UNSNOOZE.
                1991,
                1993
                -> presenter.sendCommand(SilenceCommand.SNOOZE)
                1992 -> presenter.sendCommand(SilenceCommand.UNSNOOZE)
            }
        }
    }

    override fun setAlertText(
        alertTitle: String,
        alertDescription: String,
    ) {
        binding?.swaTitle?.text = alertTitle
        binding?.swaDescription?.text = alertDescription
    }

    /**
     * Touches secondaryAlertButton, whose taps call updateSnoozeButton.
     */
    override fun setPrimaryButtonClickable(isClickable: Boolean) {
        binding?.secondaryAlertButton?.isClickable = isClickable
    }

    /**
     * Touches primaryAlertButton, whose taps call updateSilenceButton.
     */
    override fun setActionButtonClickable(isClickable: Boolean) {
        binding?.primaryAlertButton?.isClickable = isClickable
    }

    /**
     * The tertiary, action and action-label calls all write the same primaryAlertButton, so
     * whichever runs last sets its label.
     */
    override fun showTertiaryButton(buttonLabel: String) {
        binding?.primaryAlertButton?.visibility = View.VISIBLE
        binding?.primaryAlertButton?.text = buttonLabel
    }

    override fun showActionButton(buttonLabel: String) {
        binding?.primaryAlertButton?.visibility = View.VISIBLE
        binding?.primaryAlertButton?.text = buttonLabel
    }

    override fun setActionButtonLabel(buttonLabel: String) {
        binding?.primaryAlertButton?.visibility = View.VISIBLE
        binding?.primaryAlertButton?.text = buttonLabel
    }

    /**
     * The primary and secondary calls both write secondaryAlertButton, so whichever runs last sets
     * its label.
     */
    override fun showPrimaryButton(buttonLabel: String) {
        binding?.secondaryAlertButton?.
            visibility = View.VISIBLE
        binding?.secondaryAlertButton?.
            text = buttonLabel
    }

    override fun showSecondaryButton(buttonLabel: String) {
        binding?.secondaryAlertButton?.
            visibility = View.VISIBLE
        binding?.secondaryAlertButton?.
            text = buttonLabel
    }

    /**
     * Hides only primaryAlertButton; the label set by the show methods above stays and reappears
     * when the button is shown again.
     */
    override fun hideInfoPanel() {
        binding?.primaryAlertButton?.
            visibility = View.GONE
    }

    override fun hideSecondaryButton() {
        binding?.secondaryAlertButton?.
            visibility = View.GONE
    }

    override fun hideStatusText() {
        binding?.panelStatusText?.visibility = View.GONE
    }

    override fun hideRangeText() {
        binding?.alertRangeText?.visibility = View.GONE
    }

    /**
     * Setting the text also makes the view visible again after hideStatusText; setRangeText pairs
     * with hideRangeText in the same way.
     */
    override fun setStatusText(statusText: String) {
        binding?.panelStatusText?.visibility = View.VISIBLE
        binding?.panelStatusText?.text = statusText
    }

    override fun setRangeText(rangeText: String) {
        binding?.alertRangeText?.visibility = View.VISIBLE
        binding?.alertRangeText?.text = rangeText
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after the base teardown so the fragment does not keep the
        // destroyed view tree, and later setter calls become no-ops.
        binding = null
    }

    companion object
}
