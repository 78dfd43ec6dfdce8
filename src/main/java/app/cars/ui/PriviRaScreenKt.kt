/*
 * Renders a car's trip history as a list of days whose headers expand to show the day's totals and
 * its individual trips. When the state says so, it shows a loading spinner or a no-history message
 * instead. PriviRaScreen picks the view and converts between the caller's list of expanded CarDay
 * objects and the set of date-millisecond keys that PriviRaContent keeps in local state; each
 * header click toggles one key and reports the new set back up. Each row clears its child
 * semantics and sets one spoken description, built by the build* helpers, which often use
 * different formatters than the visible text.
 */
package app.cars.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.carstate.CarDay
import app.carstate.PriviRaState
import app.carstate.TripItemModel
import app.commonui.theme.AppTheme
import app.formatting.DistanceFormatter
import app.formatting.EfficiencyFormatter
import app.formatting.FuelConsumedFormatter
import app.formatting.FuelUsedFormatter
import app.formatting.HoursMinutesFormatter
import app.formatting.MileageFormatter
import app.formatting.ShortDateFormatter
import app.formatting.SpannableTimeFormatter
import app.formatting.TalkBackHoursMinutesFormatter
import app.formatting.TimeFormatter
import app.formatting.TrackDistanceFormatter
import app.formatting.WeekdayFormatter
import app.formatting.LongDateFormatter
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.PluralIds
import app.resources2.StringResources
import app.summary.IndicatorItem
import app.ui.component.ProgressIndicators
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentSet
import java.util.Date
import java.util.TimeZone

/**
 * Shows a day's totals as a grid of two indicators per row, followed by the icon row that labels
 * the trip columns drawn after it. The indicator list and its spoken summary are rebuilt only when
 * the day, time zone or context change.
 */
@Composable
private fun DayOverview(
    day: CarDay,
    timeZone: TimeZone
) {
    val context = LocalContext.current
    val indicators = remember(day, context) {
        buildDayIndicators(day, context)
    }
    val description = remember(day, timeZone, context) {
        buildDayDescription(day, timeZone, context)
    }
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorResources.car_trip_indicators_background_gray))
                .clearAndSetSemantics {
                    contentDescription = description
                }
                .padding(horizontal = dimensionResource(DimenRes.margin_normal))
        ) {
            // chunked(2) never yields an empty row; with five indicators the rows hold 2, 2 and 1
            // items.
            indicators.chunked(2).forEach { rowIndicators ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    rowIndicators.forEach { indicator ->
                        CarIndicatorItem(
                            icon = indicator.iconResId,
                            title = indicator.description,
                            value = indicator.value,
                            modifier = Modifier.weight(1f)
                        )
                    }

                    // Pads a short last row with one weighted spacer so a lone indicator keeps
                    // half the width instead of stretching across the row; full rows get zero
                    // spacers.
                    repeat(2 - rowIndicators.size) {
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }

        // Placed after the grid so the column icons sit directly above the trip rows that
        // PriviRaContent draws next.
        TripSectionHeaderIconsRow()
    }
}

/**
 * Clickable day header showing the long date, an optional warning icon and a chevron that points
 * up when expanded. A click calls onClick and then announces the description of the state the
 * header is switching to.
 */
