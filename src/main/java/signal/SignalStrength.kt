/*
 * Holds one raw signal strength reading with its UTC update timestamp.
 */
package signal

data class SignalStrength(
    val signalStrength: Int,
    val lastUpdatedUtcTimestamp: Long
) {
    companion object
}
