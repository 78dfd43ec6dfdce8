/*
 * Drives the readiness-check step of the Matter commissioning wizard. On start it fills the
 * loading view's title and description, and on every resume it asks the model to start a session
 * for the stored session id. When a CheckMatterReadinessResponse arrives through
 * showResultWithState, its readiness status picks the next wizard screen, and with the mobile-view
 * feature flag on the step is also reported complete. Back navigation is reported as not allowed,
 * yet a back press dismisses the whole wizard. One ModuleAccessor supplies both the selected
 * device given to the base class and the session store read here.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle

import app.core2.AlarmAppContract
import app.matter.commissioning2.CommissioningSessionStore
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterBaseLoadingView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.CheckMatterReadinessResponse

import commissioning.SessionStarter
import commissioning.StartSessionRequestHandler

import feature.matter.commissioning.CommissioningPrecondition

class CheckMatterReadinessPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<MatterBaseLoadingView, SessionStarter>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
),
    MatterBaseLoadingPresenter {
    private val commissioningSessionDependencyProvider: ModuleAccessor
    /**
     * Reads through the stored accessor's moduleRegistry on each access, so it depends on the
     * field set in init and must not be used before construction finishes.
     */
    private val sessionDependency: CommissioningSessionStore
        private get() = commissioningSessionDependencyProvider.moduleRegistry

    override fun initLayout() {
        // no UI initialization needed
    }

    override fun createComponent(): StartSessionRequestHandler {
        return StartSessionRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * A back press closes the whole wizard rather than returning to a previous step, even though
     * isBackAllowed reports false.
     */
    override fun onBackPressed() {
        installationView?.wizard?.dismissWizard()
    }

    override fun isBackAllowed(): Boolean = false

    override fun onStart() {
        super.onStart()
        val view = installationView
        if (view != null) {
            view.setLoadingTitle(StringResources.matter_preparing_system)
            view.setLoadingDescription(StringResources.matter_loading_screen_description)
        }
    }

    override fun onResume() {
        super.onResume()
        val session = sessionDependency.getSession()
        // Falls back to "0" when there is no session or no session id
        val sessionId = session?.sessionId ?: "0"
        // Runs on every resume, so coming back to this screen calls startSession again; nothing
        // happens while model is null.
        model?.startSession(sessionId)
    }

    override fun <T : ResponseBase?> showResultWithState(data: T, extraData: Bundle) {
        super.showResultWithState(data, extraData)
        // Only readiness responses are handled here; any other response type gets just the base
        // class handling.
        if (data is CheckMatterReadinessResponse) {
            handleReadinessResponse(data)
        }
    }

    private fun handleReadinessResponse(response: CheckMatterReadinessResponse) {
        // Example: FabricNotInitialized asks the wizard for the FabricNotInitialized step screen.
        // WaitForIpAddress shows this same CheckMatterReadiness step again. Any other status falls
        // through to the UnknownError screen.
        when (response.getReadinessStatus()) {
            CommissioningPrecondition.FabricNotInitialized ->
                installationView?.wizard?.getStepScreen(
                    MatterCommissioningWizardStep.FabricNotInitialized
                )
            CommissioningPrecondition.WaitForIpAddress ->
                installationView?.wizard
                    ?.showStep(MatterCommissioningWizardStep.CheckMatterReadiness)
            else ->                 // Unknown error - show error screen
                installationView?.wizard
                    ?.getStepScreen(MatterCommissioningWizardStep.UnknownError)
        }
        // Runs after the status branch whatever the status was, passing 3000 along with the step;
        // with the flag off, this presenter never reports the step complete.
        if (FeatureFlags.isMobileViewEnabled()) {
            installationView?.wizard?.notifyStepCompleted(
                MatterCommissioningWizardStep.CheckMatterReadiness,
                3000
            )
        }
    }

    /**
     * Stores the accessor so sessionDependency can reach the session store; this runs after the
     * superclass constructor, which received the same accessor directly.
     */
    init {
        this.commissioningSessionDependencyProvider = commissioningSessionDependencyProvider
    }
}
