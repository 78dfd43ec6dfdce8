/*
 * Renders one row of a trip dropdown: a bold date column, then a trip number with its start time.
 * The date, the time and a combined accessibility description are formatted once for each item and
 * time zone, then cached with remember. The date column's minimum width comes from measuring a
 * bold sample label, so rows line up whether or not their date is visible. The whole row is
 * exposed to accessibility services as that single description.
 */
package app.cars.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.carstate.TripDropdownDisplayItem
import app.commonui.theme.AppTheme
import app.formatting.DateFormatter
import app.formatting.ShortDateFormatter
import app.formatting.SpannableTimeFormatter
import app.formatting.TimeFormatter
import app.res.ColorRes
import app.resources2.R2.DimenRes
import app.resources2.R2.StringResources
import java.util.TimeZone

/**
 * Trip numbers count down from the day's total. With totalTripsForDay 3, tripIndex 0 shows as trip
 * 3 and tripIndex 2 as trip 1.
 */
@Composable
fun TripDropdownItem(
    displayItem: TripDropdownDisplayItem,
    onClick : () -> Unit,
    timeZone : TimeZone,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on context, item and time zone, so the three strings are reformatted only when one of
    // these changes. The accessibility text joins the short date, the trip number and the time,
    // each followed by a newline.
    val (dateString, timeString, accessibilityText)  = remember(context, displayItem, timeZone){
        Triple(
            DateFormatter.formatDate(context, displayItem.startDate.time, timeZone),
            TimeFormatter.formatTime(
                context,
                displayItem.startDate,
                timeZone),
            StringBuilder()
                .append(ShortDateFormatter.formatShortDate(context, displayItem.startDate.time, timeZone))
                .append('\n')
                .append(context.getString(StringResources.car_accessibility_trip_number, (displayItem.totalTripsForDay - displayItem.tripIndex)))
                .append('\n')
                .append(SpannableTimeFormatter.formatSpannableTime(context, displayItem.startDate, timeZone))
                .append('\n')
                .toString()
        )
    }
    val dateMaxWidth = rememberDateMaxWidth()
    // clearAndSetSemantics drops the semantics of the child Texts, so a screen reader announces
    // only accessibilityText for the whole item.
    Column(modifier = modifier
        .fillMaxWidth()
        .clearAndSetSemantics { contentDescription = accessibilityText },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .padding( horizontal = dimensionResource(DimenRes.cars_trip_details_header_margin))
                    .widthIn(min = dateMaxWidth)
                    .alpha(if (displayItem.tripIndex == displayItem.totalTripsForDay - 1) 1f else 0f),
                text = dateString,
                color = colorResource(ColorRes.text_primary),
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography
            )
            Text(
                text = stringResource(
                    StringResources.car_trip_details_trip_number_time,
                    displayItem.totalTripsForDay - displayItem.tripIndex,
                    timeString
                ),
                color = colorResource(ColorRes.text_primary),
                style = AppTheme.typography
            )
            // Adds trailing empty space as wide as the measured date column.
            Spacer(Modifier.width(dateMaxWidth))
        }
    }

}

// Width of a bold sample date label, used as the minimum width of the date column.
@Composable
private fun rememberDateMaxWidth() : Dp{
    val textMeasure = rememberTextMeasurer()
    val density = LocalDensity.current
    val textStyle = AppTheme.typography.copy(fontWeight = FontWeight.Bold)
    // The measurement reruns only when the measurer, density or style changes. The pixel width is
    // converted to Dp with the current density.
    return remember(textMeasure, density, textStyle){
        val result = textMeasure.measure("30/30", textStyle)
        with(density) { result.size.width.toDp() }
    }
}
