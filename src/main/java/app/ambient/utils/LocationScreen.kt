/*
 * Draws the geo-services screen as one scrolling column whose rows depend on flags passed in by
 * the caller. It keeps no state of its own and sends every tap to a callback. The toggle and the
 * description are drawn whenever the screen is. When the toggle is off, the column returns early
 * and nothing below them is drawn. The fixed texts and the stop-tracking button come from
 * LocationScreenSingletons lambdas.
 */
package app.ambient.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import alarmmode.location.LocationSharingOption
import app.resources2.R
import app.ui.component.Button2
import app.ui.component.ListItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The geo-services screen: the tracking toggle with its description and, while tracking is on, this
 * device's name (with the name sync warning and button), the features that share location, the
 * issue rows and the button that stops tracking for this device.
 */
@Composable
fun LocationScreen(
    isLoading: Boolean,
    isNordeVioChecked: Boolean,
    isNordeVioToggleEnabled: Boolean,
    onNordeVioToggled: (Boolean) -> Unit,
    deviceName: String?,
    onDeviceNameClick: () -> Unit,
    featurePermissions: ImmutableList<Pair<LocationSharingOption, () -> Unit>>,
    isStopTrackingEnabled: Boolean,
    onStopTrackingClick: () -> Unit,
    isLocationIssuesEnabled: Boolean,
    onLocationIssuesClick: () -> Unit,
    deviceNameSyncWarning: String?,
    deviceSyncButtonState: Button2.ButtonState,
    onDeviceSyncClick: () -> Unit,
    isGeoFencingIssueEnabled: Boolean,
    isPushNotificationIssueEnabled: Boolean,
    showOptimizationText: Boolean,
    onGeoFencingIssueClick: () -> Unit,
    onPushNotificationIssueClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The progress bar sits above the toggle while loading.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.padding(horizontal = 16.dp))
        }
        // The toggle takes taps only while its enabled flag is set and nothing is loading.
        ListItem.Toggle(
            title = stringResource(R.string.menu_geo_services),
            checked = isNordeVioChecked,
            onCheckedChange = onNordeVioToggled,
            clickable = isNordeVioToggleEnabled && !isLoading,
        )
        LocationScreenSingletons.descriptionLambda()
        // return@Column leaves only the Column's content lambda. The progress bar, toggle and
        // description stay, while the device, feature, issue and stop-tracking rows are skipped.
        if (!isNordeVioChecked) return@Column
        // The same sync warning serves as this row's subtitle and decides whether the sync button
        // follows.
        deviceName?.let {
            ListItem.Default(title = it, subtitle = deviceNameSyncWarning, onClick = onDeviceNameClick)
        }
        if (deviceNameSyncWarning != null) {
            Button2.Branded(
                text = stringResource(R.string.location_sync_device_name),
                onClick = onDeviceSyncClick,
                modifier = Modifier.padding(16.dp),
                state = deviceSyncButtonState,
            )
        }
        // One row per feature, in list order; each pair carries its own click handler.
        featurePermissions.forEach { (option, onClick) ->
            ListItem.Default(title = stringResource(option.titleRes), onClick = onClick)
        }
        if (isLocationIssuesEnabled) {
            ListItem.Default(title = stringResource(R.string.location_resolve_issues_title), onClick = onLocationIssuesClick)
        }
        if (isGeoFencingIssueEnabled) {
            ListItem.Default(title = stringResource(R.string.location_geo_fencing_issue_title), onClick = onGeoFencingIssueClick)
        }
        if (isPushNotificationIssueEnabled) {
            ListItem.Default(title = stringResource(R.string.location_push_notification_issue_title), onClick = onPushNotificationIssueClick)
        }
        if (showOptimizationText) {
            LocationScreenSingletons.optimizationTextLambda()
        }
        if (isStopTrackingEnabled) {
            // The clickable Column wraps the button lambda, so a tap anywhere on it calls
            // onStopTrackingClick. The text drawn after it is outside the wrapper and takes no
            // taps.
            Column(modifier = Modifier.clickable(onClick = onStopTrackingClick)) {
                LocationScreenSingletons.disableButtonLambda()
            }
            LocationScreenSingletons.disableOthersTextLambda()
        }
    }
}
