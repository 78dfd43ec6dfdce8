package matter.wizard

/**
 * Callers depend on this interface to reach the wizard, not on a concrete implementation.
 */
interface MatterWizardProvider {
    fun getWizard(): MatterCommissioningWizard
}
