/*
 * Renders the severe weather alert card on the dashboard as a passive view. The base card layout
 * inflates the content stub, bindContent styles it and sends taps on the silence area to the
 * presenter, and the presenter pushes state back through the CardSWAView setters and confirmation
 * methods. The presenter is built by the SWACardDescriptor passed in. All view access goes through
 * a nullable binding that exists only after bindContent, so any setter called earlier does
 * nothing.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import dialogs.DialogFactory
import app.ui.binding2.SilenceStatusCardBinding
import compat.ContextColors
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard as DashboardHost
import events.history.DialogTarget
import app.fennora.SilenceRequestApi as WelleTroAlertsModel
import app.res.DrawableRes
import app.weatheralerts.WelleTroAlerts

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardSWALayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: SWACardDescriptor,
) : AlarmMvpCardLayout<WelleTroAlertsModel, CardSWAView, CardSWAPresenter, SWACardDescriptor>(
        activity, dashboardHost, alarmApplication, dashboardCard,
    ),
    CardSWAView {
    private var binding: SilenceStatusCardBinding? = null

    override fun usesLayoutHost(): Boolean {
        return false
    }

    /**
     * Delegates to the descriptor, which reads the card's localized strings from the application
     * context once, when the presenter is created.
     */
    override fun createPresenter(): CardSWAPresenter = dashboardCard.createPresenter(alarmApplication)

    override fun getContentLayoutResource(): Int = LayoutIds.card_severe_weather_alerts

    override val cardIcon: Int
        get() = DrawableResources.icn_w_severe

    override fun shouldUseStub(): Boolean {
        return true
    }

    /**
     * The base refresh runs first, and only then is the presenter told it can update the view.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    /**
     * Whether the card has data is decided by the presenter having a new response, not by any
     * state held in this layout.
     */
    override fun hasData(): Boolean {
        return presenter.hasNewResponse()
    }

    /**
     * Computed once when the layout is constructed, not on each read.
     */
    override val metricId: String = WelleTroAlerts.metricId()

    /**
     * The stub container and arrow are styled before the content is bound, and the header icon
     * tint is skipped when no context is available.
     */
    override fun bindContent(content: View) {
        dashboardCardStubBinding?.cardContainer?.setBackgroundColor(
            getColorCompat(
                ColorResources.swa_card_background,
            ),
        )
        dashboardCardStubBinding?.cardMainLayer?.cardArrow?.setImageDrawable(
            getDrawableCompat(DrawableRes.icn_chevron_right),
        )

        // From here on the setters below reach real views; before this line they are silent
        // no-ops.
        binding = SilenceStatusCardBinding.bind(content)
        context?.let {
            setGlyphTintColor(cardHeaderIconBinding?.cardHeaderIcon, ContextColors.getColor(it, ColorResources.swa_icon))
        }
        // A tap only asks the presenter to refresh its buttons; no dialog is opened here.
        binding?.silenceContainer?.setOnClickListener {
            presenter.refreshButtons()
        }
    }

    /**
     * Clickable and focusable are kept in step, so a card that cannot be tapped cannot take focus
     * either.
     */
    override fun setCardClickable(clickable: Boolean) {
        binding?.silenceContainer?.apply {
            this.isClickable = clickable
            isFocusable = clickable
        }
    }

    override fun setTitleText(text: String) {
        binding?.silenceText?.text = text
    }

    override fun setStatusVisible(isVisible: Boolean) {
        // GONE also frees the icon's layout space, unlike INVISIBLE.
        binding?.muteIcon?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding?.silenceIcon?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setActionsVisible(isVisible: Boolean) {
        binding?.progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setWarningText(warningText: String) {
        binding?.warning?.text = warningText
    }

    /**
     * Request code 1990 matches the code that SWAFragment's onActivityResult maps to
     * SilenceCommand.SILENCE; 1991 (pause) and 1992 (enable) below follow the same numbering.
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
        // The dialog is handed to the base layout's onDialogDismissed, and nothing here shows it
        // directly.
        onDialogDismissed(silenceConfirmationDialog)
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

    companion object {
        private val dashboardFragmentClassName = AdtDashboardFragment::class.java.canonicalName ?: ""
    }
}
