/*
 * Shows a scrollable list for one trip: a header with the trip's start date, day index and day
 * total, then one row per alert with its description, details, time and a type icon. The public
 * composable opens a LazyColumn and passes its scope to a helper that adds the header item before
 * the alert items, so the header always comes first. All dates and times use the given time zone.
 * The caller's modifier is applied only to the header text.
 */
package app.cars.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.carstate.PriviRaTripAlertsUiState
import app.cars2.CarFormatter.alertTypeResId
import app.commonui.theme.AppTheme
import app.formatting.DateTimeFormatter2
import app.formatting.LongDateFormatter
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.R2
import app.tripmap.TripAlertUiModel
import app.ui.component.ListItem
import java.util.Date
import java.util.TimeZone

@Composable
fun PriviRaTripAlertsScreen(uiState: PriviRaTripAlertsUiState, timeZone: TimeZone, modifier: Modifier = Modifier) {
    LazyColumn {
        // The LazyColumn itself gets no modifier; the caller's modifier reaches only the header.
        addTripAlertItems(uiState = uiState, timeZone = timeZone, modifier = modifier, scope = this)
    }
}

private fun addTripAlertItems(
    uiState: PriviRaTripAlertsUiState,
    timeZone: TimeZone,
    modifier: Modifier,
    scope: LazyListScope,
) {
    scope.item {
        TripDetailTitle(uiState, timeZone, modifier)
    }
    // Adds one row per alert, with rows identified by position because no key is given; an empty
    // list leaves only the header.
    scope.items(uiState.alerts) { alert ->
        TripAlertListItem(alert, timeZone)
    }
}

@Composable
private fun LazyItemScope.TripDetailTitle(
    uiState: PriviRaTripAlertsUiState,
    timeZone: TimeZone,
    modifier: Modifier,
) {
    // Formats the start date in the given time zone rather than the device default.
    val tripDateString = LongDateFormatter.formatLongDate(LocalContext.current, uiState.tripStartDate, timeZone)
    // The format arguments go in this order: date string, day index, day total.
    Text(
        text = stringResource(
            R2.StringResources.car_trip_detail_title,
            tripDateString,
            uiState.tripDayIndex,
            uiState.tripDayTotal),
        style = AppTheme.textStyle(),
        modifier = modifier.padding(16.dp),
    )
}

@Composable
private fun TripAlertListItem(alert: TripAlertUiModel, timeZone: TimeZone) {
    // Date(Long) reads alert.dateTime as epoch milliseconds.
    val formattedTime = DateTimeFormatter2.formatDateTime(
        context = LocalContext.current,
        timeUtc = Date(alert.dateTime),
        timeZone = timeZone,
    )

    ListItem.CustomizedText(
        title = alert.description,
        subtitle = alert.details,
        supporting = formattedTime,
        leading = {
            TripAlertIcon(alert)
        },
    )
}

@Composable
private fun TripAlertIcon(alert: TripAlertUiModel) {
    // A null contentDescription makes accessibility services skip the icon.
    Icon(
        painter = painterResource(alertTypeResId(alert.alertTypeId)),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(DimenRes.glyph_size_large)),
        tint = colorResource(ColorRes.card_text_color),
    )
}
