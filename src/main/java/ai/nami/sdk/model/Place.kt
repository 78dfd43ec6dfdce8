/*
 * Immutable record of a place with its zones, icon, theme and property ids, usage limits and alarm
 * delays; only urn, id, name, zones and countryCode have no default and must be passed.
 */
package ai.nami.sdk.model

data class Place(
    val urn: String?,
    val id: Int?,
    val name: String?,
    val zones: List<Zone>,
    val countryCode: String?,
    val iconId: Int = 0,
    val themeId: Int = 0,
    val propertyTypeId: Int = 0,
    val propertyElevationId: Int = 0,
    val propertyAvgFloorAreaId: Int = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val timeZone: String = "",
    val petType: Int? = 0,
    val usageLimits: PlaceUsageLimits = PlaceUsageLimits(),
    val alertMode: String? = null,
    val exitDelay: Int = DEFAULT_EXIT_DELAY_TIME,
    val entryDelay: Int = DEFAULT_ENTRY_DELAY_TIME
) {
    /**
     * These constants are the defaults for entryDelay and exitDelay, so an unset exit delay is 60,
     * twice the entry delay of 30.
     */
    companion object {
        const val DEFAULT_ENTRY_DELAY_TIME = 30
        const val DEFAULT_EXIT_DELAY_TIME = 60
    }
}
