/*
 * Mutable StrategyModel holding one float time-frame value, with no range checked.
 */
package evtaRex

import strategy.StrategyModel

data class OnTimeFrameSelectedStrategyModel(
    var timeFrameValue: Float
): StrategyModel
