/*
 * Advances the ambient onboarding flow one page, then tells the listener to attach the new
 * fragment or finish onboarding.
 */
package ambient4

import app.ui.base.OnboardingListener

import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class AmbientOnboardingNavigator {

    fun navigateToOnboarding(
        ambientOnboardingFlowModel: AmbientOnboardingFlowModel?,
        view: OnboardingListener
    ) {
        ambientOnboardingFlowModel?.advancePage()
        val fragment: AlarmFragment? =
            ambientOnboardingFlowModel?.createFragment()

        // A null model also ends here, since no fragment can be created; once past setup,
        // completion receives the fragment instead of attaching it.
        if (fragment == null) {
            view.onBoardingComplete()
        } else if (ambientOnboardingFlowModel?.isPastSetupComplete() == true) {
            view.onBoardingComplete(fragment)
        } else {
            view.attachFragment(fragment)
        }
    }
}
