package app.ui.base

import app.util4.Logger2
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Ambient OnBoarding Listener interface.
 */
interface OnboardingListener {
    /**
     * Attaches the given [AlarmFragment].
     *
     * @param fragment the [AlarmFragment] to attach.
     */
    fun attachFragment(fragment: AlarmFragment)

    /**
     * Called when onboarding is finished.
     *
     * @param postOnBoardingFragment The [AlarmFragment] that should be loaded after onboarding is complete.
     */
    fun onBoardingComplete(postOnBoardingFragment: AlarmFragment? = null): Unit {
        // The default only logs a debug message and ignores postOnBoardingFragment; an override is
        // what acts on completion.
        Logger2.logDebug("Ambient OnBoarding: Something went wrong, On Boarding flow ended unexpectedly. ")
    }

}
