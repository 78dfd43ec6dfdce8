/*
 * Mutable record of step, battery, feeling and location readings, each with a timestamp.
 */
package garrero

import app.util4.DateUtils2 as DateUtils

/**
 * Each Ts default calls DateUtils.now() on its own, once per instance.
 */
data class AmbientEventItem(
    var steps: Int = -1,
    var stepsTs: Long = DateUtils.now().time,

    var batteryLevel: Int = -1,
    var batteryLevelTs: Long = DateUtils.now().time,
    var batteryState: Int = -1,

    var feelingTs: Long = DateUtils.now().time,
    var feelingValue: Int = 0,

    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var locationAccuracy: Double = 2.5,
    var locationsTs: Long = DateUtils.now().time,
)
