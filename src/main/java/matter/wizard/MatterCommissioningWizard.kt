/*
 * Declares what a Matter commissioning wizard offers over MatterCommissioningWizardStep values:
 * entering, showing, completing and retrying steps, and showing or hiding progress. It also covers
 * finishing, cancelling, dismissing, completing or resetting the whole flow.
 */
package matter.wizard

import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import kotlin.Unit

interface MatterCommissioningWizard {
    val currentState: Unit

    fun onStepEntered(step: MatterCommissioningWizardStep)

    fun notifyStepCompleted(
        step: MatterCommissioningWizardStep,
        delayMs: Long = 0
    ): Unit

    fun finishWizard()

    fun cancelWizard()

    fun dismissWizard()

    fun onWizardCompleted()

    fun setProgressVisible(shouldShow: Boolean): Unit

    fun showStep(step: MatterCommissioningWizardStep)

    fun getStepScreen(step: MatterCommissioningWizardStep): Unit

    fun retryStep()

    fun reset()
}
