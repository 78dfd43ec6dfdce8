package app.wifi.provision

/**
 * Data class representing a section of items within the Select Wi-Fi Network list.
 *
 * @property sectionId Unique identifier for this section.
 * @property items The list of [WifiNetworkSectionItem] belonging to this section.
 * @property startIdx The starting index of this section in the overall list.
 */
data class SelectWifiNetworkSection(
    val sectionId: String,
    val items: List<WifiNetworkSectionItem>,
    val startIdx: Int
) {

    /**
     * The ending index of this section, based on the [startIdx] and the size of [items].
     */
    val endIdx: Int = startIdx + items.lastIndex
}
