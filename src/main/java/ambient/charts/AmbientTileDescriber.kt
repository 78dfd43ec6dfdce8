/*
 * Produces the texts for a feeling tile. One method gives an accessibility description from the
 * feeling and its formatted time, another gives the visible text, or a no-report text when
 * feelingStatus is 0. A third checks whether a timestamp is under 24 hours old. One
 * EventTimeFormatter is shared by both describe methods.
 */
package ambient.charts

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import ambient2.EventTimeFormatter
import ambient2.FeelingStringProvider
import app.ambient3.AmbientFeelingTileModel
import app.resources2.StringResources
import app.util4.DateUtils2

@StabilityInferred(parameters = 0)
object AmbientTileDescriber {
    private val formatter = EventTimeFormatter()

    /**
     * Unlike describeTileText, this passes true as the formatter's third argument and has no
     * special case for status 0.
     */
    fun describeTileForAccessibility(context: Context, feelingTileModel: AmbientFeelingTileModel): String = context.getString(
        StringResources.ambient_tile_content_description,
        FeelingStringProvider.getFeelingAccessibilityText(context, feelingTileModel.feelingEvent.feelingStatus),
        formatter.formatTileDisplayTime(feelingTileModel.displayTimeModel, context.resources, true),
    )

    fun describeTileText(context: Context, feelingTileModel: AmbientFeelingTileModel): String {
        // A feelingStatus of 0 means no report, so no time is formatted.
        return if (feelingTileModel.feelingEvent.feelingStatus != 0) {
            context.getString(
                StringResources.ambient_feeling_selected_template,
                FeelingStringProvider.getFeelingText(context, feelingTileModel.feelingEvent.feelingStatus),
                formatter.formatTileDisplayTime(feelingTileModel.displayTimeModel, context.resources),
            )
        } else {
            context.resources.getString(StringResources.ambient_no_report)
        }
    }

    /**
     * Measures from the current time back to the timestamp, in hours as DateUtils2.millisToHours
     * converts them, and requires strictly fewer than 24.
     */
    fun isWithin24Hours(feelingTimestamp: Long): Boolean {
        return DateUtils2.millisToHours(DateUtils2.now().time - feelingTimestamp) < 24L
    }
}
