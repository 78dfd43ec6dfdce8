package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.onboarding.requests.AppSettingsMigrationClient
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientSetupCompleteView

/**
 * Presentation logic for the setup complete screen.
 */
interface AmbientSetupCompletePresenter :
    BasePresenter<AmbientSetupCompleteView, AppSettingsMigrationClient> {

    /**
     * Informs the presenter that the user clicked continue.
     *
     * @param model the model of the onboarding flow.
     */
    fun completeSetup(model: AmbientOnboardingFlowModel)

    /**
     * Notifies the presenter that the user clicked done button.
     */
    fun dismissSetup()
}
