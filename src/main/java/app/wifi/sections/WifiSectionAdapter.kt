/*
 * Shows a Wi-Fi selection list built from named sections, each holding a list of items. Callers
 * replace or remove a whole section by id. Every change sorts the sections into a fixed order,
 * flattens their items into one list, gives each section a start index, and dispatches a DiffUtil
 * result built from the old and new layouts. View types are layout resource ids, so the view type
 * passed to onCreateViewHolder is inflated directly. Binding also gives each holder its position
 * within its section so it can set its corners and dividers.
 */
package app.wifi.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ButtonCardBinding2
import app.ui.binding2.InfoCardBinding
import app.ui.binding2.LoadingCardBinding
import app.ui.binding2.WifiNetworkInfoMessageBinding
import app.ui.binding2.WifiNetworkItemBinding
import app.ui.binding2.WifiNetworkItemBinding2
import app.wifi.provision.SelectWifiNetworkSection
import app.wifi.provision.WifiNetworkSectionItem
import app.resources2.LayoutIds
import ui.cards.holder.ActionCardViewHolder
import ui.cards.holder.BaseCardViewHolder
import ui.cards.holder.DividerCardViewHolder
import ui.cards.holder.InfoCardViewHolder
import ui.cards.holder.LoadingCardViewHolder
import ui.cards.holder.TextCardViewHolder
import ui.cards.holder.WifiNetworkViewHolder

internal class WifiSectionAdapter : RecyclerView.Adapter<BaseCardViewHolder<*>>() {
    internal companion object {
        /**
         * Each constant is a layout resource id, used both as the view type and as the layout to
         * inflate.
         */
        private val HEADER_VIEW_TYPE = LayoutIds.select_wifi_network_section_item_header
        private val BUTTON_VIEW_TYPE = LayoutIds.select_wifi_network_section_item_button
        private val LIST_ITEM_VIEW_TYPE = LayoutIds.select_wifi_network_section_list_item
        private val INFORMATION_VIEW_TYPE = LayoutIds.select_wifi_network_section_item_information
        private val INFO_MESSAGE_VIEW_TYPE = LayoutIds.select_wifi_network_section_item_info_message
        private val INCOMPATIBLE_VIEW_TYPE = LayoutIds.select_wifi_network_section_incompatible_list_item
    }

    /**
     * Flattened rows in section order, replaced only in applyUpdate together with sectionsById so
     * positions and section ranges stay in step.
     */
    private var items: List<WifiNetworkSectionItem> = emptyList()
    private var sectionsById: Map<String, SelectWifiNetworkSection> = emptyMap()
    /**
     * Source of truth for the content, keyed by section id; the two fields above are derived from
     * it.
     */
    private val itemsBySection = mutableMapOf<String, List<WifiNetworkSectionItem>>()

    // This defines the order of the sections
    private val sectionOrder = listOf(
        "SECTION_INFORMATION",
        "SECTION_STORED_WIFI_NETWORKS",
        "SECTION_SCAN_WIFI_NETWORKS",
        "SECTION_INCOMPATIBLE_WIFI_NETWORKS",
        "SECTION_MANUAL_SCREEN_BUTTON"
    )

    /**
     * Linear search over the current sections; returns null for a position no range covers.
     */
    fun sectionAt(position: Int): SelectWifiNetworkSection? {
        return sectionsById.values.firstOrNull { section ->
            position in section.startIdx..section.endIdx
        }
    }

    private fun itemAt(position: Int): WifiNetworkSectionItem {
        return items[position]
    }

    /**
     * Replaces the whole section; an empty list keeps the id with no rows.
     */
    fun setSectionItems(sectionId: String, items: List<WifiNetworkSectionItem>) {
        updateSections { map -> map[sectionId] = items }
    }

