/*
 * Runs the first commissioning step, which creates the session that later steps read. On resume,
 * `model.reset()` is called only when the store has no session, so returning to the screen after a
 * session exists sends no new request. When a `CreateSessionIdResponse` arrives, the session is
 * stored with the server's id, timeouts and `isInternal` flag. The `CreateSessionId` step is then
 * reported complete, and back navigation is disabled throughout.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterBaseLoadingView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.CreateSessionIdResponse
import commissioning.ResetHandler
import commissioning.ResetRequestHandler
import app.module2.ModuleAccessor
import kotlin.time.Duration.Companion.seconds
import resources.R
import app.matter.commissioning2.CommissioningSessionStore
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase

class CreateSessionIdPresenterImpl(
    application: AlarmAppContract,
    private val commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<MatterBaseLoadingView, ResetHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
),
    MatterBaseLoadingPresenter {

    override fun createComponent(): ResetRequestHandler =
        ResetRequestHandler(mAlarmApplication, mRequestProcessor, this)

    override fun onBackPressed() {
        installationView?.wizard?.currentState
    }

    /**
     * Going back is blocked, so the user cannot leave while the session is being created.
     */
    override fun isBackAllowed(): Boolean = false

    override fun onStart() {
        super.onStart()
        installationView?.let {
            it.setLoadingTitle(R.string.matter_preparing_system)
            it.setLoadingDescription(R.string.matter_loading_screen_description)
        }
    }

    override fun onResume() {
        super.onResume()
        // This guard keeps an existing session from being replaced each time the screen resumes.
        if (getSessionStore().getSession() == null) {
            model?.reset()
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(
        response: T,
        extraData: Bundle?
    ) {
        super.showWebServiceResult(response, extraData)
        // Any other response type gets only the base handling.
        when (response) {
            is CreateSessionIdResponse -> handleSessionIdResponse(response)
        }
    }

    /**
     * The store is read again from the registry on each call.
     */
    private fun getSessionStore(): CommissioningSessionStore =
        commissioningSessionDependencyProvider.moduleRegistry

    private fun handleSessionIdResponse(response: CreateSessionIdResponse) {
        // Second counts become milliseconds, for example 300 gives 300000 (5 minutes).
        getSessionStore().createSession(
            response.sessionId,
            commissioningTimeoutMillis = response.commissioningExpirationInSeconds.seconds.inWholeMilliseconds,
            asyncMessageTimeoutMillis = response.asyncMessageTimeoutSeconds.seconds.inWholeMilliseconds,
            isInternal = response.isInternal
        )
        // With the mobile-view flag on, completion is reported with a `3000L` argument; otherwise
        // the single-argument call is used.
        if (FeatureFlags.isMobileViewEnabled()) {
            installationView?.wizard?.notifyStepCompleted(
                MatterCommissioningWizardStep.CreateSessionId,
                3000L
            )
        } else {
            installationView?.wizard?.notifyStepCompleted(MatterCommissioningWizardStep.CreateSessionId)
        }
    }

    override fun initLayout() {
        // no-op
    }
}
