/*
 * Declares what the commissioning wizard's presenter offers its view. This covers step tracking
 * and navigation, back, cancel and retry actions, the Wi-Fi credentials held as nullable ssidText
 * and passwordText, and lifecycle hooks for attach, resume and destroy. It also covers saving and
 * restoring state through a Bundle.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import app.mvp.BasePresenter
import commissioning.FabricNodeHandler
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardView

interface MatterCommissioningWizardPresenter : BasePresenter<MatterCommissioningWizardView, FabricNodeHandler> {
    fun onStepCompleted()
    fun setCurrentStep(currentStep: MatterCommissioningWizardStep)
    fun setCredentials(ssid: String, password: String)
    fun onBackPressed()
    fun onCancelPressed()
    fun onRetryPressed()
    fun navigateToStep(
        step: MatterCommissioningWizardStep
    )
    val passwordText: String?
    val ssidText: String?
    fun onViewAttached()
    fun showStep(step: MatterCommissioningWizardStep)
    /**
     * This re-declares the BasePresenter resume hook as part of this contract.
     */
    override fun onResume6()
    fun restoreState(savedInstanceState: Bundle)
    fun onDestroyed()
    fun saveState(outState: Bundle)
}
