/*
 * Null-safe view of a SensorEvent: a null event reads as not a step counter, with no values and 0
 * steps; the first value is rounded to an Int.
 */
package steps

import android.hardware.Sensor
import android.hardware.SensorEvent
import androidx.compose.runtime.internal.StabilityInferred
import math.support.MathUtils

@StabilityInferred(parameters = 0)
class StepSensorEvent(private val event: SensorEvent?) {

    fun isStepSensor(): Boolean {
        return event?.sensor?.type == Sensor.TYPE_STEP_COUNTER
    }

    fun hasValues(): Boolean {
        return !(event?.values?.isEmpty() ?: true)
    }

    fun getSteps(): Int {
        return event?.values?.let { MathUtils.roundToInt(it[0]) } ?: 0
    }
}
