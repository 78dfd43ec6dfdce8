/*
 * Describes one section of a flat list: its id, its items and the inclusive range of flat indices
 * those items occupy.
 */
package app.section.recycler

import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

class SectionData(
    val sectionId: String,
    val items: List<SectionItem>,
    startIdx: Int,
) {
    val startIndex = startIdx
    /**
     * Inclusive last flat index; start 4 with 3 items gives 6, while an empty section gets
     * startIndex - 1, so its range holds no index.
     */
    val endIndex = startIdx + items.lastIndex

    /**
     * endIndex follows from startIndex and items, so comparing id, items and startIndex covers all
     * state, and hashCode uses the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SectionData) return false

        if (sectionId != other.sectionId) return false
        if (items != other.items) return false
        if (startIndex != other.startIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + startIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(sectionId=$sectionId, items=$items, startIdx=$startIndex)"
    }

}
