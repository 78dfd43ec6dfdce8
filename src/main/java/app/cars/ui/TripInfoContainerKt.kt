/*
 * Renders a trip's details as a timeline row, an optional alerts badge and a grid of indicator
 * tiles, each with one combined screen-reader description. tripInfoContainer passes the trip model
 * to tripInfoSection and the indicator data to indicatorsSection. tripInfoSection lays out
 * tripTimelineSection, built from two tripPoint markers joined by a tripDivider, and adds
 * alertSection only when alerts exist. indicatorsSection builds its tiles with createIndicators
 * and its spoken summary with indicatorsAccessibilityText. Both use the same
 * TripIndicatorsSection, so the spoken lines match the visible tiles one for one.
 */
package app.cars.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.carstate.TripDetailsState
import app.carstate.TripIndicatorsSection
import app.carstate.TripItemModel
import app.formatting.DistanceFormatter
import app.formatting.EfficiencyFormatter
import app.formatting.FuelConsumedFormatter
import app.formatting.FuelUsedFormatter
import app.formatting.HoursMinutesFormatter
import app.formatting.MaxSpeedFormatter
import app.formatting.MileageFormatter
import app.formatting.SpannableTimeFormatter
import app.formatting.SpeedFormatter
import app.formatting.TalkBackHoursMinutesFormatter
import app.formatting.TimeFormatter
import app.formatting.TrackDistanceFormatter
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources2.DrawableResources
import app.resources2.PluralIds
import app.resources2.StringResources
import app.summary.IndicatorItem
import java.util.TimeZone

/**
 * Draws a round marker: the drawable is tinted gray_100 and centred inside a circle with a 2.5dp
 * border in the given colour. The image is decorative (null description) because callers replace
 * the semantics of the whole section.
 */
@Composable
private fun tripPointIcon(
    iconResId: Int,
    borderColorResId: Int,
    modifier: Modifier = Modifier,
) {
    // The box is glyph_size_medium square. tripDivider uses the same height, so its line lines up
    // with the centre of this circle.
    Box(
        modifier = modifier
            .size(dimensionResource(DimenRes.glyph_size_medium))
            .border(2.5.dp, colorResource(borderColorResId), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
            colorFilter = ColorFilter.tint(colorResource(ColorRes.gray_100)),
        )
    }
}

/**
 * Stacks a marker icon above its label, centred horizontally and only as wide as its content. It
 * is used for the trip start and end points.
 */
