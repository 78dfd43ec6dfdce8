/*
 * Groups place, zone and room ids with a zone name, and is visible only inside its module.
 */
package ai.nami.sdk.model

internal data class NamiPlaceInfo(
    val placeId: Int,
    val zoneId: Int,
    val roomId: Int,
    val zoneName: String
)
