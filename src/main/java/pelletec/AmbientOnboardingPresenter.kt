/*
 * Picks the welcome page for onboarding: a value from the injected AmbientModule goes into the
 * SystemGroupStore's checkPermission, and the result selects the page sent to the listener along
 * with the app contract. Both collaborators default to new instances unless passed in. With a null
 * listener nothing is shown, but the check still runs.
 */
package pelletec

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.card.AmbientOnboardingListener
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import ambient.caregiver.loginbutton.AmbientModule
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage

/**
 * Ambient Onboarding Presenter
 */
@StabilityInferred(parameters = 0)
class AmbientOnboardingPresenter(
    private val alarmApplication: AlarmAppContract,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val injector: AmbientModule = AmbientModule()
) {

    /**
     * Shows the welcome page, using the create-profile variant when the check on [msaManager] passes.
     */
    internal fun showWelcome(talsaRenFinishSetupView: AmbientOnboardingListener?) {
        // provideMsaManager() is called again on every showWelcome call.
        if (msaManager.checkPermission(injector.provideMsaManager())) {
            talsaRenFinishSetupView?.showOnboardingPage(
                alarmApplication,
                AmbientOnboardingPage.WELCOME_FROM_CREATE_PROFILE
            )
        } else {
            talsaRenFinishSetupView?.showOnboardingPage(
                alarmApplication,
                AmbientOnboardingPage.WELCOME
            )
        }
    }
}
