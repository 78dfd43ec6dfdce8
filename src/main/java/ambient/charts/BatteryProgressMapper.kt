/*
 * Turns a battery reading into a progress-bar model with an icon, an icon color and a percentage
 * label. Separate variants build the model for charging and for a pending update with a fixed
 * label and an empty bar.
 */
package ambient.charts

import android.content.res.Resources
import app.ambient4.AmbientProgressBarModel
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

object BatteryProgressMapper {

    private const val MAX_BATTERY_LEVEL_PERCENT = 100

    /**
     * Bands: 0 or below is clamped to 0 and gets the red empty icon; 1–20 red; 21–59 yellow; 60–99
     * green; exactly 100 green with the full icon. Above 100 no branch matches, so the icon fields
     * stay as the model was constructed and the value stays as passed. Example: 45 gives yellow
     * with the 40 percent icon.
     */
    fun mapBatteryLevel(batteryLevel: Int, resources: Resources): AmbientProgressBarModel {
        val model = AmbientProgressBarModel(batteryLevel, MAX_BATTERY_LEVEL_PERCENT)

        when {
            batteryLevel <= 0 -> {
                // Clamping makes the label show 0 instead of a negative percentage.
                model.currentValue = 0
                model.iconColorResId = ColorResources.ambient_circle_red_color
                model.iconResId = DrawableResources.icn_battery_empty
            }
            batteryLevel in 1..20 -> {
                model.iconColorResId = ColorResources.ambient_circle_red_color
                model.iconResId = DrawableResources.icn_battery_10_percent
            }
            batteryLevel in 21..59 -> {
                model.iconColorResId = ColorResources.ambient_circle_yellow_color
                model.iconResId = DrawableResources.icn_battery_40_percent
            }
            batteryLevel in 60..99 -> {
                model.iconColorResId = ColorResources.ambient_circle_green_color
                model.iconResId = DrawableResources.icn_battery_80_percent
            }
            batteryLevel == 100 -> {
                model.iconColorResId = ColorResources.ambient_circle_green_color
                model.iconResId = DrawableResources.icn_battery_full
            }
        }

        // Formats model.currentValue, so the clamped value, not the raw input, appears in the
        // label.
        val formattedValue = resources.getString(
            StringResources.ambient_progress_bar_value_with_percentage,
            model.currentValue
        )
        model.formattedValue = formattedValue
        return model
    }

    /**
     * Charging ignores the level bands: the blue charging icon is used at every level, and the raw
     * level is shown without clamping.
     */
    fun mapCharging(batteryLevel: Int,
                    resources: Resources
    ): AmbientProgressBarModel {
        val color = ColorResources.adc_accent_blue
        val iconRes = DrawableResources.icn_status_battery_charging

        val formattedValue = resources.getString(
            StringResources.ambient_progress_bar_value_with_percentage,
            batteryLevel
        )

        return AmbientProgressBarModel(batteryLevel, MAX_BATTERY_LEVEL_PERCENT, color, iconRes, formattedValue)
    }

    fun mapPendingUpdate(resources: Resources): AmbientProgressBarModel {
        val color = ColorRes.gray_40
        val iconRes = DrawableResources.icn_battery_full
        val formattedValue = resources.getString(StringResources.ambient_pending_update_dashed_line)

        // Value 0 leaves the bar empty while the label shows the pending text.
        return AmbientProgressBarModel(0, MAX_BATTERY_LEVEL_PERCENT, color, iconRes, formattedValue)
    }
}
