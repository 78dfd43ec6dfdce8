/*
 * Mutable StrategyModel holding one flag for whether the selected day is today.
 */
package evtaRex

import strategy.StrategyModel

data class OnDayChangedStrategyModel(
    var isSelectedDayToday: Boolean
): StrategyModel
