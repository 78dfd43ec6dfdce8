/*
 * Adapts DiffUtil to sectioned lists by holding old and new sections together with their flattened
 * item lists. Item identity and payloads are delegated to a SectionItemCallback, while content
 * comparison first checks section boundaries. Positions are flat indices into the item lists and
 * are mapped back to a section through each section's index range.
 */
package app.section.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

class SectionDiffCallback(
    private val oldSections: List<SectionData>,
    private val oldItems: List<SectionItem>,
    private val newSections: List<SectionData>,
    private val newItems: List<SectionItem>,
    private val itemCallback: SectionItemCallback
): DiffUtil.Callback() {


    /**
     * Linear search over the sections; empty sections never match because their range is empty.
     */
    private fun findSection(position: Int, sections: List<SectionData>): SectionData? =
        sections.firstOrNull { position in (it.startIndex..it.endIndex) }

    private fun isSectionStart(position: Int, section: SectionData) = position == section.startIndex

    private fun isSectionEnd(position: Int, section: SectionData) = position == section.endIndex
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Throws if a position lies in no section, which happens when the sections do not cover
        // the whole item list.
        val oldSection = findSection(oldItemPosition, oldSections) ?: throw IllegalStateException("Could not find old section")
        val newSection = findSection(newItemPosition, newSections) ?: throw IllegalStateException("Could not find new section")

        val oldIsStart = isSectionStart(oldItemPosition, oldSection)
        val newIsStart = isSectionStart(newItemPosition, newSection)

        val oldIsEnd = isSectionEnd(oldItemPosition, oldSection)
        val newIsEnd = isSectionEnd(newItemPosition, newSection)

        // An item that moves onto or off the first or last slot of its section counts as changed,
        // even when the item itself is equal, so its holder is bound again with its new place in
        // the section.
        when {
            oldIsStart && !newIsStart -> return false
            !oldIsStart && newIsStart -> return false
            oldIsEnd && !newIsEnd -> return false
            !oldIsEnd && newIsEnd -> return false
        }

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return itemCallback.areContentsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return itemCallback.getChangePayload(oldItem, newItem)
    }

    /**
     * Sums the section sizes, so it matches newItems only when both were built from the same
     * entries; the old size works the same way.
     */
    override fun getNewListSize(): Int {
        return newSections.map { it.items.size }.sum()
    }

    override fun getOldListSize(): Int {
        return oldSections.map { it.items.size }.sum()
    }
}
