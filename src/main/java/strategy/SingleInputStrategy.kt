package strategy

/**
 * A step that reads one [StrategyModel], handed in by the executor before it runs.
 */
abstract class SingleInputStrategy<M : StrategyModel> : Step {
    private lateinit var input: M

    fun setModel(model: M) {
        input = model
    }

    fun getModel(): M = input
}
