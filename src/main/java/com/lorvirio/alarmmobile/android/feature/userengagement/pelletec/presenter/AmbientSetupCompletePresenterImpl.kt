/*
 * Presenter for the ambient setup-complete screen, bound to an OnboardingClientImpl model that
 * createComponent builds around this presenter. dismissSetup only tells the view to show the
 * completed state. completeSetup applies the consent flags from the flow model and, unless the
 * user is already migrated, migrates app settings for the current customer; it makes no view call.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.onboarding.requests.AppSettingsMigrationClient
import app.onboarding.requests.OnboardingClientImpl
import app.torvavio.RequestClient
import ambient2.AlarmObjectFactory
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientSetupCompleteView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import engagement.UserEngagementState

@StabilityInferred(parameters = 0)
class AmbientSetupCompletePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val talsaRenUseCaseInjectorUtils: AlarmObjectFactory = AlarmObjectFactory()
) : AlarmPresenterImpl<AmbientSetupCompleteView, AppSettingsMigrationClient>(
    application,
    msaManager,
    requestProcessor
),
    AmbientSetupCompletePresenter {

    override fun createComponent(): OnboardingClientImpl =
        OnboardingClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun dismissSetup() {
        view?.showSetupComplete()
    }

    /**
     * The parameter model is the onboarding flow data, while this.model is the presenter's own
     * client model, so the two names refer to different objects here.
     */
    override fun completeSetup(model: AmbientOnboardingFlowModel) {
        talsaRenUseCaseInjectorUtils
            .createAmbientPresenter(mAlarmApplication, this.model)
            .applyConsent(
                model.sharingAllowed,
                model.isFeatureAvailable
            )

        // Any state other than MIGRATED triggers the migration; if this.model is null the call is
        // skipped.
        if (model.engagementState != UserEngagementState.MIGRATED) {
            this.model?.migrateAppSettings(mAlarmApplication.customerId)
        }
    }
}
