/*
 * Presenter for the manager setup-complete screen, built around an AmbientOnboardingFlowModel
 * passed in by the caller. On creation it applies the flow's consent flags and migrates app
 * settings unless the user is already migrated. Accept and dismiss both end on showSetupComplete;
 * only accept records managerSetupAccepted on the flow model.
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
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.TalsaRenManagerSetupCompleteView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import engagement.UserEngagementState

@StabilityInferred(parameters = 0)
class TalsaRenManagerSetupCompletePresenterImpl(
    application: AlarmAppContract,
    private val flowModel: AmbientOnboardingFlowModel,
    private val talsaRenUseCaseInjectorUtils: AlarmObjectFactory = AlarmObjectFactory(),
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<TalsaRenManagerSetupCompleteView, AppSettingsMigrationClient>(
    application,
    msaManager,
    requestProcessor
),
    TalsaRenManagerSetupCompletePresenter {

    override fun createComponent(): AppSettingsMigrationClient =
        OnboardingClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun dismissSetup() {
        view?.showSetupComplete()
    }

    override fun acceptSetup() {
        // Set before the view call and written to the caller's flowModel instance, so anything
        // else holding that object sees the acceptance.
        flowModel.managerSetupAccepted = true
        view?.showSetupComplete()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so the base presenter's creation steps come first, and once
        // per onCreate call; a null model is handed to the factory as is.
        talsaRenUseCaseInjectorUtils
            .createAmbientPresenter(mAlarmApplication, model)
            .applyConsent(flowModel.sharingAllowed, flowModel.isFeatureAvailable)

        if (flowModel.engagementState != UserEngagementState.MIGRATED) {
            model?.migrateAppSettings(mAlarmApplication.customerId)
        }
    }
}
