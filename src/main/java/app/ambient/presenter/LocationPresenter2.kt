/*
 * Declares the callbacks a location screen presenter receives; LocationPermissionFlow calls
 * onLocationPermissionGranted, onPermissionDenied and onSettingsPromptResult on it.
 */
package app.ambient.presenter

/**
 * Handles user interaction events specific to the location screen.
 */
interface LocationPresenter2 {
    fun onViewResumed()
    fun onViewPaused()
    fun onPermissionResult(locationGranted: Boolean, preciseLocationGranted: Boolean, activityGranted: Boolean, canPromptAgain: Boolean)
    fun onLocationPermissionGranted()
    fun onBackgroundLocationRequested()
    fun onPermissionsDenied()
    fun onSettingsOpened()
    fun onRetry()
    fun onDismiss()
    fun onRefresh()
    fun onPermissionDenied()
    fun onRequestLocationPermission()
    fun onSettingsPromptResult(shouldShowSettings: Boolean)
}
