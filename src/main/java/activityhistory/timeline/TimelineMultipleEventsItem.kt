/*
 * Supplies a timeline row for a group of events. The row has two layouts: a collapsed card with
 * icons and up to four thumbnails, and an expanded list with one inflated card per event. The item
 * holds the group's data and a mutable isExpanded flag. bind shows one layout and fills only that
 * one. The other layout is filled on first demand when the user taps to expand or collapse. Each
 * toggle writes the new state back to the item and asks the adapter to redraw the row. The redraw
 * calls bind again, which resets the bound flags and rebuilds the visible layout from the item.
 */
package activityhistory.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline.TimelineViews
import app.activityhistory.timeline2.setDateRangeText
import app.eventhistory.model.EventHistoryItemPresentable
import app.image.ImageUrl
import app.resources2.LayoutIds
import app.zalnoza.thumbnail.TimeFormatter
import app.activityhistory.timeline2.bindEventCard
import app.ui.binding2.CardItemBinding
import app.ui.binding2.CollapsibleCardBinding
import activityhistory2.TimelineEventViewParams
import java.util.TimeZone

class TimelineMultipleEventsItem(
    val dates: EventGroupDates,
    val events: List<EventHistoryItemPresentable>,
    val thumbnailUrls: LinkedHashMap<Long, ImageUrl>?,
    var isExpanded: Boolean,
    val viewParams: TimelineEventViewParams,
    val unitTimeZone: TimeZone
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TimelineMultipleEventsItem.TimelineMultipleEventsViewHolder>() {

    /**
     * Equality uses only the dates and events. Thumbnails, view params, time zone and the
     * isExpanded flag are ignored, so a change to any of these alone does not make items unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineMultipleEventsItem &&
                dates == other.dates &&
                events == other.events
    }

    override fun hashCode(): Int {
        // This follows the usual 31-multiplier scheme over the same two fields that equals uses.
        return 31 * dates.hashCode() + events.hashCode()
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.timeline_multiple_events_item
    }

    override fun unbindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: TimelineMultipleEventsViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // recycle runs after the base unbind to release the expanded child bindings and drop the
        // item reference.
        holder?.recycle()
    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: TimelineMultipleEventsViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        // The position is kept on the holder. The expanded cards use absoluteAdapterPosition as
        // their parent position.
        holder?.bind(this, position)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): TimelineMultipleEventsViewHolder {
        return TimelineMultipleEventsViewHolder(view, adapter)
    }

    /**
     * Views for the thumbnails and names of a group of events.
     */
    class TimelineMultipleEventsViewHolder(
        private var rootView: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ) : eu.davidea.viewholders.FlexibleViewHolder(rootView, adapter) {

        private val binding = CollapsibleCardBinding.bind(rootView)
        private val binder = TimelineViews()
        private val thumbnailBindings = ArrayList<CardItemBinding>()
        /**
         * The collapsed card has exactly four thumbnail slots.
         */
        private val thumbnailViews = arrayOf(
            binding.collapsedView.timelineMultipleEventsThumbnail1,
            binding.collapsedView.timelineMultipleEventsThumbnail2,
            binding.collapsedView.timelineMultipleEventsThumbnail3,
            binding.collapsedView.timelineMultipleEventsThumbnail4
        )
        /**
         * The item is null after recycle. The click handlers then skip binding but still toggle
         * the layout.
         */
        private var item: TimelineMultipleEventsItem? = null
        private var adapterPosition: Int? = null
        /**
         * These flags record which layout holds current data; bind clears both, and each bind
         * method sets its own.
         */
        private var expandedBound = false
        private var collapsedBound = false

        init {
            binding.collapsedView.root.setOnClickListener { onRootClick(this, it) }
            binding.expandedView.collapseButton.setOnClickListener { onCollapseClick(this, it) }
        }

        /**
         * Opening fills the expanded list only if it was not already filled for the current item,
         * so repeated toggles skip re-inflating the cards.
         */
        private fun onRootClick(holder: TimelineMultipleEventsViewHolder, view: View) {
            if (!holder.expandedBound) {
                holder.item?.let { holder.bindExpanded(it) }
            }
            holder.setExpanded(true)
        }

        private fun onCollapseClick(holder: TimelineMultipleEventsViewHolder, view: View) {
            if (!holder.collapsedBound) {
                holder.item?.let { holder.bindCollapsed(it) }
            }
            holder.setExpanded(false)
        }

        /**
         * Writing isExpanded on the item lets the next bind restore the same layout.
         * notifyItemChanged is skipped when the holder has no position, for example while
         * detached.
         */
        private fun setExpanded(expand: Boolean) {
            item?.isExpanded = expand
            binder.setExpandedState(expand, binding)
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also { mAdapter.notifyItemChanged(it) }
        }

        /**
         * The contentDescription reads the start and end times and the event count, so screen
         * readers get a summary of the collapsed card.
         */
        private fun bindCollapsed(item: TimelineMultipleEventsItem) {
            val context = rootView.context
            binding.collapsedView.root.contentDescription = binder.formatEventSummary(
                context,
                TimeFormatter.formatTimeOfDate(context, item.dates.startDate, item.unitTimeZone),
                TimeFormatter.formatTimeOfDate(context, item.dates.endDate, item.unitTimeZone),
                item.events.size
            )
            val timeTextView = binding.collapsedView.header.multipleEventsTime
            setDateRangeText(context, timeTextView, item.dates, item.unitTimeZone)
            binder.bindEventIcons(binding, context, item.events)
            binder.bindThumbnails(
                context,
                binding,
                thumbnailViews,
                item.thumbnailUrls?.values,
                item.viewParams.presenter
            )
            collapsedBound = true
        }

        /**
         * The expanded time label gets the same summary as its contentDescription. The events are
         * then rebuilt as child cards.
         */
        private fun bindExpanded(item: TimelineMultipleEventsItem) {
            val timeTextView = binding.expandedView.time
            val context = rootView.context
            timeTextView.contentDescription = binder.formatEventSummary(
                context,
                TimeFormatter.formatTimeOfDate(context, item.dates.startDate, item.unitTimeZone),
                TimeFormatter.formatTimeOfDate(context, item.dates.endDate, item.unitTimeZone),
                item.events.size
            )
            setDateRangeText(context, timeTextView, item.dates, item.unitTimeZone)
            bindEvents(item.events, item.thumbnailUrls, item.viewParams, item.unitTimeZone)
            expandedBound = true
        }

        private fun bindEvents(
            events: List<EventHistoryItemPresentable>,
            thumbnailUrls: LinkedHashMap<Long, ImageUrl>?,
            viewParams: TimelineEventViewParams,
            timeZone: TimeZone
        ) {
            // Old child views and bindings are removed first; otherwise each re-expand would
            // append a second copy of the cards.
            val thumbnailContainer = binding.expandedView.listContainer
            thumbnailContainer.removeAllViews()
            binder.notifyAndClearExpandedViews(thumbnailBindings, viewParams, absoluteAdapterPosition)
            events.forEachIndexed { index, presentable ->
                val view = View.inflate(rootView.context, LayoutIds.timeline_single_event_item, null)
                val lpBinding = CardItemBinding.bind(view)
                // Thumbnails are looked up by event id, so an event without an entry gets a null
                // image URL.
                val imageUrl = thumbnailUrls?.get(presentable.eventId)
                val parentPosition = absoluteAdapterPosition
                val context = lpBinding.root.context
                lpBinding.bindEventCard(
                    presentable,
                    imageUrl,
                    viewParams,
                    parentPosition,
                    TimeFormatter.formatTimeInZone(context, presentable.eventDate.time, timeZone)
                )
                val lastIndex = events.lastIndex
                // Clip cards get their divider from a different sub-layout than single-event
                // cards, so the matching divider must be set. Only the last card hides its
                // divider: with 3 events, lastIndex is 2, so indices 0 and 1 show a divider and
                // index 2 does not.
                if (viewParams.isInVideoScreen && presentable.isBraleRio && imageUrl != null) {
                    lpBinding.clipContent.dividerBottom.visibility =
                            if (index >= lastIndex) View.GONE else View.VISIBLE
                } else {
                    lpBinding.singleEvent.dividerBottom.visibility =
                            if (index >= lastIndex) View.GONE else View.VISIBLE
                }
                // Kept bindings let notifyAndClearExpandedViews release the cards on the next
                // rebuild or on recycle.
                thumbnailBindings.add(lpBinding)
                thumbnailContainer.addView(view, index)
            }
        }

        fun recycle() {
            binder.notifyAndClearExpandedViews(thumbnailBindings, item?.viewParams, absoluteAdapterPosition)
            item = null
        }

        /**
         * Both bound flags are cleared because the holder may be showing a different item. Only
         * the layout that matches isExpanded is filled now.
         */
        fun bind(item: TimelineMultipleEventsItem, adapterPosition: Int) {
            this.item = item
            this.adapterPosition = adapterPosition
            expandedBound = false
            collapsedBound = false
            item.also {
                binding.expandedView.root.visibility = if (it.isExpanded) View.VISIBLE else View.GONE
                binding.collapsedView.root.visibility = if (it.isExpanded) View.GONE else View.VISIBLE
                if (it.isExpanded) {
                    bindExpanded(it)
                } else {
                    bindCollapsed(it)
                }
            }
        }

    }

}
