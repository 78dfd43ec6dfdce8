package strategy

/**
 * A step that answers an event: the executor runs it only when [shouldExecute] accepts the event
 * it was built with.
 */
interface EventStrategy : Step {
    fun shouldExecute(): Boolean
}
