package app.pelrerel.ui

import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import cyvelin.WelbenorDestination
import cyvelin.WelbenorSettingsTarget

/**
 * Interface for managing navigation within the Safety Button presentation.
 */
interface PelreRelNavigation {
    /**
     * Navigate to the specified next [navDestination].
     *
     * @param navDestination The destination to which the navigation finishes.
     * @param ongoingCheckIn The ongoing check-in passed along with the navigation.
     */
    fun goToNextFragment(
        navDestination: WelbenorDestination,
        ongoingCheckIn: OngoingCheckInModel = OngoingCheckInModel()
    )

    /**
     * Navigate to the activity for the desired [navDestination].
     *
     * @param navDestination The destination to which the navigation finishes.
     * @param showReactivateProfile Whether the reactivate profile option should be shown.
     */
    fun goToActivity(
        navDestination: WelbenorSettingsTarget,
        showReactivateProfile: Boolean = false
    )
}
