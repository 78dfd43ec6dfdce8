/*
 * Keeps settings items grouped by section id, plus a section order, and shows them to a
 * RecyclerView as one flat list. Every change (putSection, removeSection, setSectionOrder) goes
 * through rebuild, which takes the old sections, applies the change, sorts and flattens the
 * entries again, and dispatches a DiffUtil result so only changed rows update. View types are
 * layout resource ids: onCreateViewHolder inflates the view type directly and pairs each layout
 * with a binding and holder. onBindViewHolder casts the holder by item type and also tells it the
 * row's index and its section's size.
 */
package app.recycler2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.obvilia.ActionCardHolder
import app.obvilia.BaseCardHolder
import app.obvilia.CameraViewHolder
import app.obvilia.CustomCardHolder
import app.obvilia.DescriptionCardHolder
import app.obvilia.DeviceOverviewHolder
import app.obvilia.DeviceStatusHolder
import app.obvilia.IconTextHolder
import app.obvilia.SignalStrengthViewHolder
import app.obvilia.SubtitleCardHolder
import app.obvilia.SummaryCardHolder
import app.obvilia.TextCardHolder
import app.obvilia.TroubleConditionViewHolder
import app.obvilia.VideoDeviceHolder
import app.resources2.LayoutIds
import app.ui.binding2.ActionCardBinding
import app.ui.binding2.CameraItemBinding2
import app.ui.binding2.CardBinding
import app.ui.binding2.CardItemBinding2
import app.ui.binding2.CardRowBinding
import app.ui.binding2.DateTimeCardBinding
import app.ui.binding2.DeviceStatusBinding
import app.ui.binding2.OpenableCardBinding
import app.ui.binding2.SignalHealthCardBinding
import app.ui.binding2.TitleCardBinding
import app.ui.binding2.TitleSubtitleCardBinding
import app.ui.binding2.VideoSettingsDevicesItemBinding
import kotlin.collections.Map.Entry

class SettingsAdapter : RecyclerView.Adapter<BaseCardHolder<*>>() {

    /**
     * Orders map entries by the index of their key in order; keys not in order get Int.MAX_VALUE
     * and sort after all listed ones, keeping their map order because sortedWith is stable.
     */
    class SectionOrderComparator<T>(private val order: List<String>) : kotlin.Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The casts assume each element is a Map.Entry with a String key; anything else throws
            // ClassCastException.
            val key1 = (o1 as Entry<*, *>).key as String
            // Example: with order ["a", "b"], key "b" gives 1 and key "c" gives -1, which becomes
            // Int.MAX_VALUE.
            val idx1 = order.indexOf(key1).takeIf { it != -1 } ?: Int.MAX_VALUE

            val key2 = (o2 as Entry<*, *>).key as String
            val idx2 = order.indexOf(key2).takeIf { it != -1 } ?: Int.MAX_VALUE

