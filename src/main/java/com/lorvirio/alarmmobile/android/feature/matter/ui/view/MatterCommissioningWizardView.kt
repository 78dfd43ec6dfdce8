package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterCommissioningWizardPresenter
import matter.wizard.MatterCommissioningWizard

/**
 * Interface representing the common interface of a wizard-like view used to commission matter devices.
 */
interface MatterCommissioningWizardView : MvpView<MatterCommissioningWizardPresenter>, MatterCommissioningWizard {
    /**
     * Sets the wizard's visibility to [isVisible].
     */
    fun setWizardVisible(isVisible: Boolean)

    /**
     * Schedules a new timeout lasting [timeMillis] milliseconds and will trigger [timeoutCallback] when it elapses.
     */
    fun scheduleTimeout(timeMillis: Long, timeoutCallback: () -> Unit)

    /**
     * Schedules a new warning lasting [timeMillis] milliseconds and will trigger [timeoutCallback] when it elapses.
     */
    fun scheduleWarning(timeMillis: Long, timeoutCallback: () -> Unit)

    /**
     * Shows a message [stringResId] to the user.
     */
    fun showMessage(stringResId: Int)
}
