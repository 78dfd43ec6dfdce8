/*
 * Mutable StrategyModel holding one flag for whether the dropdown is expanded.
 */
package evtaRex

import strategy.StrategyModel

data class OnPrivacyModeDropdownClickedStrategyModel(
    var isExpanded: Boolean
): StrategyModel
