/*
 * Maps a device's last update state onto an icon, a status text, an update text and a fade
 * animation. Each bind method reads the same LastUpdateState on its own. For example, Loading with
 * an offline last update gives a gray outlined x icon, the offline status text, the updating text
 * and a running animation.
 */
package app.obvilia

import android.widget.ImageView
import android.widget.TextView
import app.animation.resize.ViewFader
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.tintDrawableFromResource
import device.status.LastUpdateState

class DeviceStatusPresenter {

    /**
     * Online or offline picks the icon. Content uses solid icons in green or red, while Loading
     * and Empty use outlined icons tinted gray_20.
     */
    fun bindIcon(iconView: ImageView, model: LastUpdateState) {
        when (model) {
            is LastUpdateState.Content -> {
                val imageRes = if (model.lastUpdate.isOnline) DrawableRes.icn_circle_check else DrawableRes.icn_circle_x
                val colorRes = if (model.lastUpdate.isOnline) ColorRes.adc_accent_green else ColorRes.adc_accent_red
                iconView.setImageResource(imageRes)
                iconView.tintDrawableFromResource(colorRes)
            }
            is LastUpdateState.Loading -> {
                // Loading keeps the previous result's online or offline shape, drawn outlined;
                // with no previous update it falls back to an empty circle.
                val iconRes = when (model.lastUpdate) {
                    null -> DrawableRes.icn_circle_o
                    else -> if (model.lastUpdate.isOnline) DrawableResources.icn_circle_check_o else DrawableResources.icn_circle_x_o
                }
                iconView.setImageResource(iconRes)
                iconView.tintDrawableFromResource(ColorRes.gray_20)
            }
            is LastUpdateState.Empty -> {
                // Empty always shows the outlined x, whatever any earlier update said.
                iconView.setImageResource(DrawableResources.icn_circle_x_o)
                iconView.tintDrawableFromResource(ColorRes.gray_20)
            }
        }
    }

    fun playAnimation(animation: ViewFader, model: LastUpdateState) {
        // Only Loading runs the fade; every other state stops it.
        when (model) {
            is LastUpdateState.Loading -> animation.startAnimations()
            else -> animation.stopAnimations(true)
        }
    }

    fun bindStatusText(statusTextView: TextView, model: LastUpdateState) {
        // lastUpdate is read from the base type. Loading with a prior update therefore still
        // reports online or offline, and a missing update shows the generic status title.
        val lastUpdate = model.lastUpdate
        statusTextView.setText(
            when {
                lastUpdate == null -> StringResources.video_settings_device_status
                lastUpdate.isOnline -> StringResources.video_settings_device_overview_device_online
                else -> StringResources.video_settings_device_overview_device_offline
            }
        )
    }

    fun bindUpdateText(updateTextView: TextView, model: LastUpdateState) {
        when (model) {
            is LastUpdateState.Content -> updateTextView.text = model.lastUpdate.lastUpdatedTime
            is LastUpdateState.Loading -> updateTextView.setText(StringResources.video_settings_updating)
            is LastUpdateState.Empty -> updateTextView.setText(StringResources.video_settings_request_error)
        }
    }
}