@Composable
private fun Header(
    day: CarDay,
    timeZone: TimeZone,
    hasAlerts: Boolean = false,
    expanded: Boolean = false,
    onClick: () -> Unit = {}
) {
    val view = LocalView.current
    val context = LocalContext.current
    val chevronIcon = if (expanded) {
        DrawableResources.icn_chevron_up
    } else {
        DrawableRes.icn_chevron_down
    }
    val accessibilityHint = stringResource(
        id = if (expanded) {
            StringResources.car_accessibility_collapse
        } else {
            StringResources.car_accessibility_expand
        }
    )
    // Keyed on the date's milliseconds rather than the day object, so the formatted text survives
    // changes to the day's trips.
    val formattedDate = remember(day.date.time, timeZone, context) {
        LongDateFormatter.formatLongDate(context, day.date.time, timeZone)
    }
    // Yields (expanded text, collapsed text); both are built at once so the click handler can
    // announce the other one without rebuilding.
    val headerDescriptions = remember(
        day.date.time,
        timeZone,
        hasAlerts,
        expanded,
        context
    ) {
        buildHeaderDescriptions(day, timeZone, hasAlerts, context)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // Describes the current state: the first text when expanded, the second when
                // collapsed.
                contentDescription = if (expanded) {
                    headerDescriptions.first
                } else {
                    headerDescriptions.second
                }
                // Passes a null action, so this entry supplies only the expand or collapse hint as
                // the click label; the click itself is handled by clickable below.
                onClick(label = accessibilityHint, action = null)
            }
            .clickable {
                onClick()
                // expanded still holds the value from before this click, so the announcement uses
                // the description of the new state: an expanded header announces the collapsed
                // text, and the reverse. Nothing is announced while the view is detached from a
                // window.
                if (view.isAttachedToWindow) {
                    view.announceForAccessibility(
                        if (expanded) {
                            headerDescriptions.second
                        } else {
                            headerDescriptions.first
                        }
                    )
                }
            }
            .padding(dimensionResource(DimenRes.margin_normal)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the date take all free width and pushes the icons to the end; a single
        // line keeps the header height fixed.
        Text(
            text = formattedDate,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        // Decorative only; the alert is spoken through the header description's alerts line.
        if (hasAlerts) {
            Icon(
                painter = painterResource(id = DrawableRes.icn_warning),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(DimenRes.margin_small))
                    .size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
                tint = colorResource(ColorResources.car_alerts_red)
            )
        }
        Icon(
            painter = painterResource(id = chevronIcon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
            tint = colorResource(ColorResources.car_arrow_gray)
        )
    }
}

/**
 * Decorative column icon for the trip section header; it has no content description because each
 * trip row carries its own spoken text.
 */
@Composable
private fun TripHeaderIcon(
    iconRes: Int,
    modifier: Modifier = Modifier
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier.size(dimensionResource(DimenRes.glyph_size_extra_small)),
        tint = colorResource(ColorRes.card_text_color),
    )
}

/**
 * Centered cell text used for each of a trip row's three weighted columns, so the values line up
 * under the icons from TripSectionHeaderIconsRow.
 */
@Composable
private fun TripIndicatorValue(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        modifier = modifier,
        style = AppTheme.typography
    )
}

/**
 * One trip row with start time, duration and distance in three equal columns, plus the trailing
 * warning and chevron icons. Each visible text and the spoken description is remembered against
 * only the inputs it reads.
 */
@Composable
private fun TripItem(
    trip: TripItemModel,
    day: CarDay,
    timeZone: TimeZone,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val startTime = remember(trip.startDateUTC, timeZone, context) {
        TimeFormatter.formatTime(context, trip.startDateUTC, timeZone)
    }
    val duration = remember(trip.startDateUTC, trip.endDateUTC, context) {
        HoursMinutesFormatter.formatHoursMinutesBetween(context, trip.startDateUTC, trip.endDateUTC)
    }
    val distance = remember(trip.distance, trip.distanceUnits, context) {
        TrackDistanceFormatter.formatTrackDistance(context, trip.distance, trip.distanceUnits)
    }
    // Keyed on the whole trip and day because the trip's position within day.trips feeds the
    // spoken trip number.
    val description = remember(trip, day, timeZone, context) {
        buildTripDescription(trip, day, timeZone, context)
    }
    val actionDescription = stringResource(StringResources.car_accessibility_history_trip_time_duration_distance_action)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(DimenRes.simple_dimen_48))
            .clearAndSetSemantics {
                contentDescription = description
                // The click label is added only when a handler exists, and clickable is disabled
                // otherwise, so rows without a handler are neither tappable nor announced as
                // actions.
                if (onClick != null) {
                    onClick(label = actionDescription, action = null)
                }
            }
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TripIndicatorValue(
            text = startTime,
            modifier = Modifier.weight(1f)
        )
        TripIndicatorValue(
            text = duration,
            modifier = Modifier.weight(1f)
        )
        TripIndicatorValue(
            text = distance,
            modifier = Modifier.weight(1f)
        )
        // Any alert count above zero shows the warning icon; zero or a negative count shows a
        // spacer of the same size.
        TripTrailingIcons(hasAlerts = trip.alertsCount > 0)
    }
}

