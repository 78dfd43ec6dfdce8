/*
 * Drives the device-confirmation step of the commissioning wizard along one of two flows, picked
 * by `isConfirmedSession`. When the current session has `is11DigitFlow` set, product details come
 * from a cached `MatterNullResponse`. Rejecting then acts on the session's `currentStep`, and a
 * `ContinueCommissioningDeviceResponse` completes `ValidatingDevice`. Otherwise, product details
 * come from a cached or fetched `LookupDeviceInfoResponse`, and rejecting completes
 * `ConfirmDevice` only when network access is `Allow`. The session is read again from the store on
 * every check, so the flow always follows the current session.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.ConfirmDeviceView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.ContinueCommissioningDeviceResponse
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.LookupDeviceInfoResponse
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.MatterNullResponse
import commissioning.NodeOnboardingHandler
import commissioning.NodeOnboardingRequestHandler
import app.module2.ModuleAccessor
import kotlinx.coroutines.launch
import feature.matter.commissioning.MatterEligibility
import app.matter.commissioning2.CommissioningSessionStore
import app.webservice.coroutine.ResponseBase

class ConfirmDevicePresenterImpl(
    application: AlarmAppContract,
    private val commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<ConfirmDeviceView, NodeOnboardingHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
),
    ConfirmDevicePresenter {

    /**
     * The getter reads `moduleRegistry` again on every access instead of keeping a reference.
     */
    private val sessionStore: CommissioningSessionStore
        get() = commissioningSessionDependencyProvider.moduleRegistry

    /**
     * This is false when there is no session or the flag is false, so a missing session always
     * takes the lookup branches.
     */
    private val isConfirmedSession: Boolean
        get() = sessionStore.getSession()?.is11DigitFlow == true

    override fun createComponent(): NodeOnboardingRequestHandler =
        NodeOnboardingRequestHandler(mAlarmApplication, mRequestProcessor, this)

    /**
     * In the confirmed flow, confirming finishes the whole wizard; in the other flow, it dismisses
     * the wizard instead.
     */
    override fun onConfirmClicked() {
        if (isConfirmedSession) {
            installationView?.wizard?.onWizardCompleted()
        } else {
            installationView?.wizard?.dismissWizard()
        }
    }

    override fun onCancelClicked() {
        installationView?.wizard?.currentState
    }

    /**
     * In the confirmed flow, the outcome depends on the session's `currentStep`, and the method
     * returns silently if the session has disappeared.
     */
    override fun onDeviceRejected() {
        if (isConfirmedSession) {
            val session = sessionStore.getSession() ?: return
            when (session.currentStep) {
                MatterCommissioningWizardStep.ConfirmDevice -> {
                    // The progress indicator shown here is hidden again in `showWebServiceResult`
                    // once a `ContinueCommissioningDeviceResponse` arrives.
                    model?.addNode(session.sessionId, session.nodeId)
                    installationView?.wizard?.setProgressVisible(true)
                }
                MatterCommissioningWizardStep.ConfirmDeviceDeclined -> {
                    val response = mAlarmApplication.getResponse(MatterNullResponse::class.java)
                    // With no cached response, the eligibility is null, which is not `Allow`, so
                    // `showPermissionError` shows `UnknownError`.
                    val eligibility = response?.pairingConfirmationMessage?.networkAccessPermission

                    if (eligibility != MatterEligibility.Allow) {
                        showPermissionError(eligibility)
                        return
                    }

                    installationView?.wizard?.getStepScreen(MatterCommissioningWizardStep.DeviceAuthenticityError)
                }
                else -> installationView?.wizard?.getStepScreen(MatterCommissioningWizardStep.UnknownError)
            }
        } else {
            // In the lookup flow, only `Allow` moves on; any other value, or a missing response,
            // opens an error screen instead.
            val responseBase = mAlarmApplication.getResponse(LookupDeviceInfoResponse::class.java)
            val networkAccess = responseBase?.networkAccessPermission

            if (networkAccess != MatterEligibility.Allow) {
                showPermissionError(networkAccess)
                return
            }

            installationView?.wizard?.notifyStepCompleted(MatterCommissioningWizardStep.ConfirmDevice)
        }
    }

    /**
     * This maps each eligibility value to its error step, for example `PlanNotAllow` to
     * `DeviceTypeNotSupportedByServicePlan`. Null or unlisted values go to `UnknownError`, and
     * nothing happens if there is no view or wizard.
     */
    private fun showPermissionError(networkAccessPermission: MatterEligibility?) {
        val wizard = installationView?.wizard ?: return
        val step = when (networkAccessPermission) {
            MatterEligibility.PlanNotAllow -> MatterCommissioningWizardStep.DeviceTypeNotSupportedByServicePlan
            MatterEligibility.MatterDeviceTypeNotSupportedByAnyAdcFirmware -> MatterCommissioningWizardStep.DeviceTypeNotSupportedByAnyAdcFirmware
            MatterEligibility.MatterDeviceTypeNotSupportedByOutdatedFirmware -> MatterCommissioningWizardStep.DeviceTypeNotSupportedByOutdatedFirmware
            MatterEligibility.DeviceModelNotPresentInDcl -> MatterCommissioningWizardStep.DeviceAuthenticityError
            MatterEligibility.DclUnavailable -> MatterCommissioningWizardStep.DclUnavailableError
            else -> MatterCommissioningWizardStep.UnknownError
        }
        wizard.getStepScreen(step)
    }

    override fun onResume() {
        super.onResume()
        if (isConfirmedSession) {
            // Without a cached response, nothing is shown. Missing name or URL fields become empty
            // strings, which `loadProductInfo` skips.
            val data = mAlarmApplication.getResponse(MatterNullResponse::class.java) ?: return
            val imageUrl = data.pairingConfirmationMessage?.deviceImageUrl
            val productName = data.pairingConfirmationMessage?.productName
            loadProductInfo(productName ?: "", imageUrl ?: "")
        } else {
            val responseBase = mAlarmApplication.getResponse(LookupDeviceInfoResponse::class.java)
            if (responseBase != null) {
                loadProductInfo(responseBase.productName, responseBase.deviceImageUrl)
            } else {
                // If there is no cached lookup, the onboarding request is sent. A missing session
                // sends empty strings. Product info is then loaded when a
                // `LookupDeviceInfoResponse` reaches `showWebServiceResult`.
                model?.submitOnboarding(
                    sessionStore.getSession()?.sessionId ?: "",
                    sessionStore.getSession()?.onboardingPayload ?: ""
                )
            }
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        // The base handling runs first. Each branch checks the flow again, so a response meant for
        // the other flow is ignored here.
        super.showWebServiceResult(response, extraData)
        if (isConfirmedSession && response is ContinueCommissioningDeviceResponse) {
            installationView?.wizard?.notifyStepCompleted(MatterCommissioningWizardStep.ValidatingDevice)
            installationView?.wizard?.setProgressVisible(false)
        } else if (!isConfirmedSession && response is LookupDeviceInfoResponse) {
            loadProductInfo(response.productName, response.deviceImageUrl)
        }
    }

    /**
     * The view updates run in `presenterScope`, and each field is passed to the view only if it is
     * non-empty.
     */
    private fun loadProductInfo(productName: String, deviceImageUrl: String) {
        presenterScope.launch {
            if (productName.isNotEmpty()) {
                installationView?.showProductName(productName)
            }
            if (deviceImageUrl.isNotEmpty()) {
                installationView?.showDeviceImage(deviceImageUrl)
            }
        }
    }

    override fun initLayout() {
        // no-op
    }
}
