/*
 * Presents the success step that ends Matter commissioning. Each resume marks the stored session
 * as commissioning completed, so returning to this screen sets the flag again. Three callbacks
 * (done, continue and the go-to-success call) all report the Success step complete to the wizard,
 * while finish tells the wizard it is completed. All of them do nothing when no view or wizard is
 * attached.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CommissioningSuccessView

class CommissioningSuccessPresenterImpl(
	application: AlarmAppContract,
	commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<CommissioningSuccessView, LoginCommandHandler>(
	application,
	commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
	commissioningSessionDependencyProvider
),
	CommissioningSuccessPresenter {
	/**
	 * Kept so onResume can reach the session through moduleRegistry; it is set in init.
	 */
	private val commissioningSessionDependencyProvider: ModuleAccessor

	override fun initLayout() {
		// no UI initialization needed
	}

	override fun onDoneClicked() {
		installationView?.wizard?.notifyStepCompleted(
			MatterCommissioningWizardStep.Success
		)
	}

	override fun onFinishClicked() {
		installationView?.wizard?.onWizardCompleted()
	}

	public override fun onResume() {
		super.onResume()
		val session =
			commissioningSessionDependencyProvider.moduleRegistry.getSession()
		if (session != null) {
			session.isCommissioningCompleted = true
		}
	}

	override fun onContinueClicked() {
		installationView?.wizard?.notifyStepCompleted(
			MatterCommissioningWizardStep.Success
		)
	}

	override fun goToSuccessStep() {
		installationView?.wizard?.notifyStepCompleted(
			MatterCommissioningWizardStep.Success
		)
	}

	init {
		this.commissioningSessionDependencyProvider = commissioningSessionDependencyProvider
	}
}
