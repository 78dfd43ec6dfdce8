/*
 * Renders one timeline group of several events in a RecyclerView, either as a collapsed summary
 * (event icons, up to four thumbnails and a timestamp) or as an expanded list of full event rows.
 * The item holds the group data and the mutable expanded flag, and the adapter hands it to
 * MultipleEventsViewHolder through update. Each bind builds only the visible half; the hidden half
 * is built on the first tap that reveals it, and both init flags are reset on every bind. Tapping
 * the collapsed body or the expanded header flips the flag on the item and asks the adapter to
 * rebind that position.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TimelineEventIconBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineMultipleEventsItemBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineThumbnailHolderBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.downloadThumbnail
import com.lorvirio.alarmmobile.android.feature.activityhistory.setEventIcon
import com.lorvirio.alarmmobile.android.feature.activityhistory.updateSingleEventView
import com.lorvirio.alarmmobile.android.feature.activityhistory.updateTimestamp
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.TimelineEventViewParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.TimeGroupItem
import androidx.core.view.OneShotPreDrawListener
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.floor
import kotlin.math.min

/**
 * RecyclerView item that displays a group of multiple events on the timeline. It adjusts what is
 * being displayed based on a toggleable Expanded boolean.
 *
 * When the Expanded boolean is true, the item will display a list of events
 *
 * When the Expanded boolean is false, the item will display a grouped representation that
 * shows icons for the events, thumbnails, and a timestamp.
 */
