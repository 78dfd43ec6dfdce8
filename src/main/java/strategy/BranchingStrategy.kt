package strategy

/**
 * A step with a fallback: the executor runs it when [shouldExecute] holds, and otherwise runs the
 * step that [createNextStrategy] builds.
 */
interface BranchingStrategy : Step {
    fun shouldExecute(): Boolean

    fun createNextStrategy(): Step
}