@Composable
private fun tripPoint(
    iconResId: Int,
    borderColorResId: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        tripPointIcon(iconResId = iconResId, borderColorResId = borderColorResId)
        Text(
            text = text,
            modifier = Modifier.padding(top = dimensionResource(DimenRes.margin_micro)),
            fontSize = dimensionResource(DimenRes.text_size_small).value.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws the connector between the start and end markers: a thin blue line with a pill-shaped label
 * on top that shows the duration and distance.
 */
@Composable
private fun tripDivider(
    duration: String,
    distance: String,
    modifier: Modifier = Modifier,
) {
    // Box children are stacked and centred, so the label sits over the middle of the line. The
    // label's blue background matches the line, so the pill appears to sit on it.
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(DimenResources.car_start_end_divider_margin))
            .height(dimensionResource(DimenRes.glyph_size_medium)),
        contentAlignment = Alignment.Center,
    ) {
        // The divider fills the width left by the horizontal margins and is simple_dimen_3 thick.
        // It is drawn first, so the label text is drawn over it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(ColorResources.car_arrow_blue),
                    shape = RoundedCornerShape(dimensionResource(DimenRes.simple_dimen_20)),
                ),
            startIndent = 0.dp,
            thickness = dimensionResource(DimenRes.simple_dimen_3),
        )
        // Both values are inserted into one localized format string, duration first and then
        // distance, so the string's argument order must follow that order.
        Text(
            text = stringResource(StringResources.duration_and_time, duration, distance),
            modifier = Modifier
                .background(
                    color = colorResource(ColorResources.car_arrow_blue),
                    shape = RoundedCornerShape(dimensionResource(DimenRes.simple_dimen_20)),
                )
                .padding(
                    horizontal = dimensionResource(DimenRes.margin_small),
                    vertical = dimensionResource(DimenRes.simple_dimen_2),
                ),
            color = colorResource(ColorResources.white),
            fontSize = dimensionResource(DimenRes.text_size_small).value.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows a warning icon with the alert count, followed by a chevron. The whole row is one touch
 * target that is clickable only when onClick is non-null.
 */
@Composable
private fun alertSection(
    alertsCount: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The plural form is chosen by count, and the same number is passed as the format argument.
    // For example, with 1 the singular form is picked and "1" is inserted. The result is both the
    // visible label and the row's spoken description.
    val alertsText = pluralStringResource(
        id = PluralIds.car_trip_alerts,
        count = alertsCount,
        alertsCount,
    )
    // clearAndSetSemantics drops the children's semantics, so assistive technology reads only
    // alertsText for the row. It is applied after clickable, so the click action stays on the
    // merged node.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .clearAndSetSemantics { contentDescription = alertsText }
            .padding(
                start = dimensionResource(DimenRes.margin_small),
                top = dimensionResource(DimenRes.margin_small),
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.padding(end = dimensionResource(DimenRes.margin_small)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_medium)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(DrawableRes.icn_warning),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
                    tint = colorResource(ColorResources.car_alerts_red),
                )
            }
            Text(
                text = alertsText,
                modifier = Modifier.padding(top = dimensionResource(DimenRes.margin_micro)),
                fontSize = dimensionResource(DimenRes.text_size_small).value.sp,
                textAlign = TextAlign.Center,
            )
        }
        // The chevron is centred vertically against the taller icon-and-label column. It is tinted
        // gray and gives no description of its own.
        Icon(
            painter = painterResource(DrawableRes.icn_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = dimensionResource(DimenRes.simple_dimen_3))
                .size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
            tint = colorResource(ColorResources.car_arrow_gray),
        )
    }
}

/**
 * Sets how many spacer slots indicatorsSection pads each row up to. It must stay equal to the
 * chunk size used there (2), or short rows will get the wrong number of spacers.
 */
private val TWO_INDICATORS_IN_A_ROW = 2

/**
 * Builds the start-to-end timeline from formatted times, duration and track distance. It also
 * composes a multi-line description that replaces the semantics of everything inside it.
 */