/**
 * Row of start, timer and distance icons laid out with the same weights as a TripItem row, so each
 * icon sits over its column.
 */
@Composable
private fun TripSectionHeaderIconsRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(DimenRes.simple_dimen_14)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TripHeaderIcon(
            iconRes = DrawableResources.icn_car_trip_start,
            modifier = Modifier.weight(1f)
        )
        TripHeaderIcon(
            iconRes = DrawableRes.icn_timer,
            modifier = Modifier.weight(1f)
        )
        TripHeaderIcon(
            iconRes = DrawableResources.icn_car_trip_distance,
            modifier = Modifier.weight(1f)
        )

        // Invisible copy of the trailing icons, taking the same width as in a trip row
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.alpha(0f)
        ) {
            // hasAlerts = true gives the same width as false because the spacer used for false is
            // the same size as the warning icon; clearing semantics keeps this hidden copy from
            // being read aloud.
            TripTrailingIcons(
                hasAlerts = true,
                modifier = Modifier.clearAndSetSemantics { }
            )
        }
    }
}

/**
 * Trailing part of a trip row: a warning icon or an equally sized spacer, then a right chevron.
 * Both branches have the same size, which gives every row, and the invisible copy in the header
 * row, the same trailing width.
 */
@Composable
private fun TripTrailingIcons(
    hasAlerts: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(end = dimensionResource(DimenRes.margin_normal)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasAlerts) {
            Icon(
                painter = painterResource(id = DrawableRes.icn_warning),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
                tint = colorResource(ColorResources.car_alerts_red)
            )
        } else {
            Spacer(modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_extra_extra_small)))
        }
        Icon(
            painter = painterResource(id = DrawableRes.icn_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = dimensionResource(DimenRes.margin_small))
                .size(dimensionResource(DimenRes.glyph_size_extra_extra_small)),
            tint = colorResource(ColorResources.car_arrow_gray)
        )
    }
}

/**
 * Joins the weekday and short date through a format string, so the string resource controls their
 * order and separators.
 */
private fun formatDayAndDate(context: Context, date: Date, timeZone: TimeZone): String {
    val weekday = WeekdayFormatter.formatWeekday(context, date, timeZone)
    val shortDate = ShortDateFormatter.formatShortDate(context, date.time, timeZone)
    return context.getString(StringResources.car_trip_day_and_date, weekday, shortDate)
}

/**
 * Builds the day's spoken summary as newline-separated lines: day and date, trip count, then one
 * line for each indicator that has a spoken form. The trips indicator has none, so the count is
 * spoken only through the second line.
 */
private fun buildDayDescription(day: CarDay, timeZone: TimeZone, context: Context): String {
    val overview = formatDayAndDate(context, day.date, timeZone)
    return buildString {
        append(context.getString(StringResources.car_accessibility_trips_overview, overview))
        append('\n')
        append(context.getString(StringResources.car_accessibility_trips_count, "${day.trips.size}"))
        append('\n')
        // Indicators that map to null, such as the trip count, are skipped with no extra newline.
        buildDayIndicators(day, context).forEach { indicator ->
            indicator.buildIndicatorDescription(day, context)?.let { text ->
                append(text)
                append('\n')
            }
        }
    }
}

/**
 * Returns the expanded description first and the collapsed one second, an order Header relies on.
 * Both end with the alerts line only when hasAlerts is true. The collapsed text wraps the date in
 * the header format string, while the expanded text uses it bare.
 */
