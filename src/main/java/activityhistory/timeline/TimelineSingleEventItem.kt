/*
 * Shows one event history entry as a card row in the timeline. The item carries the event, its
 * thumbnail, shared view parameters and the unit's time zone. On bind it hands itself to its view
 * holder, which formats the event time in that zone and fills the card through bindEventCard. On
 * unbind the holder asks the inline video clip helper from the view parameters to dismiss this
 * row's event, then drops its item reference, so each bind of a recycled holder should be matched
 * by an unbind.
 */
package activityhistory.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline2.bindEventCard
import activityhistory2.TimelineEventViewParams
import app.eventhistory.model.EventHistoryItemPresentable
import app.image.ImageUrl
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds
import app.zalnoza.thumbnail.TimeFormatter
import app.ui.binding2.CardItemBinding
import java.util.TimeZone

/**
 * A timeline item composed of a single event row.
 */
class TimelineSingleEventItem(
    val eventHistoryItem: EventHistoryItemPresentable,
    val thumbnailUrl: ImageUrl?,
    val viewParams: TimelineEventViewParams,
    private val unitTimeZone: TimeZone
) : AbstractFlexibleItem<TimelineSingleEventItem.SingleEventViewHolder>() {
    override fun getLayoutRes(): Int =
        LayoutIds.timeline_single_event_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): SingleEventViewHolder = SingleEventViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SingleEventViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder gets nothing bound; the time zone is passed per bind rather than kept in
        // the holder.
        holder?.bindItem(this, unitTimeZone)
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SingleEventViewHolder?,
        position: Int
    ) {
        // The superclass unbind runs first; the holder's own cleanup then still has its item,
        // because unbind reads it before clearing it.
        super.unbindViewHolder(adapter, holder, position)
        holder?.unbind()
    }

    /**
     * Equality uses only the event id, so two items for the same event with different thumbnails
     * or view parameters count as the same adapter item.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineSingleEventItem &&
            eventHistoryItem.eventId == other.eventHistoryItem.eventId
    }

    /**
     * The hash comes from the event id alone, matching equals.
     */
    override fun hashCode(): Int = eventHistoryItem.eventId.hashCode()

    class SingleEventViewHolder(
        private var view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ) : FlexibleViewHolder(view, adapter) {
        // The item from the most recent bind; it is null before the first bind and after unbind,
        // and then unbind skips the helper call.
        private var adapterItem: TimelineSingleEventItem? = null
        private var binding = CardItemBinding.bind(view)

        fun unbind() {
            // Passes the card's single-event view and the position at unbind time, so the helper
            // can match the dismissal to this row.
            adapterItem?.viewParams?.inlineVideoClipHelper?.dismissEvent(
                binding.singleEvent,
                absoluteAdapterPosition
            )
            adapterItem = null
        }

        fun bindItem(adapterItem: TimelineSingleEventItem, unitTimeZone: TimeZone) {
            this.adapterItem = adapterItem
            adapterItem?.let {
                val context = view.context

                // The time is formatted in the unit's time zone passed to bind, not in the
                // device's zone.
                val eventTimeZoneString = TimeFormatter.formatTimeInZone(
                    context = context,
                    time = it.eventHistoryItem.eventDate.time,
                    timeZone = unitTimeZone
                )

                // The absolute adapter position is read at bind time and passed with the formatted
                // time so the card knows which row it fills.
                binding.bindEventCard(
                    item = it.eventHistoryItem,
                    thumbnailUrl = it.thumbnailUrl,
                    viewParams = it.viewParams,
                    adapterPosition = absoluteAdapterPosition,
                    formattedTime = eventTimeZoneString
                )
            }
        }
    }
}
