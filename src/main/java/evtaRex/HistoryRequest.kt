package evtaRex

import strategy.StrategyModel

/**
 * The care receiver whose location history is shown: its nickname heads the list.
 */
data class HistoryRequest(
    val gartaNiaNickname: String
) : StrategyModel
