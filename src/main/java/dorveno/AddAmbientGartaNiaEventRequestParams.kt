/*
 * Mutable data holder for one ambient event report with location, steps, battery and feeling
 * readings, each with its own date string, plus a trigger code. All fields are var, so they can
 * change after construction.
 */
package dorveno

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AddAmbientGartaNiaEventRequestParams(
        var customerId: Int,
        var gartaNiaId: Int,
        var eventsDate: String,
        var latitude: Double,
        var longitude: Double,
        var locationAccuracy: Double,
        var locationDate: String,
        var steps: Int,
        var stepsDate: String,
        var noRecentSteps: Boolean,
        var batteryState: Int,
        var batteryLevel: Int,
        var batteryDate: String,
        var feelingStatus: Int,
        var feelingDate: String,
        var trigger: Int
)
