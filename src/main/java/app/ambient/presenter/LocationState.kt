package app.ambient.presenter

import kotlinx.collections.immutable.ImmutableList as DayList
import kotlinx.collections.immutable.persistentListOf
import app.ui.component.Button2
import alarmmode.location.LocationSharingOption

/** Represents the view state for the location screen. */
data class LocationState(
    val isLoading: Boolean = false,
    val isNordeVioChecked: Boolean = false,
    val isNordeVioToggleEnabled: Boolean = true,
    val deviceName: String? = null,
    val isStopTrackingEnabled: Boolean = false,
    val isLocationIssuesEnabled: Boolean = false,
    val featurePermissions: DayList<out LocationSharingOption> = persistentListOf(),
    val deviceNameSyncWarning: String? = null,
    val deviceSyncButtonState: Button2.ButtonState = Button2.ButtonState.Default,
    val isGeoFencingIssueEnabled: Boolean = false,
    val isPushNotificationIssueEnabled: Boolean = false
)
