/*
 * Shows a group of timeline events as one card that switches between two views: one gives the date
 * range, event icons and up to four thumbnails, the other lists a card for each event. The item
 * keeps the expanded flag, and the holder reads it on every bind to decide which view is visible
 * and which one to fill. A click sets the flag, fills the view about to be shown if it has not
 * been filled since the last bind, and asks the adapter to rebind the row. Unbinding releases the
 * inflated event cards through the timeline helper and detaches the holder from its item.
 */
package timeline.items

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding
import app.ui.binding2.CollapsibleCardBinding
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.image.ImageUrl
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import app.activityhistory.timeline.TimelineViews
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.activityhistory.timeline2.bindEventCard
import activityhistory2.TimelineEventViewParams
import activityhistory.timeline2.SystemGroupTimeGroupItemPresentable as TimeGroupItemPresentable

class MultipleEventsItem(
    val timeGroup: TimeGroupItemPresentable,
    val thumbnailUrls: LinkedHashMap<Long, ImageUrl>?,
    var expanded: Boolean,
    val viewParams: TimelineEventViewParams
) : AbstractFlexibleItem<MultipleEventsItem.MultipleEventsViewHolder>() {

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: MultipleEventsViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        holder?.release()
    }

    override fun equals(other: Any?): Boolean {
        return other is MultipleEventsItem && timeGroup == other.timeGroup
    }

    override fun hashCode(): Int {
        return timeGroup.hashCode()
    }

    override fun getLayoutRes(): Int = LayoutIds.timeline_multiple_events_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: MultipleEventsViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bind(this, position)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): MultipleEventsViewHolder {
        return MultipleEventsViewHolder(view, adapter)
    }

    open class MultipleEventsViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : FlexibleViewHolder(view, adapter) {

        private var contentView = view
        private val binding: CollapsibleCardBinding = CollapsibleCardBinding.bind(view)
        private val eventViews = ArrayList<CardItemBinding>()
        /**
         * Four thumbnail slots in the collapsed view, handed to the timeline helper as a group.
         */
        private val thumbnailViews = binding.collapsedView.let {
            arrayOf(it.timelineMultipleEventsThumbnail1, it.timelineMultipleEventsThumbnail2, it.timelineMultipleEventsThumbnail3, it.timelineMultipleEventsThumbnail4)
        }
        private val timelineHelper = TimelineViews()
        /**
         * These flags record which of the two views has been filled since the last bind; bind
         * resets both, so each click fills its target view at most once per bind.
         */
        private var primaryBound = false
        private var secondaryBound = false
        private var item: MultipleEventsItem? = null

        init {
            // Listeners are set once per holder, and they reach the current item through the item
            // field, so they do nothing once release has cleared it.
            binding.collapsedView.root.setOnClickListener { this.onHeaderClick(it) }
            binding.expandedView.collapseButton.setOnClickListener { this.onToggleClick(it) }
        }

        /**
         * Click anywhere on the card to bind the primary information and expand the group
         */
        private fun onHeaderClick(v: View) {
            // bindCollapsedSummary fills the views under expandedView, which is the view shown
            // after this click sets the state to true.
            if (!this.primaryBound) {
                item?.let { item -> bindCollapsedSummary(item) }
            }
            setExpandedState(true)
        }

        /**
         * Clicking the toggle on the expanded card collapses the group
         */
        private fun onToggleClick(v: View) {
            // bindExpandedEvents fills the views under collapsedView, which is the view shown
            // after this click sets the state to false.
            if (!this.secondaryBound) {
                item?.let { item -> bindExpandedEvents(item) }
            }
            setExpandedState(false)
        }

        private fun setExpandedState(expand: Boolean) {
            // Stored on the item so the next bind restores this state. The change notification is
            // skipped while the holder has no adapter position.
            item?.expanded = expand
            timelineHelper.setExpandedState(expand, binding)
            // absoluteAdapterPosition is NO_POSITION while the holder is not bound to a row, and
            // notifying that value would be meaningless, so it is skipped.
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                mAdapter.notifyItemChanged(it)
            }
        }

        private fun bindExpandedEvents(item: MultipleEventsItem) {
            // Fills the collapsed view: an accessibility description built from the start time,
            // end time and event count, the date range header, icons and thumbnails.
            item.timeGroup.let {
                binding.collapsedView.root.contentDescription = timelineHelper.formatEventSummary(
                    contentView.context, it.startTime, it.endTime, it.events.size
                )
                setDateRangeText(contentView.context, binding.collapsedView.header.multipleEventsTime, it.startTime, it.endTime)
                timelineHelper.bindEventIcons(binding, contentView.context, it.events)
                timelineHelper.bindThumbnails(contentView.context, binding, thumbnailViews, item.thumbnailUrls?.values, item.viewParams.presenter)

                secondaryBound = true
                bindExpandedDates(it.formattedSecondaryTimeInterval)
            }
        }

        private fun bindCollapsedSummary(item: MultipleEventsItem) {
            // Fills the expanded view: the time line with its accessibility description, then one
            // inflated card per event.
            item.timeGroup.let {
                binding.expandedView.time.contentDescription = timelineHelper.formatEventSummary(
                    contentView.context, it.startTime, it.endTime, it.events.size
                )
                setDateRangeText(contentView.context, binding.expandedView.time, it.startTime, it.endTime)

                addEventViews(it.events, item.thumbnailUrls, item.viewParams)

                primaryBound = true
                bindCollapsedDates(it.formattedSecondaryTimeInterval)
            }
        }

        private fun addEventViews(
            events: List<SystemGroupEventHistoryItemPresentable>,
            thumbnailUrls: LinkedHashMap<Long, ImageUrl>?,
            viewParams: TimelineEventViewParams
        ) {
            binding.expandedView.listContainer.apply {
                // Existing children are removed before the loop so a rebind does not stack a
                // second set of event cards under the first.
                removeAllViews()
                timelineHelper.notifyAndClearExpandedViews(eventViews, viewParams, absoluteAdapterPosition)

                events.forEachIndexed { index, event ->
                    val childView = View.inflate(contentView.context, LayoutIds.timeline_single_event_item, null)
                    val childBinding = CardItemBinding.bind(childView)
                    val thumb = thumbnailUrls?.get(event.eventId)
                    childBinding.bindEventCard(event, thumb, viewParams, absoluteAdapterPosition, event.primaryDateParsed, event.customerId)

                    childBinding.singleEvent.secondaryTime.setTextOrHide(event.secondaryDateParsed)

                    val lastEventIndex = events.lastIndex
                    // Video clip cards keep their divider in clipContent, other cards in
                    // singleEvent; either way every card but the last shows it, so with 3 events
                    // indices 0 and 1 show a divider and index 2 hides it.
                    if (viewParams.isInVideoScreen && event.isBraleRio && thumb != null) {
                        childBinding.clipContent.dividerBottom.visibility = if (index < lastEventIndex) View.VISIBLE else View.GONE
                    } else {
                        childBinding.singleEvent.dividerBottom.visibility = if (index < lastEventIndex) View.VISIBLE else View.GONE
                    }
                    eventViews.add(childBinding)
                    // Inserting at index keeps the cards in the same order as the events list.
                    addView(childView, index)
                }
            }
        }

        private fun bindExpandedDates(secondaryDates: String?) {
            binding.collapsedView.header.multipleEventsSecondaryTime.setTextOrHide(secondaryDates)
        }

        private fun bindCollapsedDates(secondaryDates: String?) {
            binding.expandedView.secondaryTime.setTextOrHide(secondaryDates)
        }

        private fun setDateRangeText(context: Context, textView: TextView, startDate: String?, endDate: String?) {
            // Equal dates, including both null, show one value; otherwise both go into the date
            // range string resource, so "May 1" and "May 3" are placed into its two format
            // arguments.
            if (startDate == endDate) {
                textView.text = startDate
            } else {
                val textFormat = context.getString(StringResources.activity_history_date_range)
                textView.text = String.format(textFormat, startDate, endDate)
            }
        }

        fun release() {
            timelineHelper.notifyAndClearExpandedViews(eventViews, item?.viewParams, absoluteAdapterPosition)
            // Clearing the item makes later clicks on this recycled holder do nothing until the
            // next bind.
            item = null
        }

        open fun bind(adapterItem: MultipleEventsItem, adapterPosition: Int) {
            item = adapterItem

            // Both flags are reset because the holder may now show a different group, so any
            // earlier filling is stale.
            primaryBound = false
            secondaryBound = false

            (item)?.let { item ->
                binding.expandedView.root.visibility = if (item.expanded) View.VISIBLE else View.GONE
                binding.collapsedView.root.visibility = if (item.expanded) View.GONE else View.VISIBLE

                // Only the visible view is filled here; the hidden one is filled when a click
                // switches to it.
                if (item.expanded) {
                    bindCollapsedSummary(item)
                } else {
                    bindExpandedEvents(item)
                }
            }
        }
    }

}