private fun buildHeaderDescriptions(
    day: CarDay,
    timeZone: TimeZone,
    hasAlerts: Boolean,
    context: Context
): Pair<String, String> {
    val dateAndDay = formatDayAndDate(context, day.date, timeZone)
    val alertsDescription = context.getString(StringResources.car_accessibility_driving_alerts_exists)
    val alertsText = if (hasAlerts) {
        buildString {
            append(alertsDescription)
            append('\n')
        }
    } else {
        ""
    }
    val expandedDescription = buildString {
        append(dateAndDay)
        append('\n')
        append(context.getString(StringResources.car_accessibility_dropdown_expanded))
        append('\n')
        append(alertsText)
    }
    val collapsedDescription = buildString {
        append(context.getString(StringResources.car_accessibility_header, dateAndDay))
        append('\n')
        append(context.getString(StringResources.car_accessibility_dropdown_collapsed))
        append('\n')
        append(alertsText)
    }
    return expandedDescription to collapsedDescription
}

/**
 * Builds a trip's spoken text, each part on its own line: which trip of the day it is, start time,
 * duration, distance and, when there are alerts, a pluralized alert count. Time and duration use
 * spoken-text formatters instead of the ones the row displays.
 */
private fun buildTripDescription(
    trip: TripItemModel,
    day: CarDay,
    timeZone: TimeZone,
    context: Context
): String {
    val totalTrips = day.trips.size
    // Numbers trips from the end of the list, mirroring the reversed display order: with 3 trips,
    // index 2 is shown first and becomes trip 1, and index 0 becomes trip 3. indexOf matches by
    // equality and returns -1 for a trip not in the list, which gives totalTrips + 1.
    val tripNumber = totalTrips - day.trips.indexOf(trip)
    // Uses the trip's own start date rather than the day's date, so the weekday is the one on
    // which the trip began.
    val dayAndDate = formatDayAndDate(context, trip.startDateUTC, timeZone)
    val startTime = SpannableTimeFormatter.formatSpannableTime(
        context,
        trip.startDateUTC,
        timeZone
    )
    val duration = TalkBackHoursMinutesFormatter.formatTalkBackHoursMinutesBetween(
        context,
        trip.startDateUTC,
        trip.endDateUTC
    )
    val distance = DistanceFormatter.formatDistance(
        context,
        trip.distance,
        trip.distanceUnits
    )
    return buildString {
        append(
            context.getString(
                StringResources.car_accessibility_trip_day_trip_out_of_total,
                dayAndDate,
                tripNumber,
                totalTrips
            )
        )
        append('\n')
        append(context.getString(StringResources.car_accessibility_start_time, startTime))
        append('\n')
        append(context.getString(StringResources.car_accessibility_duration, duration))
        append('\n')
        append(context.getString(StringResources.car_accessibility_distance, distance))
        append('\n')
        if (trip.alertsCount > 0) {
            // The count is passed both to select the locale's plural form and as the format
            // argument, so 1 and 3 can read with different wording.
            append(
                context.resources.getQuantityString(
                    PluralIds.car_accessibility_driving_alerts,
                    trip.alertsCount,
                    trip.alertsCount
                )
            )
            append('\n')
        }
    }
}

/**
 * Builds the day's indicator tiles in a fixed order. The trip count is always first, then fuel
 * used, duration, efficiency, distance and idling time, each added only when the day's value is
 * non-null, so the list holds one to six items.
 */
