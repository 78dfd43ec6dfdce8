/*
 * Bundles a fence's radius bounds and default, center coordinates, optional street address, and
 * commercial and metric flags.
 */
package app.ambient.utils

data class HomeFenceParams(
    val minimumRadius: Double,
    val maximumRadius: Double,
    val defaultRadius: Double,
    val isCommercial: Boolean,
    val geoFenceLatitude: Double,
    val geoFenceLongitude: Double,
    val streetAddress: String?,
    val isMetric: Boolean
)
