package strategy

/**
 * The input of a strategy: the values that a presenter hands to one strategy run (the strategy
 * reads it back through its model).
 */
interface StrategyModel
