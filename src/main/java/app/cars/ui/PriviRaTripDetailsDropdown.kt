/*
 * Renders a trip navigation header: a centered row with a left arrow, a tappable title showing the
 * selected trip's date and its position within its day, and a right arrow. The public composable
 * owns the dropdown's expanded flag and hands it down with a setter, so TripHeaderDropdown toggles
 * it on tap and clears it on dismiss or selection. Arrows disappear at the oldest or newest trip
 * but keep their space. The title is found by matching the selected day and trip index against the
 * dropdown items, and it stays empty when no item matches.
 */
package app.cars.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.carstate.TripDropdownDisplayItem
import app.carstate.TripNavigationState
import kotlinx.collections.immutable.ImmutableList as DayList
import app.formatting.DateTimeIfSetFormatter
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.DimenRes
import app.resources2.StringResources
import app.ui.component.CustomDropdownMenu
import java.util.TimeZone

/**
 * Header for Historical Trip details view that shows trip's date and number
 * together with previous and next arrows to navigate user across trips
 */
@Composable
fun PriviRaTripDetailsDropdown(
    state: TripNavigationState,
    onPreviousTrip: () -> Unit,
    onNextTrip: () -> Unit,
    onTripSelected: (dayIndex: Int, tripIndex: Int) -> Unit,
    timeZone: TimeZone,
    modifier: Modifier = Modifier,
    defaultExpanded: Boolean = false
) {
    // Remembered without a key, so defaultExpanded only sets the first value; later changes to
    // that argument do not reopen or close the menu.
    var expanded by remember { mutableStateOf(defaultExpanded) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(ColorRes.background_base)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Hidden when the state marks the current trip as the oldest, so there is no previous trip
        // to go to.
        NavigationArrow(
            isVisible = state.isOldestTrip.not(),
            onClick = onPreviousTrip,
            drawableRes = DrawableRes.icn_chevron_left,
            contentDescriptionId = StringResources.car_accessibility_previous_trip
        )
        // Highest day index among the items, or 0 when the list is empty. For items on days 0, 0,
        // 1 and 2 it is 2, so days 0 and 1 get a divider in the menu and day 2 does not.
        val lastDayIndex = state.dropdownItems.maxOfOrNull { it.dayIndex } ?: 0
        TripHeaderDropdown(
            state = state,
            expanded = expanded,
            lastDayIndex = lastDayIndex,
            timeZone = timeZone,
            onExpandedChange = { expanded = it },
            onTripSelected = onTripSelected
        )
        // Hidden when the state marks the current trip as the newest.
        NavigationArrow(
            isVisible = state.isNewestTrip.not(),
            onClick = onNextTrip,
            drawableRes = DrawableRes.icn_chevron_right,
            contentDescriptionId = StringResources.car_accessibility_next_trip
        )
    }
}

/**
 * Arrow button; when hidden, an empty box of the same size keeps the header layout stable.
 */
@Composable
private fun NavigationArrow(isVisible: Boolean, onClick: () -> Unit, drawableRes: Int, contentDescriptionId: Int) {
    // Both dimensions are shared by the visible button and the placeholder, so the row is the same
    // size either way.
    val arrowSize = dimensionResource(DimenRes.cars_trip_details_header_arrow_size)
    val margin = dimensionResource(id = DimenRes.cars_trip_details_header_margin)
    if (isVisible) {
        IconButton(onClick = onClick, modifier = Modifier.size(arrowSize), enabled = true) {
            Icon(
                painter = painterResource(id = drawableRes),
                contentDescription = stringResource(id = contentDescriptionId),
                modifier = Modifier.padding(margin),
                tint = colorResource(id = ColorRes.gray_100),
            )
        }
    } else {
        // Same size and padding as the button, so the title stays centered whether or not this
        // arrow shows.
        Box(modifier = Modifier
            .size(arrowSize)
            .padding(margin))
    }
}

/**
 * Title text plus the dropdown menu. Its expanded flag is owned by the caller and changed only
 * through onExpandedChange.
 */
@Composable
private fun TripHeaderDropdown(
    state: TripNavigationState,
    expanded: Boolean,
    lastDayIndex: Int,
    timeZone: TimeZone,
    onExpandedChange: (Boolean) -> Unit,
    onTripSelected: (dayIndex: Int, tripIndex: Int) -> Unit
) {
    Box(
        modifier = Modifier.clickable {
            // Tapping the title while the menu is open closes it.
            onExpandedChange(!expanded)
        },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rebuilt on each recomposition from the current items and the selected day and trip
            // indexes.
            Text(
                buildTripHeaderAnnotatedText(
                    items = state.dropdownItems,
                    dayIndex = state.selectedTripDayIndex,
                    tripIndex = state.selectedTripIndex,
                    timeZone = timeZone
                ),
                fontSize = 18.sp,
            )
            // The menu enters composition only while expanded, which is why it is always passed
            // expanded = true.
            if (expanded) {
                // Choosing an item first reports its day and trip index, then closes the menu.
                CustomDropdownMenu(
                    items = state.dropdownItems,
                    expanded = true,
                    onDismissRequest = {
                        onExpandedChange(false)
                    },
                    modifier = Modifier.background(
                        colorResource(ColorRes.background_surface),
                        RoundedCornerShape(8.dp)
                    ),
                ) { index, item ->
                    TripDropdownItem(
                        displayItem = item,
                        onClick = {
                            onTripSelected(item.dayIndex, item.tripIndex)
                            onExpandedChange(false)
                        },
                        timeZone = timeZone
                    )
                    // Separate days: a divider above the first trip of every day except the last one
                    if (item.tripIndex == 0 && item.dayIndex != lastDayIndex) {
                        // Emitted right after the item whose tripIndex is 0 in each day except the
                        // last day. Its inset matches the arrow margin.
                        Divider(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(
                                    id = DimenRes.cars_trip_details_header_margin
                                )
                            ),
                            color = colorResource(id = ColorRes.gray_10),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns an empty AnnotatedString when there are no items or none matches the selected pair.
 * Otherwise it returns a bold start date, then a separator and the trip's position within its day.
 */
@Composable
private fun buildTripHeaderAnnotatedText(
    items: DayList<TripDropdownDisplayItem>,
    dayIndex: Int,
    tripIndex: Int,
    timeZone: TimeZone
): AnnotatedString {
    return buildAnnotatedString {
        if (items.isNotEmpty()) {
            // If several items share the same day and trip index, only the first one is used.
            val item = items.firstOrNull { it.dayIndex == dayIndex && it.tripIndex == tripIndex }
            if (item != null) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(
                        DateTimeIfSetFormatter.formatDateTimeIfSet(
                            context = LocalContext.current,
                            time = item.startDate.time,
                            timeZone = timeZone,
                        )
                    )
                }
                append(" - ")
                // The first argument counts down from the day's total. With 3 trips, tripIndex 0
                // gives 3 and 3, and tripIndex 2 gives 1 and 3.
                append(
                    stringResource(
                        StringResources.car_accessibility_trip_details_header,
                        item.totalTripsForDay - item.tripIndex,
                        item.totalTripsForDay,
                    )
                )
            }
        }
    }
}
