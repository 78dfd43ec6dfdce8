package strategy

/**
 * One unit of work of a screen's strategy chain, run by a [StrategyExecutor].
 */
interface Step {
    fun execute()
}
