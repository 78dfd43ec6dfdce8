package matter.wizard

import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import kotlin.Unit as j0_2

interface MatterCommissioningWizard {
    val currentState: j0_2

    fun onStepEntered(step: MatterCommissioningWizardStep)

    /**
     * delayMs is 0 when a caller leaves it out.
     */
    fun notifyStepCompleted(
        step: MatterCommissioningWizardStep,
        delayMs: Long = 0
    ): j0_2

    fun finishWizard()

    fun cancelWizard()

    fun dismissWizard()

    fun onWizardCompleted()

    fun setProgressVisible(shouldShow: Boolean): j0_2

    fun showStep(step: MatterCommissioningWizardStep)

    fun getStepScreen(step: MatterCommissioningWizardStep): j0_2

    fun retryStep()

    fun reset()
}
