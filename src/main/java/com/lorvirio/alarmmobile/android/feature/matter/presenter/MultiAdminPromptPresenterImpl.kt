/*
 * Drives the multi-admin prompt step of the Matter commissioning wizard. Each choice writes
 * isManualMultiAdmin onto the current commissioning session, read through the module registry, and
 * then reports the MultiAdminPrompt step as completed to the wizard. When the screen resumes and
 * the session already holds a multi-admin device, the prompt is passed over by proceeding
 * automatically. Cancelling finishes the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MultiAdminPromptView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.module2.ModuleAccessor
import app.torvavio.RequestClient
import app.matter.commissioning2.CommissioningSessionStore

@StabilityInferred(parameters = 0)
class MultiAdminPromptPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val commissioningSessionDependencyProvider: ModuleAccessor
) : AlarmPresenterImpl<MultiAdminPromptView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
), MultiAdminPromptPresenter {

    /**
     * A getter, so the module registry is read again on each access rather than captured once at
     * construction.
     */
    private val commissioningSession: CommissioningSessionStore
        get() = commissioningSessionDependencyProvider.moduleRegistry

    /**
     * Runs on every resume, so coming back to this screen while a multi-admin device is present
     * reports the step completed again.
     */
    override fun onResume6() {
        super.onResume6()

        // If multi-admin device is detected, proceed automatically
        val hasMultiAdminDevice = commissioningSession.getSession()?.multiAdminDevice != null

        if (hasMultiAdminDevice) {
            proceedAutomatic()
        }
    }

    override fun createComponent() = NoOpCommandHandler()

    override fun proceedAutomatic() {
        proceedFromMultiAdminPrompt(isManualMultiAdmin = false)
    }

    /**
     * Stores the same false flag as proceedAutomatic, so the two have the same effect.
     */
    override fun proceedDefault() {
        proceedFromMultiAdminPrompt(isManualMultiAdmin = false)
    }

    override fun selectManualMultiAdmin() {
        proceedFromMultiAdminPrompt(isManualMultiAdmin = true)
    }

    override fun cancelWizard() {
        getView()?.wizard?.finishWizard()
    }

    /**
     * A missing session skips the flag write, but the step is still reported completed as long as
     * a view and wizard exist.
     */
    private fun proceedFromMultiAdminPrompt(isManualMultiAdmin: Boolean) {
        commissioningSession.getSession()?.let { session ->
            session.isManualMultiAdmin = isManualMultiAdmin
        }

        getView()
            ?.wizard
            ?.notifyStepCompleted(
                MatterCommissioningWizardStep.MultiAdminPrompt
            )
    }
}