class TimelineMultipleEventsItem(
    val timeGroup: TimeGroupItem,
    val thumbnailUrls: LinkedHashMap<Long, ImageUrl>?,
    var expanded: Boolean,
    val viewParams: TimelineEventViewParams
) : AbstractFlexibleItem<TimelineMultipleEventsItem.MultipleEventsViewHolder>() {

    /**
     * Identity is the group start time alone, so two items with the same start time are equal even
     * when their events differ; any adapter lookup that compares items by equals follows this
     * rule.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineMultipleEventsItem && timeGroup.startTime == other.timeGroup.startTime
    }

    /**
     * Kept consistent with equals by hashing the same start time.
     */
    override fun hashCode(): Int = timeGroup.startTime.hashCode()

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): MultipleEventsViewHolder {
        return MultipleEventsViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MultipleEventsViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored; every bind, partial or not, redraws the holder from scratch.
        holder?.update(this, position)
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MultipleEventsViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // Runs after the library's own unbind so inline video clips in expanded rows stop before
        // the holder is reused.
        holder?.unbind()
    }


    override fun getLayoutRes(): Int {
        return R.layout.timeline_multiple_events_item
    }

    class MultipleEventsViewHolder(
        private val view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ) :
        FlexibleViewHolder(view, adapter) {
        private val viewBinding: TimelineMultipleEventsItemBinding =
            TimelineMultipleEventsItemBinding.bind(view)

        /**
         * Item currently bound; null between unbind and the next update, in which case the click
         * listeners do nothing but toggle views.
         */
        private var item: TimelineMultipleEventsItem? = null

        /**
         * Row bindings of the expanded list, kept so their inline video clips can be stopped when
         * rows are rebuilt or the holder is unbound.
         */
        private val expandedSingleEventViewBindings = ArrayList<TimelineSingleEventContentBinding>()
        /**
         * Both flags say whether that half has been filled for the current item; update resets
         * them because the holder may have been showing another group.
         */
        private var expandedViewIsInitialized = false
        private var collapsedViewIsInitialized = false

        /**
         * Fixed set of four thumbnail slots; thumbnails beyond four are counted in the overflow
         * label.
         */
        private val thumbnailHolders: Array<TimelineThumbnailHolderBinding> = with(viewBinding.collapsed) {
            arrayOf(
                timelineMultipleEventsThumbnail1,
                timelineMultipleEventsThumbnail2,
                timelineMultipleEventsThumbnail3,
                timelineMultipleEventsThumbnail4
            )
        }
        /**
         * Only the half matching expanded is filled here; the other is filled lazily by the click
         * listeners, which check the init flags first.
         */
        fun update(adapterItem: TimelineMultipleEventsItem, position: Int) {
            this.item = adapterItem
            this.expandedViewIsInitialized = false
            this.collapsedViewIsInitialized = false
            this.item?.run {
                viewBinding.expanded.root.setVisibilityVisibleOrGone(expanded)
                viewBinding.collapsed.root.setVisibilityVisibleOrGone(!expanded)

                if (expanded) {
                    updateExpanded(this)
                } else {
                    updateCollapsed(this)
                }
            }
        }

        fun unbind() {
            expandedSingleEventViewBindings.forEach {
                // Uses the item's helper, so this must run before item is set to null below.
                item?.viewParams?.inlineVideoClipHelper?.stopPlayingInlineVideoClip(it, absoluteAdapterPosition)
            }
            expandedSingleEventViewBindings.clear()
            item = null
        }

        init {
            viewBinding.collapsed.root.setOnClickListener {
                // Fill the expanded list only if this bind has not filled it yet, then show it.
                if (!expandedViewIsInitialized) {
                    item?.let {
                        updateExpanded(it)
                    }
                }
                toggle(true)
            }

            viewBinding.expanded.timelineMultipleEventsTime.setOnClickListener {
                // Same lazy fill for the collapsed summary before switching back to it.
                if (!collapsedViewIsInitialized) {
                    item?.let {
                        updateCollapsed(it)
                    }
                }
                toggle(false)
            }
        }

        /**
         * Update the view rendered when a group is collapsed
         */
        fun updateCollapsed(item: TimelineMultipleEventsItem) {
            // Calls getAccessibilityDescription so screen readers hear the time and event count
            // instead of the child views.
            viewBinding.collapsed.root.contentDescription = getAccessibilityDescription(item)
            updateTimestamp(view.context, viewBinding.collapsed.header.timelineMultipleEventsTime, item.timeGroup)
            updateEventIcons(item.timeGroup.events)
            updateThumbnails(item.thumbnailUrls?.values, item.viewParams.presenter)
            collapsedViewIsInitialized = true
        }

        // Build the accessibility description for the group. This describes the timestamp (or time
        // range) and the number of events
        private fun getAccessibilityDescription(
            item: TimelineMultipleEventsItem
        ): String {
            // The two times are compared as formatted strings, so a range whose ends format the
            // same falls back to the single-time wording.
            val startTimestamp = StringUtils.getBraleRioFilterTimeFormatted(view.context, item.timeGroup.startTimeParsed)
            val endTimestamp = StringUtils.getBraleRioFilterTimeFormatted(view.context, item.timeGroup.endTimeParsed)
            return if (startTimestamp == endTimestamp) {
                // The event count both picks the plural form and fills the first format argument.
                view.context.resources.getQuantityString(
                    R.plurals.activity_history_multi_event_description,
                    item.timeGroup.events.size,
                    item.timeGroup.events.size,
                    startTimestamp
                )
            } else {
                view.context.resources.getQuantityString(
                    R.plurals.activity_history_multi_event_description_range,
                    item.timeGroup.events.size,
                    item.timeGroup.events.size,
                    startTimestamp,
                    endTimestamp
                )

            }
        }

        private fun updateThumbnails(
            thumbnails: Collection<ImageUrl>?,
            presenter: ActivityHistoryTimelinePresenter?
        ) {
            // Starts at the URL count and drops by one per slot shown. With six URLs, four slots
            // show, the count ends at 2 and the label is formatted with 3; with three URLs it ends
            // at 0 and the label is hidden.
            var overflowCount = thumbnails?.size ?: 0
            thumbnailHolders.forEachIndexed { index, thumbnailHolder ->
                val showView = !thumbnails.isNullOrEmpty() && index <= thumbnails.size - 1
                thumbnailHolder.root.setVisibilityVisibleOrGone(showView)
                if (showView) {
                    overflowCount--
                    if (presenter != null) {
                        // Download runs only with a presenter; without one the slot is shown but
                        // not loaded here.
                        thumbnailHolder.downloadThumbnail(thumbnails?.elementAt(index), presenter)
                    }
                }
            }

            val showOverflow = overflowCount > 0
            viewBinding.collapsed.timelineMultipleEventsThumbnailOverflow.setVisibilityVisibleOrGone(showOverflow)
            if (showOverflow) {
                viewBinding.collapsed.timelineMultipleEventsThumbnailOverflow.text =
                    String.format(view.context.getString(R.string.activity_history_overflow_number), overflowCount + 1)
            }
        }

        private fun updateEventIcons(events: List<EventHistoryItem>) {
            val iconContainer = viewBinding.collapsed.header.timelineMultipleEventsIconContainer

            // Deferred to just before the next draw so the container's measuredWidth is known when
            // fitting icons.
            OneShotPreDrawListener.add(iconContainer) {
                // Remove all views up to the extra icon
                iconContainer.removeViewsInLayout(0, iconContainer.childCount - 1)

                val glyphOverflowWidth = iconContainer.resources.getDimension(
                    R.dimen.activity_history_overflow_count_size
                ).toInt()
                val glyphWidth = iconContainer.resources.getDimension(
                    R.dimen.activity_history_glyph_icon_size
                )

                // Calculate the number of icons we can reasonably display
                val maxNumberOfDisplayedGlyphs = floor(((iconContainer.measuredWidth - glyphOverflowWidth) / glyphWidth))
                    .toInt().coerceAtLeast(0)
                // Set the icons
                val glyphsToShow = min(events.size, maxNumberOfDisplayedGlyphs)
                for (i in 0 until glyphsToShow) {
                    val glyph = LayoutInflater.from(iconContainer.context)
                        .inflate(R.layout.timeline_event_icon, null, false)
                    val eventIconBinding = TimelineEventIconBinding.bind(glyph)
                    // Icons are taken from the end of the list, so the first slot shows the last
                    // event and later slots go backwards.
                    eventIconBinding.glyph.setEventIcon(events[events.size - (i + 1)])
                    // Every shown icon but the final one gets a connecting dash.
                    eventIconBinding.dash.setVisibilityVisibleOrGone(i < glyphsToShow - 1)
                    iconContainer.addView(glyph, i)
                }

                // If we don't have enough space to hold every icon, then we will show overflow text
                val overflowCount = events.size - maxNumberOfDisplayedGlyphs
                val overflowView: TextView = viewBinding.collapsed.header.timelineMultipleEventsOverflow
                if (overflowCount > 0) {
                    overflowView.visibility = View.VISIBLE
                    overflowView.text = String.format(
                        view.context.getString(R.string.activity_history_overflow_number),
                        overflowCount
                    )
                } else {
                    // INVISIBLE rather than GONE, so the label keeps its space in the layout.
                    overflowView.visibility = View.INVISIBLE
                }
            }
        }

        private fun updateExpanded(item: TimelineMultipleEventsItem) {
            viewBinding.expanded.timelineMultipleEventsTime.contentDescription = getAccessibilityDescription(item)
            updateTimestamp(view.context, viewBinding.expanded.timelineMultipleEventsTime, item.timeGroup)
            updateEventRows(item.timeGroup, item.thumbnailUrls, item.viewParams)
            // Set only after rows are built, so a tap that comes first still fills the list.
            expandedViewIsInitialized = true
        }

        private fun updateEventRows(
            timeGroup: TimeGroupItem,
            thumbnailUrls: LinkedHashMap<Long, ImageUrl>?,
            viewParams: TimelineEventViewParams
        ) {
            val listContainer = viewBinding.expanded.timelineMultipleEventsListContainer

            // Remove the rows of the previous bind
            listContainer.removeAllViews()
            expandedSingleEventViewBindings.forEach {
                // Clips from the previous rows are stopped before their bindings are dropped, or
                // they would keep playing off screen.
                viewParams.inlineVideoClipHelper?.stopPlayingInlineVideoClip(it, absoluteAdapterPosition)
            }
            expandedSingleEventViewBindings.clear()

            for ((index, eventItem) in timeGroup.events.withIndex()) {
                val context = view.context
                // Thumbnails are matched by event id; an event with no entry, or a null map, gets
                // a null thumbnail.
                val thumbnail = thumbnailUrls?.get(eventItem.eventId)

                val rowViewBinding = TimelineSingleEventContentBinding.bind(
                    View.inflate(context, R.layout.timeline_single_event_content, null)
                )

                // Passes the holder position on so each row's inline video can be tied to this
                // adapter slot.
                rowViewBinding.updateSingleEventView(
                    eventItem,
                    thumbnail,
                    viewParams,
                    absoluteAdapterPosition
                )
                // Only the last row hides its bottom divider: with three events, rows 0 and 1 show
                // it and row 2 does not.
                rowViewBinding.timelineSingleEventDividerBottom.visibility = if (index < timeGroup.events.lastIndex) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                expandedSingleEventViewBindings += rowViewBinding

                listContainer.addView(rowViewBinding.root, index)
            }
        }

        private fun toggle(expand: Boolean) {
            // Writes the flag back to the item so the rebind below and later binds of this
            // position keep the chosen state.
            item?.expanded = expand
            viewBinding.expanded.root.setVisibilityVisibleOrGone(expand)
            viewBinding.collapsed.root.setVisibilityVisibleOrGone(!expand)
            // Skipped while the holder has no adapter position, such as during removal, leaving
            // only the visibility change.
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                // This uses the holder's current adapter position. The rebind goes through update,
                // which shows only the chosen state.
                mAdapter.notifyItemChanged(it)
            }
        }
    }
}
