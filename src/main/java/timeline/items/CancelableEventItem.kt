/*
 * Represents one cancelable timeline event as a flexible adapter row that shows a single event's
 * card plus an optional secondary time, and asks the thumbnail presenter to show that event when
 * the row is tapped. The adapter calls createViewHolder to build the holder, then bindViewHolder
 * to fill it; unbindViewHolder undoes the position tracking. Rows compare equal by event id, so a
 * rebuilt item for the same event matches the old one.
 */
package timeline.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TimelineEventBinding
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import eu.davidea.flexibleadapter.FlexibleAdapter
import activityhistory.presenter.EventThumbnailView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds
import app.activityhistory.timeline2.bindActionSheetItem

class CancelableEventItem(
    val systemGroupEventHistoryItem: SystemGroupEventHistoryItemPresentable,
    private val timelinePresenter: EventThumbnailView?
) : AbstractFlexibleItem<CancelableEventItem.CancelableEventViewHolder>() {

    /**
     * Holds the adapter position from the latest bind, or null once the holder is unbound; only
     * this class can change it.
     */
    var lastPosition: Int? = null
        private set

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: CancelableEventViewHolder,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // Cleared after the base unbind so a stale position is not reported for a recycled row.
        lastPosition = null
    }

    companion object {
        /**
         * A null presenter makes the tap do nothing; the event is passed with a null second
         * argument, and the clicked view is not used.
         */
        private fun onCancelClick(item: CancelableEventItem, v: View) {
            item.timelinePresenter?.showEventThumbnail(item.systemGroupEventHistoryItem, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only the event id is compared, so two items wrapping different objects for the same
        // event count as equal.
        return other is CancelableEventItem && systemGroupEventHistoryItem.eventId == other.systemGroupEventHistoryItem.eventId
    }

    override fun hashCode(): Int {
        return systemGroupEventHistoryItem.eventId.hashCode()
    }


    override fun getLayoutRes(): Int {
        return LayoutIds.timeline_cancelable_event_item
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: CancelableEventViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        lastPosition = position
        holder?.bindItem(this)
        // The listener is set again on every bind, so a reused view always acts on the item bound
        // last.
        holder?.itemView?.setOnClickListener { onCancelClick(this, it) }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): CancelableEventViewHolder {
        return CancelableEventViewHolder(view, adapter)
    }

    class CancelableEventViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : FlexibleViewHolder(view, adapter) {

        private var contentView = view
        private var binding: TimelineEventBinding = TimelineEventBinding.bind(view)

        private fun setSecondaryTime(secondaryTime: String?) {
            binding.content.timelineCancelableEventSecondaryTime.apply {
                // A null value clears the text and uses GONE rather than INVISIBLE, so the row
                // takes no space for it.
                if (secondaryTime != null) {
                    text = secondaryTime
                    visibility = View.VISIBLE
                } else {
                    text = ""
                    visibility = View.GONE
                }
            }
        }

        fun bindItem(item: CancelableEventItem) {
            binding.content.bindActionSheetItem(item.systemGroupEventHistoryItem, false, item.systemGroupEventHistoryItem.primaryDateParsed)
            setSecondaryTime(item.systemGroupEventHistoryItem.secondaryDateParsed)
        }
    }
}
