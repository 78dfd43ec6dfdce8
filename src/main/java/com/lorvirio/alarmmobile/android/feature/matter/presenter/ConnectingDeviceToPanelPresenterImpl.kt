/*
 * Runs the progress screen shown while a device connects to the panel, using the session's
 * progressState. onStart sets the title and instruction and marks ConnectingDeviceToPanel as the
 * current wizard step. When the rollout flag is enabled, it also reports that step completed,
 * passing 3000L to the wizard. Cancel ends the wizard. The interactor is a
 * ConnectingDeviceInteractor built from the shared application and request processor.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningProgressView
import resources.StringResources
import rollout.RolloutFlags
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import matterinteractor.ConnectingDeviceInteractor
import mattersession.CommissioningSessionDependencyProvider

internal class ConnectingDeviceToPanelPresenterImpl(
    application: AlarmApplication,
    commissioningSessionDependencyProvider: CommissioningSessionDependencyProvider
) :
    BaseInstallationPresenterV2Impl<BaseDeviceCommissioningProgressView, ViewCallbacks>(
        application,
        commissioningSessionDependencyProvider.getDependencies().progressState,
        commissioningSessionDependencyProvider
    ),
    BaseDeviceCommissioningProgressPresenter {

    override fun onRetryAvailable() {}

    /**
     * This presenter is passed to the interactor along with the shared application and request
     * processor.
     */
    override fun createInteractor(): ConnectingDeviceInteractor =
        ConnectingDeviceInteractor(mAlarmApplication, mRequestProcessor, this)

    override fun onCancelClicked() {
        installationView?.wizard?.finishWizard()
    }

    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_connecting_device_to_panel_title)
            setInstruction(StringResources.matter_connecting_device_to_panel_instruction)
            wizard?.setStep(MatterCommissioningWizardStep.ConnectingDeviceToPanel)
            // With the flag off, onStart only sets the step and does not report it completed.
            if (RolloutFlags.isEnabled) {
                wizard?.notifyStepCompleted(
                    MatterCommissioningWizardStep.ConnectingDeviceToPanel,
                    3000L
                )
            }
        }
    }
}
