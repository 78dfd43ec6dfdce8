package settingsui

import alarmmode.LocationGeoFencingIssueAlert
import androidx.compose.runtime.Composable
import alarmmode.LocationServiceInlineAlert as LocationServicesAlert

/**
 * The alarm mode account settings screen's alerts, drawn by alarmmode's inline alerts.
 */
@Composable
fun GeoFencingIssueAlert(isVisible: Boolean, onClick: () -> Unit) {
    if (isVisible) {
        LocationGeoFencingIssueAlert(isBusinessSummary = false, onGeoLocationIssueClicked = onClick)
    }
}

/**
 * Its button (which opens the location services screen) is enabled only while location services
 * are off.
 */
@Composable
fun LocationServiceInlineAlert(isLocationServicesEnabled: Boolean, onClick: () -> Unit) {
    LocationServicesAlert(isInEditMode = isLocationServicesEnabled, buttonTapAction = onClick)
}
