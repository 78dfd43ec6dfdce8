/*
 * View contract for the readiness-check screen: binds it to its presenter type and shows a message
 * given its Int resource id.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.matter.presenter.CheckMatterReadinessPresenter
import app.capability.MvpView
import matter.wizard.MatterWizardProvider

interface CheckMatterReadinessView : MvpView<CheckMatterReadinessPresenter>, MatterWizardProvider {

    fun showMessage(stringResId: Int)
}