            // compareTo is used instead of subtraction, which could overflow when one index is
            // Int.MAX_VALUE.
            return idx1.compareTo(idx2)
        }
    }

    companion object {
        /**
         * Layout ids are used as view type ids, and onCreateViewHolder inflates the view type as a
         * layout, so every view type must be an inflatable layout resource.
         */
        private val headerViewType = LayoutIds.video_settings_section_item_header
        private val linkViewType = LayoutIds.video_settings_section_item_link
        private val simpleViewType = LayoutIds.video_settings_section_item_simple
        private val buttonViewType = LayoutIds.video_settings_section_item_button
        private val devicesViewType = LayoutIds.video_settings_devices_item
        private val signalStrengthViewType = LayoutIds.video_settings_signal_strength_card
        private val deviceStatusViewType = LayoutIds.video_settings_device_status_card
        private val batteryStatusViewType = LayoutIds.video_settings_battery_status
        private val deviceDetailsViewType = LayoutIds.video_settings_device_details_card
        private val deviceOverviewStatusViewType = LayoutIds.video_settings_device_overview_device_status_card
        private val deviceOverviewSignalViewType = LayoutIds.video_settings_device_overview_signal_strength_card
        private val historyViewType = LayoutIds.video_settings_section_item_history
    }

    //Map of data for overall settings page, organized by section
    private val _itemsBySection: MutableMap<String, List<SettingsItem>> = mutableMapOf()

    //Order of sections on this page
    private var _sectionOrder: List<String> = emptyList()

    //Sorted list of the section data into a format the recycler view would like to see
    private var _items: List<SettingsItem> = emptyList()

    //Sections of the current list, keyed by section id
    private var sectionsById: Map<String, VideoSettingsSection> = emptyMap()

    /**
     * Reads the map that rebuild replaces on each change; returns null for an id that has no
     * section now.
     */
    fun findSection(sectionId: String): VideoSettingsSection? {
        return sectionsById[sectionId]
    }

    fun sectionForPosition(position: Int): VideoSettingsSection? {
        // Linear scan of the current sections; returns null for a position outside every range.
        return sectionsById.values.firstOrNull { position in it.startIdx..it.endIdx }
    }

    /**
     * Indexes the flat list directly, so a position outside 0 until itemCount throws.
     */
    fun getItem(position: Int): SettingsItem = _items[position]

    private fun sortedEntries(
        sections: Map<String, List<SettingsItem>>,
        order: List<String>
    ): List<Entry<String, List<SettingsItem>>> {
        return sections.entries.sortedWith(SectionOrderComparator(order))
    }

    private fun flattenItems(sections: List<Entry<String, List<SettingsItem>>>): List<SettingsItem> {
        // Flattening keeps the sorted section order, so each section's startIdx..endIdx matches
        // the indices of its items here.
        return sections.flatMap { it.value }
    }

    private fun buildSections(sections: List<Entry<String, List<SettingsItem>>>): List<VideoSettingsSection> {
        return sections.fold(emptyList<VideoSettingsSection>()) { acc, cur ->
            val startIdx = acc.lastOrNull()?.endIdx?.plus(1) ?: 0
            val section = VideoSettingsSection(cur.key, cur.value, startIdx)
            acc + section
        }
    }

    /**
     * Old sections are computed again from the current map and order before the change is applied,
     * so they describe exactly what the adapter was showing.
     */
    private fun rebuild(update: () -> Unit) {

        //The first thing I do is build sections based on the current state
        val oldSections = buildSections(sortedEntries(_itemsBySection, _sectionOrder))

        // Captured before the update because _items is replaced below.
        val oldItems = _items

        //There are two types of updates:
        // 1) reorder sections by updating section order
        // 2) update the items in a section
        // In both cases, switch over the state being modified
        update.invoke()

        val newSectionedItems = sortedEntries(_itemsBySection, _sectionOrder)
        val newSections = buildSections(newSectionedItems)
        val newItems = flattenItems(newSectionedItems)

        val diffCallback = SectionDiffCallback(
            oldSections = oldSections,
            oldItems = oldItems,
            newSections = newSections,
            newItems = newItems,
            itemCallback = DiffCallback()
        )

        // New state is stored before dispatching, so getItemCount and onBindViewHolder already see
        // the new list when the notifications reach the RecyclerView.
        sectionsById = newSections.associateBy { it.sectionId }
        _items = newItems
        // The diff is computed on the calling thread, using the section-aware callback built
        // above.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }

    /**
     * The lambda runs against the live map inside rebuild, so the change is diffed against the
     * state it replaced.
     */
    private fun updateItemsBySection(update: MutableMap<String, List<SettingsItem>>.() -> Unit) {
        rebuild {
            _itemsBySection.update()
        }
    }

    private fun updateOrder(newOrder: List<String>) {
        rebuild {
            _sectionOrder = newOrder
        }
    }

    /**
     * Ids left out of the list are not removed; their sections sort after the listed ones.
     */
    fun setSectionOrder(sectionIds: List<String>) {
        return updateOrder(sectionIds)
    }

    fun removeSection(sectionId: String) {
        updateItemsBySection {
            // Removing an id that is not present leaves the map unchanged, and the diff then
            // reports no change.
            remove(sectionId)
        }
    }

    fun putSection(sectionId: String, items: List<SettingsItem>) {
        updateItemsBySection {
            // An existing id has its items replaced; a new id is added at the end of the map's
            // order.
            put(sectionId, items)
        }
    }

    override fun getItemCount(): Int = _items.size

    override fun getItemViewType(position: Int): Int {
        // Custom items use their own layout id as view type; they only get a CustomCardHolder when
        // that id differs from every built-in layout id.
        return when (val item = _items[position]) {
            is SettingsItem.Header -> headerViewType
            is SettingsItem.Link -> linkViewType
            is SettingsItem.Simple -> simpleViewType
            is SettingsItem.Button -> buttonViewType
            is SettingsItem.Device -> devicesViewType
            is SettingsItem.SignalStrength -> signalStrengthViewType
            is SettingsItem.DeviceStatus -> deviceStatusViewType
            is SettingsItem.BatteryStatus -> batteryStatusViewType
            is SettingsItem.DeviceDetails -> deviceDetailsViewType
            is SettingsItem.DeviceOverviewDeviceStatus -> deviceOverviewStatusViewType
            is SettingsItem.DeviceOverviewSignalStrength -> deviceOverviewSignalViewType
            is SettingsItem.History -> historyViewType
            is SettingsItem.Custom -> item.layoutResId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params; the RecyclerView adds it itself.
        val view = inflater.inflate(viewType, parent, false)
        return when {
            viewType == headerViewType -> {
                val binding = ActionCardBinding.bind(view)
                ActionCardHolder(binding)
            }

            viewType == linkViewType -> {
                val binding = OpenableCardBinding.bind(view)
                SubtitleCardHolder(binding)
            }

            viewType == simpleViewType -> {
                val binding = TitleSubtitleCardBinding.bind(view)
                DescriptionCardHolder(binding)
            }

            viewType == buttonViewType -> {
                val binding = TitleCardBinding.bind(view)
                TextCardHolder(binding)
            }

            viewType == devicesViewType -> {
                val binding = VideoSettingsDevicesItemBinding.bind(view)
                VideoDeviceHolder(binding)
            }

            viewType == signalStrengthViewType -> {
                val binding = SignalHealthCardBinding.bind(view)
                SignalStrengthViewHolder(binding)
            }

            viewType == deviceStatusViewType -> {
                val binding = DeviceStatusBinding.bind(view)
                DeviceStatusHolder(binding)
            }

            viewType == batteryStatusViewType -> {
                val binding = CardRowBinding.bind(view)
                TroubleConditionViewHolder(binding)
            }

            viewType == deviceDetailsViewType -> {
                val binding = CameraItemBinding2.bind(view)
                CameraViewHolder(binding)
            }

            viewType == deviceOverviewStatusViewType -> {
                val binding = CardBinding.bind(view)
                SummaryCardHolder(binding)
            }

            viewType == deviceOverviewSignalViewType -> {
                val binding = CardItemBinding2.bind(view)
                DeviceOverviewHolder(binding)
            }

            viewType == historyViewType -> {
                val binding = DateTimeCardBinding.bind(view)
                IconTextHolder(binding)
            }

            else -> CustomCardHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseCardHolder<*>, position: Int) {
        // Each cast relies on getItemViewType and onCreateViewHolder pairing this item type with
        // this holder; a mismatch throws ClassCastException.
        when (val item = _items[position]) {
            is SettingsItem.Header -> (holder as ActionCardHolder).bind(item)
            is SettingsItem.Link -> (holder as SubtitleCardHolder).bind(item)
            is SettingsItem.Simple -> (holder as DescriptionCardHolder).bind(item)
            is SettingsItem.Button -> (holder as TextCardHolder).bind(item)
            is SettingsItem.Device -> (holder as VideoDeviceHolder).bind(item)
            is SettingsItem.SignalStrength -> (holder as SignalStrengthViewHolder).bind(item)
            is SettingsItem.DeviceStatus -> (holder as DeviceStatusHolder).bind(item)
            is SettingsItem.BatteryStatus -> (holder as TroubleConditionViewHolder).bind(item)
            is SettingsItem.DeviceDetails -> (holder as CameraViewHolder).bind(item)
            is SettingsItem.DeviceOverviewDeviceStatus -> (holder as SummaryCardHolder).bind(item)
            is SettingsItem.DeviceOverviewSignalStrength -> (holder as DeviceOverviewHolder).bind(item)
            is SettingsItem.History -> (holder as IconTextHolder).bind(item)
            is SettingsItem.Custom -> (holder as CustomCardHolder).bind(item)
        }

        // Example: a section starting at 4 with 3 items gives position 5 a positionInSection of 1
        // and a size of 3; rows outside every section get no position binding.
        val section = sectionForPosition(position)
        if (section != null) {
            val positionInSection = position - section.startIdx
            val sizeOfSection = section.items.size
            holder.bindPosition(positionInSection, sizeOfSection)
        }
    }

}
