package app.analytics4

/**
 * Interface for running actions.
 */
interface ActionRunner {
    /**
     * Run the given action function.
     */
    fun runAction(action: () -> Unit)
}
