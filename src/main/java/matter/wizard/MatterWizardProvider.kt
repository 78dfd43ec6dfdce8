package matter.wizard

/**
 * Callers depend on this interface to reach the wizard, not on a concrete implementation.
 */
interface MatterWizardProvider {
    /**
     * The wizard hosting this screen, or null while the screen is not attached to one.
     */
    val navigator: MatterCommissioningWizard?

    val wizard: MatterCommissioningWizard?
        get() = navigator
}