private fun buildDayIndicators(day: CarDay, context: Context): List<IndicatorItem> {
    return buildList {
        add(
            IndicatorItem(
                iconResId = DrawableResources.icn_car,
                description = context.getString(StringResources.car_trips_tab),
                value = "${day.trips.size}"
            )
        )
        day.fuelUsed?.let { fuelUsed ->
            add(
                IndicatorItem(
                    iconResId = DrawableResources.icn_car_fuel,
                    description = context.getString(StringResources.car_fuel_used),
                    value = FuelUsedFormatter.formatFuelUsed(
                        context,
                        fuelUsed.toDouble(),
                        day.distanceUnits
                    )
                )
            )
        }
        // Duration goes to the formatter unscaled; compare idling below, which is multiplied by
        // 1,000 first.
        day.duration?.let { durationMillis ->
            add(
                IndicatorItem(
                    iconResId = DrawableRes.icn_timer,
                    description = context.getString(StringResources.car_trip_duration),
                    value = HoursMinutesFormatter.formatHoursMinutes(
                        context,
                        durationMillis.toLong()
                    )
                )
            )
        }
        day.efficiency?.let { efficiency ->
            add(
                IndicatorItem(
                    iconResId = DrawableResources.icn_car_efficiency,
                    description = context.getString(StringResources.car_efficiency),
                    value = EfficiencyFormatter.formatEfficiency(
                        context,
                        efficiency.toDouble(),
                        day.distanceUnits
                    )
                )
            )
        }
        day.distance?.let { distance ->
            add(
                IndicatorItem(
                    iconResId = DrawableResources.icn_car_trip_distance,
                    description = context.getString(StringResources.car_distance),
                    value = TrackDistanceFormatter.formatTrackDistance(
                        context,
                        distance.toDouble(),
                        day.distanceUnits
                    )
                )
            )
        }
        // idlingTime is converted with toInt and then multiplied by a Long literal, so the product
        // is a Long; 90 becomes 90,000.
        day.idlingTime?.let { idlingMillis ->
            add(
                IndicatorItem(
                    iconResId = DrawableResources.icn_car_idle,
                    description = context.getString(StringResources.car_idling),
                    value = HoursMinutesFormatter.formatHoursMinutes(
                        context,
                        idlingMillis.toInt() * 1_000L
                    )
                )
            )
        }
    }
}

/**
 * Maps an indicator to its spoken line by icon id, so the ids here must match those in
 * buildDayIndicators, including the timer taken from DrawableRes rather than DrawableResources.
 * Spoken values use different formatters than the tiles. Returns null for the trip-count icon, any
 * unlisted icon, or a missing day value.
 */
private fun IndicatorItem.buildIndicatorDescription(day: CarDay, context: Context): String? {
    return when (iconResId) {
        DrawableResources.icn_car_fuel -> day.fuelUsed?.let { fuelUsed ->
            context.getString(
                StringResources.car_accessibility_fuel_used,
                FuelConsumedFormatter.formatFuelConsumed(
                    context,
                    fuelUsed.toDouble(),
                    day.distanceUnits
                )
            )
        }

        DrawableRes.icn_timer -> day.duration?.let { durationMillis ->
            context.getString(
                StringResources.car_accessibility_trip_duration,
                TalkBackHoursMinutesFormatter.formatTalkBackHoursMinutes(
                    context,
                    durationMillis.toLong()
                )
            )
        }

        DrawableResources.icn_car_efficiency -> day.efficiency?.let { efficiency ->
            context.getString(
                StringResources.car_accessibility_efficiency,
                MileageFormatter.formatMileage(
                    context,
                    efficiency.toDouble(),
                    day.distanceUnits
                )
            )
        }

        DrawableResources.icn_car_trip_distance -> day.distance?.let { distance ->
            context.getString(
                StringResources.car_accessibility_distance,
                DistanceFormatter.formatDistance(
                    context,
                    distance.toDouble(),
                    day.distanceUnits
                )
            )
        }

        DrawableResources.icn_car_idle -> day.idlingTime?.let { idlingMillis ->
            context.getString(
                StringResources.car_accessibility_idling,
                TalkBackHoursMinutesFormatter.formatTalkBackHoursMinutes(
                    context,
                    idlingMillis.toInt() * 1_000L
                )
            )
        }

        else -> null
    }
}

/**
 * Lazy list of day sections keyed by each day's date in milliseconds. Expanded keys live in local
 * state, seeded from expandedKeys and reset whenever the caller passes a different set, so a
 * toggle shows at once and is then reported through onExpandedDaysChanged.
 */
