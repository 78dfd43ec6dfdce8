package strategy

/**
 * A step with a model that the executor runs only when [shouldExecute], which may read the model,
 * holds.
 */
abstract class ConditionalStrategy<M : StrategyModel> : SingleInputStrategy<M>() {
    abstract fun shouldExecute(): Boolean
}
