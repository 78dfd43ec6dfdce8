/*
 * Immutable data holder for a permissions update, with accept and permission flags for GPS and
 * steps, a data-share flag, the time zone and the current offset.
 */
package dorveno

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SetAmbientGartaNiaPermissionsRequestParams(
        val customerId: Int,
        val gartaNiaId: Int,
        val dataShareAccept: Boolean,
        val gpsAccept: Boolean,
        val stepsAccept: Boolean,
        val gpsPermission: Boolean,
        val stepsPermission: Boolean,
        val timeZone: String,
        val currentOffSet: Double
)