@Composable
private fun tripTimelineSection(
    tripItemModel: TripItemModel,
    timeZone: TimeZone,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Start and end times depend on the time zone, so each is cached against its timestamp and the
    // zone and recomputed when either changes.
    val start = remember(tripItemModel.startDateUTC, timeZone) {
        TimeFormatter.formatTime(
            context = context,
            dateUtc = tripItemModel.startDateUTC,
            timeZone = timeZone,
        )
    }
    val end = remember(tripItemModel.endDateUTC, timeZone) {
        TimeFormatter.formatTime(
            context = context,
            dateUtc = tripItemModel.endDateUTC,
            timeZone = timeZone,
        )
    }
    // The duration is a difference between two instants, so only the two timestamps are keys and a
    // time zone change does not recompute it.
    val duration = remember(tripItemModel.startDateUTC, tripItemModel.endDateUTC) {
        HoursMinutesFormatter.formatHoursMinutesBetween(
            context = context,
            startTime = tripItemModel.startDateUTC,
            endTime = tripItemModel.endDateUTC,
        )
    }
    val distance = remember(tripItemModel.distance, tripItemModel.distanceUnits) {
        TrackDistanceFormatter.formatTrackDistance(
            context = context,
            distance = tripItemModel.distance,
            distanceUnits = tripItemModel.distanceUnits,
        )
    }
    // The spoken text uses different formatters from the visible labels: spannable times, a spoken
    // duration and DistanceFormatter instead of TrackDistanceFormatter. Screen readers therefore
    // get wording suited to speech.
    val startEndTimeAccessibilityText = remember(
        tripItemModel.startDateUTC,
        tripItemModel.endDateUTC,
        distance,
        tripItemModel.distanceUnits,
        timeZone,
        context,
    ) {
        // Three localized lines are joined with newlines: start and end time, duration, then
        // distance. Each line ends with "\n", including the last one.
        context.run {
            getString(
                StringResources.car_accessibility_trip_start_and_end_time,
                SpannableTimeFormatter.formatSpannableTime(
                    context = context,
                    timeUtc = tripItemModel.startDateUTC,
                    timeZone = timeZone,
                ),
                SpannableTimeFormatter.formatSpannableTime(
                    context = context,
                    timeUtc = tripItemModel.endDateUTC,
                    timeZone = timeZone,
                ),
            )
        } + "\n" +
                context.getString(
                    StringResources.car_accessibility_trip_duration,
                    TalkBackHoursMinutesFormatter.formatTalkBackHoursMinutesBetween(
                        context = context,
                        startDate = tripItemModel.startDateUTC,
                        endDate = tripItemModel.endDateUTC,
                    ),
                ) +
                "\n" +
                context.getString(
                    StringResources.car_accessibility_distance,
                    DistanceFormatter.formatDistance(
                        context = context,
                        distance = tripItemModel.distance,
                        distanceUnits = tripItemModel.distanceUnits,
                    ),
                ) +
                "\n"
    }
    // The semantics block replaces all child semantics with the combined description and a
    // testTag. UI tests locate the section by "trip_timeline_section", so renaming the tag breaks
    // them.
    Box(
        modifier = modifier
            .clearAndSetSemantics {
                contentDescription = startEndTimeAccessibilityText
                testTag = "trip_timeline_section"
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(DimenRes.margin_small)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            tripPoint(
                iconResId = DrawableResources.icn_car_trip_start,
                borderColorResId = ColorResources.car_trip_start_border_green,
                text = start,
            )
            // weight(1f) makes the divider take all the width left after the two markers, so they
            // are pushed to the start and end of the row.
            tripDivider(duration = duration, distance = distance, modifier = Modifier.weight(1f))
            tripPoint(
                iconResId = DrawableResources.icn_car_trip_finish,
                borderColorResId = ColorResources.car_trip_end_border_red,
                text = end,
            )
        }
    }
}

/**
 * Public entry for the top row of the trip details. The timeline takes the flexible width, and the
 * alert badge, when present, keeps its natural width at the end.
 */
@Composable
fun tripInfoSection(
    tripItemModel: TripItemModel,
    timeZone: TimeZone,
    modifier: Modifier = Modifier,
    onAlertClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .background(color = colorResource(ColorRes.background_surface))
            .padding(dimensionResource(DimenRes.margin_small))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The timeline is weighted 1f inside the Row, so the alert section gets its measured width
        // first and the timeline fills the rest.
        tripTimelineSection(
            tripItemModel = tripItemModel,
            timeZone = timeZone,
            modifier = Modifier.weight(1f),
        )
        // With zero (or any non-positive) alerts, no badge is composed at all, so onAlertClick has
        // no effect.
        if (tripItemModel.alertsCount > 0) {
            alertSection(
                alertsCount = tripItemModel.alertsCount,
                onClick = onAlertClick,
            )
        }
    }
}

/**
 * Returns tiles in a fixed order: fuel, efficiency, max speed, idling. Fuel, efficiency and idling
 * are left out when their source value is null, and max speed is always included. The list
 * therefore has between one and four items.
 */
