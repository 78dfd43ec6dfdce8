/*
 * A step total paired with the time it belongs to.
 */
package steps

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class StepsData(
    val steps: Int,
    val dateMs: Long
)
