/*
 * Runs DiffUtil over a flat list that is split into consecutive sections, addressing items by
 * their flat position. Item identity and change payloads come from the supplied ItemCallback.
 * Contents count as changed whenever an item becomes, or stops being, the first or last row of its
 * section, so position-dependent styling gets rebound. List sizes are summed from the sections, so
 * each section list must describe the same items as its flat item list.
 */
package app.recycler2

import androidx.recyclerview.widget.DiffUtil

class SectionDiffCallback(
    private val oldSections: List<VideoSettingsSection>,
    private val oldItems: List<SettingsItem>,

    private val newSections: List<VideoSettingsSection>,
    private val newItems: List<SettingsItem>,

    private val itemCallback: DiffUtil.ItemCallback<SettingsItem>,
) : DiffUtil.Callback() {

    /**
     * Sizes come from the sections, not from oldItems or newItems; for example, sections of 3 and
     * 2 items give a size of 5.
     */
    override fun getOldListSize(): Int = oldSections.sumOf { it.items.size }
    override fun getNewListSize(): Int = newSections.sumOf { it.items.size }

    private fun findSection(position: Int, from: List<VideoSettingsSection>): VideoSettingsSection? {
        // Linear scan over inclusive ranges; an empty section has endIdx equal to startIdx minus
        // one, so its range is empty and it never matches.
        return from.firstOrNull { position in it.startIdx..it.endIdx }
    }

    private fun isSectionStart(position: Int, section: VideoSettingsSection): Boolean {
        return position == section.startIdx
    }

    private fun isSectionEnd(position: Int, section: VideoSettingsSection): Boolean {
        return position == section.endIdx
    }

    //Whether the item state (i.e. data) changes
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // A position outside every section throws IllegalStateException through error().
        val oldSection =
            findSection(oldItemPosition, oldSections) ?: error("Could not find old section")
        val newSection =
            findSection(newItemPosition, newSections) ?: error("Could not find new section")

        val oldStart = isSectionStart(oldItemPosition, oldSection)
        val newStart = isSectionStart(newItemPosition, newSection)
        val oldEnd = isSectionEnd(oldItemPosition, oldSection)
        val newEnd = isSectionEnd(newItemPosition, newSection)

        //A change in being the first or last item of a section counts as changed content
        if (oldStart && !newStart) return false
        if (!oldStart && newStart) return false

        // Example: old item at 3 ends section 0..3, but in the new list section 0..4 contains it
        // at 3, so it is no longer the end and is reported as changed.
        if (oldEnd && !newEnd) return false
        if (!oldEnd && newEnd) return false

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Only when the item's edge status in its section is unchanged does the item callback
        // decide.
        return itemCallback.areContentsTheSame(oldItem, newItem)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.areItemsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.getChangePayload(oldItem, newItem)
    }
}
