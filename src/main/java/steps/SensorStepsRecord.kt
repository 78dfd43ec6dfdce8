/*
 * One step counter sample; toString joins its three values with '|'.
 */
package steps

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SensorStepsRecord(
    val sensorValue: Int,
    val steps: Int,
    val timestampMs: Long
) {
    override fun toString(): String = "$sensorValue|$steps|$timestampMs"
}