private fun createIndicators(
    tripIndicatorsSection: TripIndicatorsSection,
    context: Context,
): List<IndicatorItem> {
    val fuelIndicator = tripIndicatorsSection.fuelConsumed?.let {
        IndicatorItem(
            iconResId = DrawableResources.icn_car_fuel,
            description = context.getString(StringResources.car_fuel_used),
            value = FuelUsedFormatter.formatFuelUsed(
                context = context,
                fuelUsed = it.toDouble(),
                distanceUnit = tripIndicatorsSection.distanceUnit,
            ),
        )
    }
    val efficiencyIndicator = tripIndicatorsSection.efficiency?.let {
        IndicatorItem(
            iconResId = DrawableResources.icn_car_efficiency,
            description = context.getString(StringResources.car_efficiency),
            value = EfficiencyFormatter.formatEfficiency(
                context = context,
                efficiency = it.toDouble(),
                distanceUnit = tripIndicatorsSection.distanceUnit,
            ),
        )
    }
    // Max speed has no null check and is always built, so the list is never empty and
    // indicatorsSection always renders at least one row.
    val maxSpeedIndicator = IndicatorItem(
        iconResId = DrawableResources.icn_car_dashboard,
        description = context.getString(StringResources.car_max_speed),
        value = SpeedFormatter.formatSpeed(
            context = context,
            maxSpeed = tripIndicatorsSection.maxSpeed,
            distanceUnit = tripIndicatorsSection.distanceUnit,
        ),
    )
    val idlingIndicator = tripIndicatorsSection.idlingInSeconds?.let {
        // Idling is stored in seconds and converted to milliseconds. Int times 1000L is computed
        // as a Long, so 90 seconds gives 90000 ms without Int overflow.
        IndicatorItem(
            iconResId = DrawableResources.icn_car_idle,
            description = context.getString(StringResources.car_idling),
            // seconds to milliseconds
            value = HoursMinutesFormatter.formatHoursMinutes(
                context = context,
                duration = it.toInt() * 1000L,
            ),
        )
    }
    // listOfNotNull drops the missing indicators but keeps the order of the rest. For example,
    // with fuel null the result is efficiency, max speed, idling.
    return listOfNotNull(
        fuelIndicator,
        efficiencyIndicator,
        maxSpeedIndicator,
        idlingIndicator,
    )
}

/**
 * Builds the spoken summary: the details title on the first line, then one line for each tile from
 * createIndicators, in the same order as on screen. Any tile whose text comes back null is
 * skipped.
 */
private fun indicatorsAccessibilityText(
    tripIndicatorsSection: TripIndicatorsSection,
    context: Context,
): String {
    return buildString {
        appendLine(context.getString(StringResources.car_trip_details_title))
        createIndicators(tripIndicatorsSection, context).forEach { indicator ->
            val accessibilityText = indicatorAccessibilityText(
                indicator = indicator,
                tripIndicatorsSection = tripIndicatorsSection,
                context = context,
            )
            if (accessibilityText != null) {
                appendLine(accessibilityText)
            }
        }
    }
}

/**
 * Chooses the spoken text by the tile's icon id, so each indicator type must have a distinct icon.
 * An icon not handled here returns null and is left out of the summary.
 */
