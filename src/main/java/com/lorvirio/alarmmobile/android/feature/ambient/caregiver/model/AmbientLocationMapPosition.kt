/*
 * Latitude and longitude pair; both default to 0.0 when omitted.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model

data class AmbientLocationMapPosition(
        val lat: Double = 0.0,
        val long: Double = 0.0
)
