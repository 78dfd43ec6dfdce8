/*
 * Binds a battery status model to a row's trouble icon and percentage text. NotSupported hides the
 * icon. Content shows it only when the update carries a trouble condition other than NONE, and
 * tints it with that condition's color.
 */
package app.obvilia

import androidx.core.view.isVisible
import app.devices.ui.BatteryStatus
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.commonui.view.TintableImageView
import compat.ContextColors
import android.widget.TextView

class BatteryStatusPresenter {

    fun bindIcon(iconView: TintableImageView, model: BatteryStatusUiModel) {
        when (model) {
            BatteryStatusUiModel.NotSupported -> iconView.isVisible = false
            is BatteryStatusUiModel.Content -> applyUpdateIcon(iconView, model)
        }
    }

    private fun applyUpdateIcon(iconView: TintableImageView, model: BatteryStatusUiModel) {
        // The icon is hidden first so that a reused view shows no stale icon when the update or
        // its trouble condition is missing or NONE.
        iconView.isVisible = false
        if (model.update != null) {
            val troubleCondition = model.update?.troubleCondition
            if (troubleCondition != null && troubleCondition != BatteryStatus.NONE) {
                iconView.isVisible = true
                iconView.setImageResource(troubleCondition.iconRes)
                iconView.setImageTintColor(ContextColors.getColor(iconView.context, troubleCondition.colorRes))
            }
        }
    }

    fun bindPercentage(percentageText: TextView, model: BatteryStatusUiModel) {
        // Visibility follows the model type, while the text is formatted with the update's battery
        // level in every case.
        percentageText.isVisible = model is BatteryStatusUiModel.Content
        percentageText.text = percentageText.context.getString(StringResources.video_settings_battery_status_percentage, model.update?.batteryLevel)
    }
}
