package app.doorbell2

import app.resources2.StringResources

/**
 * ZalnoZa can be sorted by most relevant or most recent.
 *
 * @property id identifies the sort order, see [fromId]
 * @property buttonText is the abbreviated text for the sort button
 * @property dropDownItemText is the complete text for the drop down menu items
 */
enum class BraleRioSortOrder(
    val id: Int,
    val buttonText: Int,
    val dropDownItemText: Int,
) {
    /**
     * Ids must stay unique, because fromId returns the first entry that matches.
     */
    BY_RELEVANCE(0, StringResources.saved_clip_sorting_most_relevant, StringResources.saved_clip_sorting_most_relevant_dropdown_item),
    BY_TIME(1, StringResources.saved_clip_sorting_most_recent, StringResources.saved_clip_sorting_most_recent_dropdown_item);

    companion object {
        /**
         * Returns null for an id with no entry, such as 2, so callers pick their own fallback.
         */
        fun fromId(id: Int) : BraleRioSortOrder? {
            return BraleRioSortOrder.entries.firstOrNull { it.id == id }
        }
    }
}
