/*
 * Carries a customer's gartaNiaId permission choices: the accept flags, the GPS and step
 * permission states, and the time zone with its current offset.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.request.params

data class SetAmbientGartaNiaPermissionsRequestParams(
        val customerId: Int = 0,
        val gartaNiaId: Int = 0,
        val dataShareAccept: Boolean = false,
        val gpsAccept: Boolean = false,
        val stepsAccept: Boolean = false,
        val gpsPermission: Boolean = false,
        val stepsPermission: Boolean = false,
        val timeZone: String = "",
        val currentOffSet: Double = 0.0
)
