/*
 * Keeps item lists per section id plus a preferred section order, and shows them as one flat
 * RecyclerView list. Every public change goes through dispatchUpdate, which rebuilds the old
 * sections, applies the change, builds sorted sections and the flat list, swaps them in and
 * dispatches a DiffUtil result. Binding maps a flat position back to its section, so holders learn
 * their index within the section and the section size. View types are layout ids: text and action
 * cards use two fixed layouts, custom items their own viewType.
 */
package app.section.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ActionCardBinding2
import app.ui.binding2.ButtonCardBinding
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem
import ui.cardlist.ActionCardHolder
import ui.cardlist.BaseCardHolder
import ui.cardlist.CallbackCardHolder
import ui.cardlist.TextCardHolder

abstract class SectionalRecyclerAdapter(
    private val diffCallback: SectionItemCallback,
) : RecyclerView.Adapter<BaseCardHolder<*>>() {
    companion object {
        /**
         * These view types double as layout ids, since onCreateViewHolder2 inflates the viewType
         * directly.
         */
        private val HEADER_VIEW_TYPE = app.resources2.LayoutIds.sectional_recycler_header
        private val BUTTON_VIEW_TYPE = app.resources2.LayoutIds.sectional_recycler_button
    }

    /**
     * Rebuilt on each update from the new sections and read only for position lookup.
     */
    private var sectionsById: Map<String, SectionData> = emptyMap()

    /**
     * Source of the shown data; it is changed only inside dispatchUpdate, through updateSections.
     */
    private val itemsBySection: MutableMap<String, List<SectionItem>>
        = mutableMapOf<String, List<SectionItem>>()
    private var sectionOrder: List<String>
       = listOf<String>()

    /**
     * Flat list now shown; it and sectionsById are replaced together before the diff is
     * dispatched, so they stay in step.
     */
    private var items: List<SectionItem>
        = emptyList()

    // Sections listed in the order come first; unlisted sections go last
    private fun sortSections(
        map: Map<String, List<SectionItem>>,
        order: List<String>
    ): List<Map.Entry<String, List<SectionItem>>> {
        class SectionOrderComparator(
            private val order: List<String>
        ) : Comparator<Map.Entry<String, List<SectionItem>>> {
            override fun compare(
                o1: Map.Entry<String, List<SectionItem>>,
                o2: Map.Entry<String, List<SectionItem>>
            ): Int {
                // With order [b, a], b gets 0, a gets 1 and an unlisted c gets Int.MAX_VALUE, so c
                // sorts last; sortedWith is stable, so unlisted sections keep the map's insertion
                // order.
                val a = order.indexOf(o1.key).takeIf { it != -1 } ?: Int.MAX_VALUE
                val b = order.indexOf(o2.key).takeIf { it != -1 } ?: Int.MAX_VALUE
                return a.compareTo(b)
            }
        }

        val list = map.entries.sortedWith(SectionOrderComparator(order))
        return list
    }

    private fun flattenItems(
        entries: List<Map.Entry<String, List<SectionItem>>>
    ): List<SectionItem> {
        val list = mutableListOf<SectionItem>()
            entries.forEach {
            list.addAll(it.value)
        }

        return list
    }

    private fun buildSections(
        entries: List<Map.Entry<String, List<SectionItem>>>
    ): List<SectionData> {
        var list = listOf<SectionData>()

        entries.forEach {
            // Each section starts one past the previous end; sizes 2, 0 and 3 give ranges 0..1,
            // 2..1 and 2..4, so an empty section takes no index.
            val startIndex = list.lastOrNull()?.let { it.endIndex + 1 } ?: 0
            val newSection = SectionData(
                sectionId = it.key,
                items = it.value,
                startIdx = startIndex,
            )
            list += newSection
        }

        return list
    }

    private fun updateSections(
        update: MutableMap<String, List<SectionItem>>.() -> Unit
    ) = dispatchUpdate { update(itemsBySection) }

    private fun updateOrder(newOrder: List<String>) = dispatchUpdate { sectionOrder = newOrder }

    private fun dispatchUpdate(update: () -> Unit) {
        // The old sections are rebuilt from the current state before the update, so they line up
        // with this.items, which was flattened from that same state last time.
        val old = buildSections(sortSections(itemsBySection, sectionOrder))
        update()
        val newSorted = sortSections(itemsBySection, sectionOrder)
        val newSections = buildSections(newSorted)
        val newItems = flattenItems(newSorted)

        val diff = app.section.recycler.SectionDiffCallback(old,this.items, newSections, newItems, diffCallback)

        // State is swapped before dispatch because dispatchUpdatesTo sends notify calls that may
        // read getItemCount and getItem.
        sectionsById = newSections.associateBy { it.sectionId }
        this.items = newItems

        DiffUtil.calculateDiff(diff)
            .dispatchUpdatesTo(this)
    }

    /**
     * Empty sections never match, since their range is empty.
     */
    fun sectionForPosition(position: Int): SectionData? =
        sectionsById.values.firstOrNull { position in (it.startIndex..it.endIndex) }

    protected fun getItem(position: Int): SectionItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: BaseCardHolder<*>, position: Int) {
        getItem(position).let {
            when (it) {
                is SectionItem.CardActionItem -> (holder as ActionCardHolder).bindItem(it)
                is SectionItem.CardTextItem -> (holder as TextCardHolder).bindItem(it)
                is SectionItem.Custom -> (holder as CallbackCardHolder).bindItem(it)
            }
        }

        // Passes the index within the section and the section size; position 5 in section 4..6
        // gives index 1 of 3.
        sectionForPosition(position)?.let {
            holder.bindPosition(position - it.startIndex, it.items.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardHolder<*> =
        onCreateViewHolder2(parent, viewType)

    open fun onCreateViewHolder2(parent: ViewGroup, viewType: Int): BaseCardHolder<*> {
        // The viewType is inflated as a layout resource.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when(viewType) {
            HEADER_VIEW_TYPE -> ActionCardHolder(ActionCardBinding2.bind(v))
            // Any other view type gets a generic holder over the inflated view.
            BUTTON_VIEW_TYPE -> TextCardHolder(ButtonCardBinding.bind(v))
            else -> CallbackCardHolder(v)
        }
    }

    /**
     * Removing an id that is absent still runs a diff, which finds no change.
     */
    fun removeSection(sectionId: String) =
        updateSections { remove(sectionId) }

    fun setSectionOrder(sectionIds: List<String>) =
        updateOrder(sectionIds)

    fun setSection(sectionId: String, items: List<SectionItem>) =
        updateSections { put(sectionId, items) }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // Any other item is cast to Custom and throws if it is not one.
        return when (item) {
            is SectionItem.CardTextItem -> BUTTON_VIEW_TYPE
            is SectionItem.CardActionItem -> HEADER_VIEW_TYPE
            else -> (item as SectionItem.Custom).viewType
        }
    }
}
