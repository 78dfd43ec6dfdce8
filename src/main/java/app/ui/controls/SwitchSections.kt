package app.ui.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a list adapter and shows a header row (inflated from [sectionLayoutRes], its title in the
 * view [titleViewId]) before the item at each section's first position. Header rows take the view
 * type [SECTION_TYPE]; every other row is the wrapped adapter's, with its position and its view
 * type moved up by one.
 */
class SwitchSections(
    private val sectionLayoutRes: Int,
    private val titleViewId: Int,
    adapter: RecyclerView.Adapter<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val baseAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * A header titled [name], shown before the wrapped adapter's item at [index].
     */
    class SwitchSection(val index: Int, val name: CharSequence) {
        /** The section's row in the combined list, set when the sections are laid out. */
        var sectionedPosition: Int = 0
    }

    private class SectionViewHolder(view: View, titleViewId: Int) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(titleViewId)!!
    }

    private var sections = listOf<SwitchSection>()

    init {
        baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * Replaces the headers; each header sits before its first item, so it moves down by one row
     * for every header before it.
     */
    fun setSections(newSections: List<SwitchSection>) {
        sections = newSections.sortedBy { it.index }
        sections.forEachIndexed { index, section -> section.sectionedPosition = section.index + index }
        notifyDataSetChanged()
    }

    fun isSectionHeaderPosition(position: Int): Boolean = sections.any { it.sectionedPosition == position }

    /** The wrapped adapter's position for a row, or [RecyclerView.NO_POSITION] for a header. */
    fun sectionedPositionToPosition(sectionedPosition: Int): Int {
        if (isSectionHeaderPosition(sectionedPosition)) return RecyclerView.NO_POSITION
        return sectionedPosition - sections.count { it.sectionedPosition < sectionedPosition }
    }

    override fun getItemCount(): Int = baseAdapter.itemCount + sections.size

    override fun getItemViewType(position: Int): Int =
        if (isSectionHeaderPosition(position)) SECTION_TYPE
        else baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1

    override fun getItemId(position: Int): Long =
        if (isSectionHeaderPosition(position)) (Int.MAX_VALUE - sections.indexOfFirst { it.sectionedPosition == position }).toLong()
        else baseAdapter.getItemId(sectionedPositionToPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SECTION_TYPE) {
            SectionViewHolder(LayoutInflater.from(parent.context).inflate(sectionLayoutRes, parent, false), titleViewId)
        } else {
            baseAdapter.onCreateViewHolder(parent, viewType - 1)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            holder.title.text = sections.first { it.sectionedPosition == position }.name
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position))
        }
    }

    companion object {
        const val SECTION_TYPE = 0
    }
}
