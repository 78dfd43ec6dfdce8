/*
 * Drives the commissioning error screen shown when device attestation fails, using the session's
 * errorState. onStart sets the title and message and hides retry. Only for the
 * AttestationFailedInternal step does it show the continue button and tint the icon. Continue
 * submits the session device's id and pairing code through the AttestationFailedInteractor that
 * createInteractor builds. In that same step, a returned ConfirmDeviceValidationResponse moves the
 * wizard to ValidatingDevice. Retry and cancel both end the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.ConfirmDeviceValidationResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import installation.InstallationInteractor
import resources.ColorResources
import resources.StringResources
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import matterinteractor.AttestationFailedInteractor
import matterinteractor.CommissioningErrorInteractor
import mattersession.CommissioningSessionDependencyProvider

internal class AttestationFailedErrorPresenterImpl(
    application: AlarmApplication,
    private val commissioningSessionDependencyProvider: CommissioningSessionDependencyProvider,
    private val errorStep: MatterCommissioningWizardStep,
) :
    BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, CommissioningErrorInteractor>(
        application,
        commissioningSessionDependencyProvider.getDependencies().errorState,
        commissioningSessionDependencyProvider
    ),
    BaseDeviceCommissioningErrorPresenter {

    override fun onRetryAvailable() {}

    override fun isBackAllowed(): Boolean = false

    /**
     * Ends the wizard exactly as onCancelClicked does; the retry button is hidden in onStart
     * anyway.
     */
    override fun onRetryClicked() {
        installationView?.wizard?.finishWizard()
    }

    override fun onContinueClicked() {
        // When the session holds no device, nothing is submitted, no response arrives and the
        // screen stays as it is.
        commissioningSessionDependencyProvider.getDependencies().device?.let { device ->
            interactor?.submitDevice(device.deviceId, device.pairingCode)
        }
    }

    override fun onSecondaryAction() {}

    override fun <T : BaseResponse> handleResponse(response: T?, extraData: Bundle?) {
        // The base handling runs before any step change this presenter makes.
        super.handleResponse(response, extraData)
        // For any error step other than AttestationFailedInternal, responses get only the base
        // handling.
        when (errorStep) {
            MatterCommissioningWizardStep.AttestationFailedInternal -> {
                when (response) {
                    // once device validation is confirmed, the wizard returns to the validating step
                    is ConfirmDeviceValidationResponse -> installationView?.wizard?.showStep(MatterCommissioningWizardStep.ValidatingDevice)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_attestation_failed_title)
            setMessage(StringResources.matter_attestation_failed_message)
            setRetryButtonVisibility(View.GONE)
            when (errorStep) {
                MatterCommissioningWizardStep.AttestationFailedInternal -> {
                    setContinueButtonVisibility(View.VISIBLE)
                    setIconTint(ColorResources.branding_primary)
                }
                else -> setContinueButtonVisibility(View.GONE)
            }
        }
    }

    /**
     * The interactor gets the shared application, the request processor and this presenter.
     */
    override fun createInteractor(): InstallationInteractor =
        AttestationFailedInteractor(
            application = mAlarmApplication,
            requestProcessor = mRequestProcessor,
            presenter = this
        )

    override fun onCancelClicked() {
        installationView?.wizard?.finishWizard()
    }
}
