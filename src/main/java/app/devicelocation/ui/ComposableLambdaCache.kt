/*
 * Keeps composable lambdas as properties of a singleton object, so each lambda is created once and
 * every read returns the same instance. Each one only calls a public show function, with fixed
 * arguments where that function needs any.
 */
package app.devicelocation.ui

import androidx.compose.runtime.Composable
import app.alarmmode.settings.LocationGranularity

object ComposableLambdaCache {

    // Content shared with the settings screen
    val locationAlertLambda: @Composable () -> Unit = {
        showLocationInlineAlert()
    }

    val navigationAlertLambda: @Composable () -> Unit = {
        showNavigationInlineAlert()
    }

    private val turnedOffAlertLambda: @Composable () -> Unit = {
        showLocationInlineAlert()
    }

    private val navigationAlertPreviewLambda: @Composable () -> Unit = {
        showNavigationInlineAlert()
    }

    /**
     * The button is wired to an empty function, so tapping it does nothing.
     */
    private val pushIssueLambda: @Composable () -> Unit = {
        showLocationPushNotificationIssue(onPushNotificationButtonClick = ::onPushNotificationButtonClick)
    }

    /**
     * Fixed sample state: HOME_AWAY is selected and the group is enabled, so the first option
     * shows checked and the second unchecked.
     */
    private val granularityPreviewLambda: @Composable () -> Unit = {
        showGranularityCheckSelectGroup(
            currentLocationGranularity = LocationGranularity.HOME_AWAY,
            permissionsRequested = true,
            onHomeAwayCheckSelectClick = ::onHomeAwayClick,
            onHomeAwayDistanceCheckSelectClick = ::onHomeAwayDistanceClick,
        )
    }

    // No-op callbacks for the sample content above
    private fun onHomeAwayClick() {

    }

    private fun onHomeAwayDistanceClick() {

    }

    private fun onPushNotificationButtonClick() {

    }
}