@Composable
private fun PriviRaContent(
    days: ImmutableList<CarDay>,
    timeZone: TimeZone,
    expandedKeys: ImmutableSet<Long> = persistentSetOf(),
    onExpandedDaysChanged: ((ImmutableSet<Long>) -> Unit)? = null,
    onTripClick: ((CarDay, TripItemModel) -> Unit)? = null
) {
    // remember compares its key by equality, so an equal set passed again by the parent keeps the
    // current local state.
    val expandedKeysState = remember(expandedKeys) { mutableStateOf(expandedKeys.toPersistentSet()) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorResources.car_trip_indicators_background_gray)),
    ) {
        // Keys must be unique across days, because LazyColumn rejects repeated keys; a null
        // contentType puts all day items in one reuse group.
        items(
            days.size,
            key = { days[it].date.time },
            contentType = { null }
        ) { dayIndex ->
            val day = days[dayIndex]
            val isExpanded = day.date.time in expandedKeysState.value
            // A day's header shows the warning if any of its trips has a positive alert count.
            val hasAlerts = day.trips.any { it.alertsCount > 0 }
            Column(modifier = Modifier.fillMaxWidth()) {
                // The click handler toggles this day's key in a copy of the current set, stores
                // the new persistent set and then passes it to the callback, if one was given.
                Header(
                    day = day,
                    timeZone = timeZone,
                    hasAlerts = hasAlerts,
                    expanded = isExpanded,
                    onClick = {
                        val newExpandedKeys = HashSet(expandedKeysState.value)
                        if (isExpanded) {
                            newExpandedKeys.remove(day.date.time)
                        } else {
                            newExpandedKeys.add(day.date.time)
                        }
                        expandedKeysState.value = newExpandedKeys.toPersistentSet()
                        onExpandedDaysChanged?.invoke(expandedKeysState.value)
                    }
                )

                if (isExpanded) {
                    DayOverview(day = day, timeZone = timeZone)

                    // Trips are drawn in reverse list order, which buildTripDescription's
                    // numbering mirrors; the click handler is wrapped only when onTripClick is
                    // non-null, so rows stay unclickable otherwise.
                    day.trips.reversed().forEachIndexed { tripIndex, trip ->
                        TripItem(
                            trip = trip,
                            day = day,
                            timeZone = timeZone,
                            onClick = onTripClick?.let {
                                { it(day, trip) }
                            }
                        )

                        // Dividers go only between trips: 3 trips have indices 0 to 2 and get
                        // dividers after 0 and 1.
                        if (tripIndex < day.trips.lastIndex) {
                            Divider()
                        }
                    }
                }
            }

            // This divider sits outside the day's Column, so it separates days and does not follow
            // the last one.
            if (dayIndex < days.lastIndex) {
                Divider()
            }
        }
    }
}

/**
 * Public entry point: loading takes priority over the empty-history message, and the day list is
 * shown only when neither applies. It turns the state's expanded days into date keys for
 * PriviRaContent and turns changed key sets back into days for the caller.
 */
@Composable
fun PriviRaScreen(
    state: PriviRaState,
    timeZone: TimeZone,
    onExpandedDaysChanged: (ImmutableList<CarDay>) -> Unit,
    onTripClick: (CarDay, TripItemModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        when {
            state.loading -> {
                ProgressIndicators.CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            state.tripListEmpty -> {
                Text(
                    text = stringResource(StringResources.cars_no_history),
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            else -> {
                val days = state.carDayTripsList
                // Expansion is tracked by day date in milliseconds, the same key PriviRaContent
                // uses.
                val expandedKeys = state.expandedDataset.map { it.date.time }.toPersistentSet()

                // Rebuilt when the state or the callback changes, so it filters against the
                // current day list. The days come out in carDayTripsList order, and keys with no
                // matching day are dropped.
                val onExpandedKeysChanged = remember(state, onExpandedDaysChanged) {
                    { keys: ImmutableSet<Long> ->
                        val newExpandedDays = mutableListOf<CarDay>()
                        state.carDayTripsList.forEach { day ->
                            if (day.date.time in keys) {
                                newExpandedDays.add(day)
                            }
                        }

                        onExpandedDaysChanged(newExpandedDays.toImmutableList())
                    }
                }

                PriviRaContent(
                    days = days,
                    timeZone = timeZone,
                    expandedKeys = expandedKeys,
                    onExpandedDaysChanged = onExpandedKeysChanged,
                    onTripClick = onTripClick,
                )
            }
        }
    }
}
