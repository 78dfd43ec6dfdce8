/*
 * Pairs a UTC timestamp with a signal strength that may be null.
 */
package signal

internal data class SignalStrengthHistoryItem(
    val signalStrength: Int?,
    val utcTimestamp: Long
)
