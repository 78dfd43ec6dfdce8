/*
 * Shows event history items in a RecyclerView. AsyncListDiffer computes changes between submitted
 * lists off the main thread, so only changed rows are rebound. On bind, each item's thumbnail URL
 * is built from the customer id, the system group store and a lazily created EventFilter. The item
 * is then handed to AlarmEventViewHolder along with the shared view params. getItem and
 * getItemCount both read the differ's current list, so positions refer to the last list the differ
 * has applied.
 */
package ui.alarm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline2.buildThumbnailUrl
import activityhistory2.TimelineEventViewParams
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.irrigation.actions.EventFilter
import app.ui.binding2.RecentEventItemBinding
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

/**
 * The adapter responsible for managing a list of history events.
 */
class EventHistoryAdapter(
    private val viewParams: TimelineEventViewParams,
    private val alarmApplication: AlarmAppContract,
    private val msaManager: SystemGroupStore
) :
    RecyclerView.Adapter<AlarmEventViewHolder>() {

    /**
     * The EventFilter is created on first bind and reused for every later row.
     */
    private val locationUtilsLazy = lazy { createLocationUtils() }
    private val locationUtils: EventFilter
        get() = locationUtilsLazy.value

    private val diffCallback = EventHistoryDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): EventHistoryItem {
        return differ.currentList[position]
    }

    override fun onBindViewHolder(holder: AlarmEventViewHolder, position: Int) {
        val eventHistoryItem = getItem(position)
        val eventThumbnailUrl = eventHistoryItem.buildThumbnailUrl(alarmApplication.customerId, msaManager, locationUtils)
        holder.bind(eventHistoryItem, eventThumbnailUrl, viewParams)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmEventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecentEventItemBinding.inflate(inflater, parent, false)
        return AlarmEventViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The previous list stays current until the background diff finishes. The differ then
     * dispatches the updates to this adapter.
     */
    fun submitList(items: List<EventHistoryItem>) {
        differ.submitList(items)
    }

    private fun createLocationUtils(): EventFilter {
        return EventFilter()
    }

    class EventHistoryDiffCallback : DiffUtil.ItemCallback<EventHistoryItem>() {
        override fun areContentsTheSame(
            oldItem: EventHistoryItem,
            newItem: EventHistoryItem
        ): Boolean {
            // Relies on EventHistoryItem equality, so any changed field rebinds a row already
            // matched by eventId.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: EventHistoryItem, newItem: EventHistoryItem): Boolean {
            // Identity is eventId alone, so an item whose other fields change is updated in place
            // rather than removed and reinserted.
            return oldItem.eventId == newItem.eventId
        }
    }
}
