/*
 * Compares a step count with the average to fill the tile model: summary text, icon rotation, and
 * the colors and value of the summary icon and progress bar.
 */
package ambient.charts

import android.view.View
import app.ambient4.AmbientActivityTileModel
import app.res.ColorRes
import app.res.StringRes
import app.resources2.ColorResources
import app.resources2.StringResources

object StepsProgressMapper {
    
    /**
     * Case order matters: the no-data case is checked first, and the last branch catches
     * everything left. Example: average 0 with 0 steps hides the summary, while average 0 with 50
     * steps is at or above average. Example: 3000 against 5000 is below average, so the icon is
     * rotated 180 degrees and colored blue.
     */
    fun mapSteps(steps: Int, averageSteps: Int): AmbientActivityTileModel {
        val model = AmbientActivityTileModel()
        
        when {
            // No data or invalid average: hide the summary icon and text
            averageSteps < 0 || (averageSteps == 0 && steps == 0) -> {
                model.stepsSummaryIconVisibility = View.GONE
                model.stepsSummaryTextResId = StringRes.empty_string
                model.progressBarModelCurrentValue = steps
                model.progressBarModelIconColorResId = if (steps == 0) ColorRes.gray_40 else ColorResources.ambient_circle_green_color
            }
            // Below average
            steps < averageSteps -> {
                model.stepsSummaryIconRotation = 180f
                model.stepsSummaryTextResId = StringResources.ambient_below_daily_average
                model.stepsSummaryIconColorResId = if (steps == 0) ColorRes.gray_40 else ColorResources.adc_accent_blue

                // Progress bar reflects current steps
                model.progressBarModelCurrentValue = steps
                model.progressBarModelIconColorResId = if (steps == 0) ColorRes.gray_40 else ColorResources.adc_accent_blue
            }
            // At or above average
            steps >= averageSteps -> {
                model.stepsSummaryTextResId = StringResources.ambient_above_daily_average
                model.stepsSummaryIconColorResId = ColorResources.ambient_circle_green_color

                // Progress bar reflects current steps
                model.progressBarModelCurrentValue = steps
                model.progressBarModelIconColorResId = ColorResources.ambient_circle_green_color
            }
        }
        
        return model
    }
}
