package app.wifi.sections

import androidx.recyclerview.widget.DiffUtil
import app.wifi.provision.SelectWifiNetworkSection
import app.wifi.provision.WifiNetworkSectionItem

/**
 * List sizes come from the section ranges, while item lookups use the flat lists. Both must
 * describe the same items in the same order.
 */
internal class SectionDiffCallback(
    private val oldSections: List<SelectWifiNetworkSection>,
    private val oldItems: List<WifiNetworkSectionItem>,
    private val newSections: List<SelectWifiNetworkSection>,
    private val newItems: List<WifiNetworkSectionItem>,
    private val itemCallback: DiffUtil.ItemCallback<WifiNetworkSectionItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldSections.sumOf { it.items.size }
    }

    override fun getNewListSize(): Int {
        return newSections.sumOf { it.items.size }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.areItemsTheSame(oldItem, newItem)
    }

    /**
     * An item that gains or loses the first or last place in its section is reported as changed,
     * even with equal data. This gets it rebound so its corners and dividers are recomputed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Find which section the old position belongs to
        val oldSection = findSection(oldItemPosition, oldSections)
            ?: throw IllegalStateException("Could not find old section")

        // Find which section the new position belongs to
        val newSection = findSection(newItemPosition, newSections)
            ?: throw IllegalStateException("Could not find new section")

        // Check if both items are at the start of their sections
        val isOldStart = isSectionStart(oldItemPosition, oldSection)
        val isNewStart = isSectionStart(newItemPosition, newSection)

        // Check if both items are at the end of their sections
        val isOldEnd = isSectionEnd(oldItemPosition, oldSection)
        val isNewEnd = isSectionEnd(newItemPosition, newSection)

        // Different "types" of items (top vs bottom vs middle) are not the same
        if (isOldStart != isNewStart) {
            return false
        }
        if (isOldEnd != isNewEnd) {
            return false
        }

        // If items are at same position type, check their content
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.areContentsTheSame(oldItem, newItem)
    }

    /**
     * The payload depends only on the two items, not on section edges.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.getChangePayload(oldItem, newItem)
    }

    /**
     * Returns the section whose range contains the given position, or null if there is none.
     */
    private fun findSection(
        position: Int,
        sections: List<SelectWifiNetworkSection>
    ): SelectWifiNetworkSection? {
        // If ranges overlapped, the first matching section in list order wins.
        return sections.find { section ->
            position in section.startIdx..section.endIdx
        }
    }

    /**
     * Checks if an item at the given position is at the start of its section.
     */
    private fun isSectionStart(
        position: Int,
        section: SelectWifiNetworkSection
    ): Boolean {
        return position == section.startIdx
    }


    /**
     * Checks if an item at the given position is at the end of its section.
     */
    private fun isSectionEnd(
        position: Int,
        section: SelectWifiNetworkSection
    ): Boolean {
        return position == section.endIdx
    }
}