private fun indicatorAccessibilityText(
    indicator: IndicatorItem,
    tripIndicatorsSection: TripIndicatorsSection,
    context: Context,
): String? {
    return when (indicator.iconResId) {
        DrawableResources.icn_car_fuel -> {
            // This branch is reached only for tiles that createIndicators built from a non-null
            // value, so in practice the let returns text. The null check repeats that condition.
            // The spoken value uses FuelConsumedFormatter, while the visible tile uses
            // FuelUsedFormatter.
            tripIndicatorsSection.fuelConsumed?.let {
                context.getString(
                    StringResources.car_accessibility_fuel_used,
                    FuelConsumedFormatter.formatFuelConsumed(
                        context = context,
                        fuelConsumed = it.toDouble(),
                        distanceUnit = tripIndicatorsSection.distanceUnit,
                    ),
                )
            }
        }

        DrawableResources.icn_car_efficiency -> {
            // Efficiency is spoken through MileageFormatter, while the visible tile uses
            // EfficiencyFormatter. Both format the same value in the section's distance unit.
            tripIndicatorsSection.efficiency?.let {
                context.getString(
                    StringResources.car_accessibility_efficiency,
                    MileageFormatter.formatMileage(
                        context = context,
                        mileage = it.toDouble(),
                        distanceUnit = tripIndicatorsSection.distanceUnit,
                    ),
                )
            }
        }

        // Max speed has no nullable source, so this branch always returns text. It uses
        // MaxSpeedFormatter here and SpeedFormatter on the tile.
        DrawableResources.icn_car_dashboard ->
            context.getString(
                StringResources.car_accessibility_max_speed,
                MaxSpeedFormatter.formatMaxSpeed(
                    context = context,
                    maxSpeed = tripIndicatorsSection.maxSpeed,
                    distanceUnit = tripIndicatorsSection.distanceUnit,
                ),
            )

        DrawableResources.icn_car_idle -> {
            // Converts seconds to milliseconds the same way as the tile, but formats for speech
            // with TalkBackHoursMinutesFormatter.
            tripIndicatorsSection.idlingInSeconds?.let {
                context.getString(
                    StringResources.car_accessibility_idling,
                    TalkBackHoursMinutesFormatter.formatTalkBackHoursMinutes(
                        context = context,
                        duration = it.toInt() * 1000L,
                    ),
                )
            }
        }

        else -> null
    }
}

/**
 * Shows the indicator tiles in a two-column grid on a gray background. The whole grid reads as one
 * description built from the same section data.
 */
@Composable
fun indicatorsSection(
    tripIndicatorsSection: TripIndicatorsSection,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The tile list and the spoken text are cached against the section data and context. They are
    // rebuilt only when either changes, so formatting does not run on every recomposition.
    val indicators = remember(tripIndicatorsSection, context) {
        createIndicators(tripIndicatorsSection = tripIndicatorsSection, context = context)
    }
    val accessibilityText = remember(tripIndicatorsSection, context) {
        indicatorsAccessibilityText(tripIndicatorsSection = tripIndicatorsSection, context = context)
    }
    // clearAndSetSemantics replaces all tile semantics with the single summary, so individual
    // tiles are not announced separately.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = colorResource(ColorResources.car_trip_indicators_background_gray))
            .padding(dimensionResource(DimenRes.margin_small))
            .clearAndSetSemantics {
                contentDescription = accessibilityText
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tiles are split into rows of two. With three tiles the rows are [efficiency, max speed]
        // and [idling], and the second row gets 2 - 1 = 1 spacer. Every weighted slot is therefore
        // half the width.
        indicators.chunked(size = 2).forEach { rowIndicators ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Each tile has weight 1f, so two tiles in a row split the width evenly.
                rowIndicators.forEach { indicator ->
                    CarIndicatorItem(
                        icon = indicator.iconResId,
                        title = indicator.description,
                        value = indicator.value,
                        modifier = Modifier.weight(1f),
                    )
                }
                // Fill the empty slots so a shorter row keeps the same column widths
                for (i in 0..<(TWO_INDICATORS_IN_A_ROW - rowIndicators.size)) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Public entry for the whole trip details block. It stacks the trip row above the indicator grid
 * and clips drawing to its own bounds. onAlertClick is passed through unchanged, so passing null
 * leaves the alert badge not clickable.
 */
@Composable
fun tripInfoContainer(
    state: TripDetailsState,
    timeZone: TimeZone,
    modifier: Modifier = Modifier,
    onAlertClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the trip item model and the time zone go to the top row. The time zone affects only
        // the start and end times there.
        tripInfoSection(
            tripItemModel = state.tripItemModel,
            timeZone = timeZone,
            onAlertClick = onAlertClick,
        )
        // The indicator grid gets no modifier and no time zone, because its values do not depend
        // on the time of day.
        indicatorsSection(tripIndicatorsSection = state.tripIndicatorsSection)
    }
}
