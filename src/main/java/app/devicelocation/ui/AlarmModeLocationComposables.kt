/*
 * Builds the alarm-mode location pieces of the UI: two information alerts, a pair of radio-style
 * granularity choices, and a warning alert with a button for a push notification issue. Private
 * composables assemble each piece from string, color and icon resources, and the public show
 * functions pass their arguments through unchanged. No state is kept here; the selected
 * granularity and the enabled flag come in as parameters and clicks go out through callbacks, so
 * the caller must pass a new granularity for the selection to change.
 */
package app.devicelocation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.events.model.IconIds
import app.resources2.R2.ColorResources
import app.resources2.R2.StringResources
import app.ui.component.CheckSelect
import app.ui.component.InlineAlert
import app.ui.component.ListItem
import app.util2.UiUtils
import app.alarmmode.settings.LocationGranularity

/**
 * Description-only alert with the info icon; it has no title and no action.
 */
@Composable
private fun InlineAlertNavigationPermission() {
    InlineAlert.Default(
        description = stringResource(id = StringResources.alarm_mode_feature_navigation_description),
        icon = IconIds.info
    )

}

/**
 * Titled alert with the location icon and no button, so it only informs.
 */
@Composable
private fun InlineAlertLocationPermission() {
    InlineAlert.Default(
        title = stringResource(id = StringResources.alarm_mode_feature_turned_off_title),
        description = stringResource(id = StringResources.alarm_mode_feature_turned_off_description),
        icon = IconIds.location
    )
}

/**
 * Each option is checked only when currentLocationGranularity equals its own value, so the two are
 * never checked together, and a value matching neither leaves both unchecked. Both take their
 * enabled state from permissionsRequested, so false disables the whole group.
 */
@Composable
private fun CheckSelectGroupLocationPermission(
    currentLocationGranularity: LocationGranularity,
    permissionsRequested: Boolean,
    onHomeAwayCheckSelectClick: () -> Unit,
    onHomeAwayDistanceCheckSelectClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The strings are read once so the same text serves the visible list item and, joined, the
        // contentDescription read by accessibility services.
        val title = stringResource(id = StringResources.home_away_title)
        val description = stringResource(id = StringResources.home_away_description)

        // Clicking only calls the callback; the checked mark moves only when the caller recomposes
        // with a new granularity.
        CheckSelect(
            checked = currentLocationGranularity == LocationGranularity.HOME_AWAY,
            onClick = onHomeAwayCheckSelectClick,
            role = Role.RadioButton,
            contentDescription = UiUtils.joinTitles(title, description),
            enabled = permissionsRequested,
        ) {
            ListItem.Default(
                title = title,
                subtitle = description,
                showDivider = false,
            )
        }

        val distanceTitle = stringResource(id = StringResources.home_away_distance_title)
        val distanceDescription =
            stringResource(id = StringResources.home_away_distance_description)

        // For example, HOME_AWAY_AND_DISTANCE checks this option and unchecks the HOME_AWAY one
        // above.
        CheckSelect(
            checked = currentLocationGranularity == LocationGranularity.HOME_AWAY_AND_DISTANCE,
            onClick = onHomeAwayDistanceCheckSelectClick,
            role = Role.RadioButton,
            contentDescription = UiUtils.joinTitles(distanceTitle, distanceDescription),
            enabled = permissionsRequested,
        ) {
            ListItem.Default(
                title = distanceTitle,
                subtitle = distanceDescription,
                showDivider = false,
            )
        }
    }
}

/**
 * The only piece here with a button; its tap goes straight to onPushNotificationButtonClick, and
 * the warning icon is tinted with the orange accent color.
 */
@Composable
private fun LocationPushNotificationIssue(
    onPushNotificationButtonClick: () -> Unit
) {
    InlineAlert.Actionable(
        buttonText = stringResource(id = StringResources.location_push_notification_issue_button),
        onButtonClick = onPushNotificationButtonClick,
        title = stringResource(id = StringResources.location_push_notification_issue_title),
        description = stringResource(id = StringResources.alarm_mode_push_notification_issue_description),
        icon = IconIds.warningAlias,
        iconTint = colorResource(ColorResources.adc_accent_orange)
    )
}

@Composable
fun showNavigationInlineAlert() {
    InlineAlertNavigationPermission()
}

@Composable
fun showLocationInlineAlert() {
    InlineAlertLocationPermission()
}

@Composable
fun showGranularityCheckSelectGroup(
    currentLocationGranularity: LocationGranularity,
    permissionsRequested: Boolean,
    onHomeAwayCheckSelectClick: () -> Unit,
    onHomeAwayDistanceCheckSelectClick: () -> Unit,
) {
    CheckSelectGroupLocationPermission(
        currentLocationGranularity = currentLocationGranularity,
        permissionsRequested = permissionsRequested,
        onHomeAwayCheckSelectClick = onHomeAwayCheckSelectClick,
        onHomeAwayDistanceCheckSelectClick = onHomeAwayDistanceCheckSelectClick,
    )
}

@Composable
fun showLocationPushNotificationIssue(onPushNotificationButtonClick: () -> Unit) {
    LocationPushNotificationIssue(onPushNotificationButtonClick = onPushNotificationButtonClick)
}
