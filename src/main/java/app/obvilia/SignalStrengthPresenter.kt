/*
 * Binds a signal strength state to an icon, a label, a health description, an update text and a
 * fade animation. The constructor's mode only selects which pair of Ethernet title and description
 * strings is used, so the same logic serves the signal strength card and the device overview.
 * Ethernet, Error and NotSupported each get fixed icons and texts. Other states draw on the last
 * update's signal health when there is one.
 */
package app.obvilia

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.animation.resize.ViewFader
import app.resources2.DrawableResources
import app.resources2.StringResources
import signal.SignalStrengthState

class SignalStrengthPresenter(private val mode: SignalStrengthMode) {

    fun bindIcon(iconView: ImageView, model: SignalStrengthState) {
        // Computed up front but used only by the final branch: it is the last update's health
        // icon, or the unknown icon when there is no update.
        val iconRes = model.lastUpdate?.signalHealth?.icon ?: DrawableResources.icn_signal_strength_unknown
        if (model is SignalStrengthState.Ethernet) {
            iconView.setImageResource(DrawableResources.icn_ethernet)
        } else if (model is SignalStrengthState.Error) {
            iconView.setImageResource(DrawableResources.icn_signal_strength_error)
        } else if (model is SignalStrengthState.NotSupported) {
            iconView.setImageResource(DrawableResources.icn_circle_x_o)
        } else {
            iconView.setImageResource(iconRes)
        }
    }

    fun playAnimation(animation: ViewFader, model: SignalStrengthState) {
        // Only Loading runs the fade; every other state stops it.
        when (model) {
            is SignalStrengthState.Loading -> animation.startAnimations()
            else -> animation.stopAnimations(true)
        }
    }

    fun bindHealthDescription(signalHealthDescription: TextView, model: SignalStrengthState) {
        val context = signalHealthDescription.context
        val lastUpdate = model.lastUpdate
        val description =
            if (model is SignalStrengthState.Content && lastUpdate != null) {
                lastUpdate.signalHealth.description?.let {
                    context.getString(it, lastUpdate.signalStrength)
                }
            } else {
                null
            }
        if (description != null) {
            signalHealthDescription.isVisible = true
            signalHealthDescription.text = description
        } else {
            signalHealthDescription.isVisible = false
        }
    }

    fun bindLabel(labelView: TextView, model: SignalStrengthState) {
        val context = labelView.context
        val lastUpdate = model.lastUpdate
        val text = when {
            // Ethernet is checked first, so it wins even when the state carries an update.
            // Otherwise the label is the health label formatted with the strength, or the generic
            // title when there is no update.
            model is SignalStrengthState.Ethernet -> context.getString(mode.ethernetTitleResId)
            lastUpdate != null -> context.getString(lastUpdate.signalHealth.label, lastUpdate.signalStrength)
            else -> context.getString(StringResources.video_settings_signal_strength)
        }
        labelView.text = text
    }

    fun bindUpdateText(updateTextView: TextView, model: SignalStrengthState) {
        val context = updateTextView.context
        // States with no update of their own (idle, stopped, unavailable, disabled) show no text.
        updateTextView.text = when (model) {
            is SignalStrengthState.Content -> model.lastUpdate.lastUpdatedTime
            is SignalStrengthState.Loading -> context.getString(StringResources.video_settings_updating)
            is SignalStrengthState.Ethernet -> context.getString(mode.ethernetDescResId)
            is SignalStrengthState.Error -> context.getString(StringResources.video_settings_request_error)
            is SignalStrengthState.NotSupported -> context.getString(StringResources.video_settings_signal_strength_not_supported)
            else -> ""
        }
    }

    /**
     * Each constant pairs an Ethernet title with an Ethernet description; bindLabel uses the title
     * and bindUpdateText the description.
     */
    enum class SignalStrengthMode(@StringRes val ethernetTitleResId: Int, @StringRes val ethernetDescResId: Int) {
        SIGNAL_STRENGTH(
            StringResources.video_settings_signal_strength_ethernet_title,
            StringResources.video_settings_signal_strength_ethernet_desc
        ),
        DEVICE_OVERVIEW(
            StringResources.video_settings_device_overview_signal_strength_ethernet_title,
            StringResources.video_settings_device_overview_signal_strength_ethernet_desc
        )
    }
}
