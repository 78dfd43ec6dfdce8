/*
 * Describes one history row as a formatted date-time string plus either no reading or a strength
 * with its health band.
 */
package signal

data class SignalStrengthHistoryItemUiModel(
    val data: UiState,
    val dateTime: String
) {
    sealed class UiState {
        object Empty : UiState()

        data class Content(
            val signalStrength: Int,
            val signalHealth: SignalHealth
        ) : UiState()
    }
}
