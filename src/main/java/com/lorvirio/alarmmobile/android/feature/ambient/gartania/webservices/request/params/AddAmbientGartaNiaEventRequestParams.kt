/*
 * Bundles one event submission: customer and gartaNiaId, an overall events date, then location,
 * step, battery and feeling readings, each with its own date string, plus a trigger code.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.request.params

data class AddAmbientGartaNiaEventRequestParams(
    val customerId: Int,
    val gartaNiaId: Int,
    val eventsDate: String,
    val latitude: Double,
    val longitude: Double,
    val locationAccuracy: Double,
    val locationDate: String,
    val steps: Int,
    val stepsDate: String,
    val noRecentSteps: Boolean,
    val batteryState: Int,
    val batteryLevel: Int,
    val batteryDate: String,
    val feelingStatus: Int,
    val feelingDate: String,
    val trigger: Int
)
