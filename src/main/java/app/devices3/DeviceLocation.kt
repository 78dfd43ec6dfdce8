/*
 * Maps description strings to a fixed set of device locations, with Other as the fallback for
 * unknown text, and sorts descriptions by the declaration order of their resolved locations.
 */
package app.devices3

enum class DeviceLocation(private val description: String) {
    Bedroom("Bedroom"),
    Bathroom("Bathroom"),
    LivingRoom("LivingRoom"),
    ExteriorDoor("ExteriorDoor"),
    Kitchen("Kitchen"),
    Other("Other");

    companion object {
        // Orders location descriptions by the ordinal of the location they resolve to.
        private val locationComparator: Comparator<String> = Comparator { first, second ->
            compareValues(fromDescription(first).ordinal, fromDescription(second).ordinal)
        }

        /**
         * Keyed by each constant's description, so lookups are exact and case-sensitive.
         */
        private val deviceLocationMap: Map<String, DeviceLocation> = mapOf(
            Bedroom.description to Bedroom,
            Bathroom.description to Bathroom,
            LivingRoom.description to LivingRoom,
            ExteriorDoor.description to ExteriorDoor,
            Kitchen.description to Kitchen,
            Other.description to Other
        )

        /**
         * Unknown descriptions resolve to Other instead of failing.
         */
        @JvmStatic
        fun fromDescription(description: String): DeviceLocation =
            deviceLocationMap[description] ?: Other

        /**
         * Unrecognized strings sort alongside Other, after every other location.
         */
        @JvmStatic
        fun getComparator(): Comparator<String> = locationComparator
    }
}
