/*
 * Models the signal history screen as loading, empty, or a list of rows.
 */
package signal

sealed class HistoryState {
    object Loading : HistoryState()

    object Empty : HistoryState()

    data class Content(val items: List<SignalStrengthHistoryItemUiModel>) : HistoryState()
}
