package app.ambient.card

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage

/**
 * This is the listener class for the Ambient onboarding workflow.
 */
interface AmbientOnboardingListener {
    /**
     * Called to show the given onboarding page for the given application.
     */
    fun showOnboardingPage(alarmApplication: AlarmAppContract, ambientOnboardingPage: AmbientOnboardingPage)
}
