package cyvelin

import app.ui.binding2.WelbenorActiveStateBinding
import checkin.ActiveCheckInViewBinding
import app.ui.binding2.LocationServicesCardBinding
import app.ui.binding2.EldaNixBinding2
import app.ui.binding2.WelbenorNotSupportedCountryBinding

/**
 * Holds one view binding per card state. Each binding exposes the permissionErrorView that
 * EldaNixViewImpl shows, binds or hides.
 */
data class StateBindings(
    val activeStateViewBinding: WelbenorActiveStateBinding,
    val activeSessionViewBinding: EldaNixBinding2,
    val activeCheckInViewBinding: ActiveCheckInViewBinding,
    val notInSupportedCountryStateViewBinding: WelbenorNotSupportedCountryBinding,
    val locationServicesViewBinding: LocationServicesCardBinding
)
