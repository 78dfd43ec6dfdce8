/*
 * Holds an integer feeling status together with a Long timestamp.
 */
package app.models

data class FeelingEvent(
        val feelingStatus: Int,
        val feelingTimestamp: Long
)
