/*
 * Starts the activity whose intent the settings target builds, passing the reactivate flag
 * through. It then applies a slide-up-and-fade-in open animation with an empty exit animation.
 */
package welbenor

import android.app.Activity
import app.util4.DeviceInfo
import app.resources2.AnimationResources
import cyvelin.WelbenorSettingsTarget

/**
 * Navigation transitions configuration for Welbenor settings
 */
internal object WelbenorNavigationTransitions {
    fun startNavigation(
        activity: Activity,
        navDestination: WelbenorSettingsTarget,
        showReactivateProfile: Boolean
    ) {
        activity.startActivity(navDestination.createIntent(activity, showReactivateProfile))
        // On Android 14 and later the per-activity override with OVERRIDE_TRANSITION_OPEN is used.
        // Older versions use overridePendingTransition, which applies to the activity start just
        // before it.
        if (DeviceInfo.isAtLeastAndroid14()) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                AnimationResources.slide_up_and_fade_in,
                AnimationResources.empty
            )
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(
                AnimationResources.slide_up_and_fade_in,
                AnimationResources.empty
            )
        }
    }
}