    /**
     * Removing an id that is not present still recomputes and dispatches an empty diff.
     */
    fun removeSection(sectionId: String) {
        updateSections { map -> map.remove(sectionId) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so a new item subtype must be added here before the code
        // compiles.
        return when (itemAt(position)) {
            is WifiNetworkSectionItem.Header -> HEADER_VIEW_TYPE
            is WifiNetworkSectionItem.Button -> BUTTON_VIEW_TYPE
            is WifiNetworkSectionItem.WifiNetworkItem -> LIST_ITEM_VIEW_TYPE
            is WifiNetworkSectionItem.Information -> INFORMATION_VIEW_TYPE
            is WifiNetworkSectionItem.InlineAlert -> INFO_MESSAGE_VIEW_TYPE
            is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> INCOMPATIBLE_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = inflater.inflate(viewType, parent, false)

        val holder = when (viewType) {
            HEADER_VIEW_TYPE -> {
                val binding = InfoCardBinding.bind(view)
                InfoCardViewHolder(binding)
            }
            BUTTON_VIEW_TYPE -> {
                val binding = ButtonCardBinding2.bind(view)
                ActionCardViewHolder(binding)
            }
            LIST_ITEM_VIEW_TYPE -> {
                val binding = WifiNetworkItemBinding2.bind(view)
                WifiNetworkViewHolder(binding)
            }
            INFORMATION_VIEW_TYPE -> {
                val binding = LoadingCardBinding.bind(view)
                LoadingCardViewHolder(binding)
            }
            INFO_MESSAGE_VIEW_TYPE -> {
                val binding = WifiNetworkInfoMessageBinding.bind(view)
                TextCardViewHolder(binding)
            }
            INCOMPATIBLE_VIEW_TYPE -> {
                val binding = WifiNetworkItemBinding.bind(view)
                DividerCardViewHolder(binding)
            }
            else -> {
                val binding = WifiNetworkItemBinding2.bind(view)
                WifiNetworkViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseCardViewHolder<*>, position: Int) {
        val item = itemAt(position)
        // Each cast relies on onCreateViewHolder having made the holder type paired with this
        // item's view type.
        when (item) {
            is WifiNetworkSectionItem.Header -> (holder as InfoCardViewHolder).bind(item)
            is WifiNetworkSectionItem.Button -> (holder as ActionCardViewHolder).bind(item)
            is WifiNetworkSectionItem.WifiNetworkItem -> (holder as WifiNetworkViewHolder).bind(item)
            is WifiNetworkSectionItem.Information -> (holder as LoadingCardViewHolder).bind(item)
            is WifiNetworkSectionItem.InlineAlert -> (holder as TextCardViewHolder).bind(item)
            is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> (holder as DividerCardViewHolder).bind(item)
        }

        // Example: a section starting at 5 with 3 items binds position 6 as index 1 of 3, a middle
        // row.
        sectionAt(position)?.let { section ->
            val positionInSection = position - section.startIdx
            val itemCountInSection = section.items.size

            holder.updateCorners(positionInSection, itemCountInSection)
            // Only these two holder types draw dividers.
            when (holder) {
                is WifiNetworkViewHolder -> holder.updateDividerVisibility(positionInSection, itemCountInSection)
                is DividerCardViewHolder -> holder.updateDividerVisibility(positionInSection, itemCountInSection)
            }
        }
    }

    private fun updateSections(update: (MutableMap<String, List<WifiNetworkSectionItem>>) -> Unit) {
        // Running the mutation inside applyUpdate lets the old layout be captured before the map
        // changes.
        applyUpdate {
            update(itemsBySection)
        }
    }

    private fun applyUpdate(update: () -> Unit) {
        // The old layout is rebuilt from the map before update() runs. It matches this.items
        // because both come from the same map state.
        val oldSections = itemsBySection.sectionsFromItems(sectionOrder).buildSections()
        update()
        val sections = itemsBySection.sectionsFromItems(sectionOrder)
        val sectionsToInsert = sections.buildSections()
        val newItems = sections.flattenItems()
        val diffutilCallback = SectionDiffCallback(
            oldSections = oldSections,
            oldItems = this.items,
            newSections = sectionsToInsert,
            newItems = newItems,
            itemCallback = ItemDiffCallback()
        )

        // Fields are reassigned before dispatching because dispatchUpdatesTo triggers notify calls
        // that may read getItemCount and bind rows.
        sectionsById = sectionsToInsert.map { section -> section.sectionId to section }.toMap()
        items = newItems
        // The diff is computed synchronously on the calling thread.
        DiffUtil.calculateDiff(diffutilCallback).dispatchUpdatesTo(this)
    }

    private fun Map<String, List<WifiNetworkSectionItem>>.sectionsFromItems(
        order: List<String>
    ): List<Map.Entry<String, List<WifiNetworkSectionItem>>> {
        // sortedWith is stable and mutableMapOf keeps insertion order, so ids missing from the
        // order list keep the order they were first added.
        return entries.sortedWith(SectionOrderComparator(order))
    }

    private fun List<Map.Entry<String, List<WifiNetworkSectionItem>>>.flattenItems(): List<WifiNetworkSectionItem> {
        val newItems = mutableListOf<WifiNetworkSectionItem>()
        // Concatenates in the same sorted order that buildSections walks, so each section's range
        // indexes into this list.
        for (section in this) {
            newItems.addAll(section.value)
        }
        return newItems
    }

    // Each section starts right after the end of the previous one
    private fun List<Map.Entry<String, List<WifiNetworkSectionItem>>>.buildSections(): List<SelectWifiNetworkSection> =
        asIterable().fold(mutableListOf<SelectWifiNetworkSection>()) { acc, section ->
            val startInclusive = acc.lastOrNull()?.endIdx?.plus(1) ?: 0
            // If the previous section ends at 3, this one starts at 4; the first section starts at
            // 0.
            acc.add(
                SelectWifiNetworkSection(
                    items = section.value,
                    sectionId = section.key,
                    startIdx = startInclusive
                )
            )
            acc
        }

    // Sections that are not in the order list are sorted last
    class SectionOrderComparator<T>(private val order: List<String>) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // Callers pass map entries with String keys; any other T would fail this cast.
            val aId = (a as Map.Entry<String, *>).key
            val bId = (b as Map.Entry<String, *>).key
            // An id missing from the list gets Int.MAX_VALUE. Two such ids compare equal and keep
            // their relative order, while a listed id at index 2 sorts before either.
            val aPos = order.indexOf(aId).takeIf { it != -1 } ?: Int.MAX_VALUE
            val bPos = order.indexOf(bId).takeIf { it != -1 } ?: Int.MAX_VALUE
            return aPos.compareTo(bPos)
        }
    }
}
