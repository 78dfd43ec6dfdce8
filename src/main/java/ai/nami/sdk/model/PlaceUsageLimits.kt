/*
 * Usage limits of a place; every field has a default, so Place can build one with no arguments.
 */
package ai.nami.sdk.model

data class PlaceUsageLimits(
    val membershipLimit: Int? = 0,
    val urn: String? = ""
)
