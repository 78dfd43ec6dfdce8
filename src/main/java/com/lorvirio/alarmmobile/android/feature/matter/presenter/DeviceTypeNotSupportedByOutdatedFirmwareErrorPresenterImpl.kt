/*
 * Presents the device-type error screen with the outdated-firmware troubleshooting message. When
 * the presenter starts, onStart writes the title and message into the view and shows the buttons
 * from buildActions. Cancel and restart are always shown, and proceed is added last for an
 * internal session taken from the module registry. Proceed hands the session, the wizard and the
 * model to ContinueCommissioningClickHandler, while restart calls the wizard's onWizardCompleted.
 * Web service results pass through showWebServiceResult, and a ContinueCommissioningDeviceResponse
 * there marks ValidatingDevice complete. Back navigation is refused, and retry repeats the wizard
 * step.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import android.view.View
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.DefaultButton2
import feature.matter.commissioning.TransparentButton
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.ContinueCommissioningDeviceResponse
import commissioning.NodeAddHandler
import commissioning.NodeAddRequestHandler
import app.core2.AlarmAppContract
import app.matter.commissioning.ContinueCommissioningClickHandler
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase

internal class DeviceTypeNotSupportedByOutdatedFirmwareErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, NodeAddHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {
    /**
     * Holds the accessor so the session is fetched fresh at each check and each click.
     */
    private val sessionDependencyProvider = commissioningSessionDependencyProvider

    /**
     * The !! assertions hold because onStart calls this only inside installationView?.apply. The
     * list is rebuilt on every start, so a change in the session's internal flag appears the next
     * time the screen starts.
     */
    private fun buildActions(): List<ButtonConfig> {
        return if (canProceed()) {
            listOf(
                CancelButton(installationView!!),
                DefaultButton2(
                    textId = StringResources.restart,
                    listener = ::onRestartClicked
                ),
                TransparentButton(
                    textId = StringResources.matter_proceed_internal,
                    listener = ::onProceedClicked
                )
            )
        } else {
            listOf(
                CancelButton(installationView!!),
                DefaultButton2(
                    textId = StringResources.restart,
                    listener = ::onRestartClicked
                )
            )
        }
    }

    override fun initLayout() {
        // Content is set up in onStart().
    }

    override fun createComponent(): NodeAddRequestHandler {
        return NodeAddRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onRetryClicked() {
        installationView?.wizard?.retryStep()
    }

    override fun isBackAllowed(): Boolean {
        // Back is not offered on this screen.
        return false
    }

    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_collect_onboarding_payload_device_type_error)
            setMessage(StringResources.matter_collect_onboarding_payload_outdated_firmware_error_troubleshooting_instructions)
            showButtons(buildActions())
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        // Any other response type leaves the wizard where it is.
        if (response is ContinueCommissioningDeviceResponse) {
            installationView?.wizard?.notifyStepCompleted(
                MatterCommissioningWizardStep.ValidatingDevice
            )
        }
    }

    /**
     * The view argument is unused; it is there so the function reference fits the button listener.
     */
    private fun onProceedClicked(view: View) {
        ContinueCommissioningClickHandler().onContinueClicked(
            sessionDependencyProvider.moduleRegistry.getSession(),
            installationView?.wizard,
            model
        )
    }

    /**
     * Restart completes the wizard instead of calling retryStep; the ?. chain makes it a no-op
     * without a view or wizard.
     */
    private fun onRestartClicked(view: View) {
        installationView?.wizard?.onWizardCompleted()
    }

    /**
     * Proceed is offered only when a session exists and reports isInternal true.
     */
    private fun canProceed(): Boolean {
        return sessionDependencyProvider.moduleRegistry.getSession()?.isInternal ?: false
    }
}
