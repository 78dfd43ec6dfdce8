/*
 * Builds an onboarding flow model for one page and passes the fragment it creates to the caller's
 * navigation callback.
 */
package ambient.charts

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

object AmbientOnboardingNavigator {
    @JvmStatic
    fun showAmbientOnboarding(alarmApplication: AlarmAppContract, ambientOnboardingPage: AmbientOnboardingPage, navigateToFragment: (AlarmFragment) -> Unit) {
        AmbientOnboardingFlowModel.Builder(alarmApplication)
            .withPage(ambientOnboardingPage)
            .build()
            .createFragment()?.let {
                // Reached only when createFragment returned a fragment; a null result means the
                // callback is never called and nothing navigates.
                navigateToFragment(it)
            }
    }
}
