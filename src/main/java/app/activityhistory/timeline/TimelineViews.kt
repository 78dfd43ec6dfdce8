/*
 * Binds the views of a collapsible timeline card that groups several events. It formats the group
 * summary, switches between expanded and collapsed layouts, and tells the inline video helper to
 * dismiss events before their expanded bindings are dropped. It also fills the collapsed header
 * with as many event glyphs as fit the measured width, and the collapsed body with thumbnails.
 * Both glyphs and thumbnails show an overflow count for whatever does not fit.
 */
package app.activityhistory.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import activityhistory.presenter.EventThumbnailView
import activityhistory2.TimelineEventViewParams
import app.activityhistory.timeline2.loadThumbnail
import app.activityhistory.timeline2.setEventIcon
import app.eventhistory.model.EventHistoryItem2
import app.history.events.HistoryEventTitles
import app.image.ImageUrl
import app.resources2.DimenRes
import app.resources2.LayoutIds
import app.resources2.PluralIds
import app.resources2.StringResources
import app.ui.binding2.CardItemBinding
import app.ui.binding2.CollapsibleCardBinding
import app.ui.binding2.DashGlyphBinding
import app.ui.binding2.TimelineThumbnailHolderBinding
import app.util2.DrawOrDetachRunner
import kotlin.math.floor

class TimelineViews {

    /**
     * The event count is passed twice: first to pick the plural form, then as the first format
     * argument. Equal start and end strings use the single-time wording; otherwise the range
     * wording takes both times.
     */
    fun formatEventSummary(context: Context, startTime: String, endTime: String, eventItemsSize: Int): String {

        return if (startTime == endTime) {
            context.resources.getQuantityString(PluralIds.activity_history_multi_event_description,
                    eventItemsSize,
                    eventItemsSize,
                    startTime)
        } else {
            context.resources.getQuantityString(PluralIds.activity_history_multi_event_description_range,
                    eventItemsSize,
                    eventItemsSize,
                    startTime,
                    endTime)
        }
    }

    /**
     * Exactly one of the expanded and collapsed roots is visible after this call.
     */
    fun setExpandedState(expand: Boolean, viewBinding: CollapsibleCardBinding) {
        viewBinding.expandedView.root.visibility = if (expand) View.VISIBLE else View.GONE
        viewBinding.collapsedView.root.visibility = if (!expand) View.VISIBLE else View.GONE
    }

    /**
     * Dismissal happens only when viewParams is non-null and isInVideoScreen is false. The list is
     * cleared in every case, including a null viewParams.
     */
    fun notifyAndClearExpandedViews(expandedSingleEventViewBindings: ArrayList<CardItemBinding>, viewParams: TimelineEventViewParams?, absoluteAdapterPosition: Int?) {

        expandedSingleEventViewBindings.forEach {
            if (viewParams?.isInVideoScreen == false){
                viewParams.inlineVideoClipHelper?.dismissEvent(it.singleEvent, absoluteAdapterPosition)
            }
        }

        expandedSingleEventViewBindings.clear()
    }

    fun bindEventIcons(viewBinding: CollapsibleCardBinding, context: Context, events: List<EventHistoryItem2>) {
        val eventLinearLayout = viewBinding.collapsedView.header.multipleEventsIconContainer
        // populateEventIcons depends on the container's measuredWidth. It is therefore handed to
        // DrawOrDetachRunner with that container rather than run here.
        DrawOrDetachRunner(eventLinearLayout, { populateEventIcons(eventLinearLayout, events, context, viewBinding) })
    }

    fun bindThumbnails(context: Context,
                       viewBinding: CollapsibleCardBinding,
                       thumbnailHolders: Array<TimelineThumbnailHolderBinding>,
                       thumbnailUrls: Collection<ImageUrl>?,
                       timelinePresenter: EventThumbnailView?) {
        // Starts at the URL count and drops by one per shown holder, leaving the number of URLs
        // with no holder. A null collection counts as 0.
        var overflowThumbnailCount = thumbnailUrls?.size ?: 0

        for (i in thumbnailHolders.indices) {

            //if we have a populated thumbnail collection and if we haven't gone out of scope of that collection, keep displaying thumbnails
            val shouldDisplayThumb = thumbnailUrls?.isEmpty() == false && i <= thumbnailUrls.size - 1
            // A holder is shown only when its index is below the URL count. For example, 2 URLs
            // and 4 holders show holders 0 and 1 and hide 2 and 3.
            thumbnailHolders[i].root.visibility = if (shouldDisplayThumb) View.VISIBLE else View.GONE
            if (shouldDisplayThumb) {
                overflowThumbnailCount -= 1

                // Without a presenter the holder is still made visible but no thumbnail is loaded
                // into it.
                timelinePresenter?.let {
                    thumbnailHolders[i].loadThumbnail(thumbnailUrls?.elementAtOrNull(i), it)
                }
            }
        }

        val shouldShowOverflowCount = overflowThumbnailCount > 0
        val overflowNumberTextView = viewBinding.collapsedView.timelineMultipleEventsThumbnailOverflow

        overflowNumberTextView.visibility = if (shouldShowOverflowCount) View.VISIBLE else View.GONE
        if (shouldShowOverflowCount) {
            // The shown number is one more than the leftover count. For example, 5 URLs and 3
            // holders leave a count of 2, and the text is formatted with 3.
            overflowNumberTextView.text = String.format(context.getString(StringResources.activity_history_overflow_number), overflowThumbnailCount + 1)
        }
    }


    companion object {

        private fun populateEventIcons(layout: LinearLayout, list: List<EventHistoryItem2>, context: Context, viewBinding: CollapsibleCardBinding) {
            // Removes every child except the last one, so repeated binds do not stack icons. New
            // icons are inserted before that retained child.
            layout.removeViewsInLayout(0, layout.childCount - 1)

            // Available width is the measured width minus the overflow-count size (truncated to
            // Int), divided by one glyph's width and floored. For example, (300 - 40) / 26 gives
            // 10 icons. A width smaller than the overflow size is clamped to 0.
            val numIcons = floor((layout.measuredWidth - layout.resources.getDimension(DimenRes.activity_history_overflow_count_size).toInt())
                    / layout.resources.getDimension(DimenRes.activity_history_glyph_icon_size)).toInt().coerceAtLeast(0)

            val numIconsToDisplay = minOf(list.size, numIcons)

            val indexTailView = numIconsToDisplay - 1

            (0 until numIconsToDisplay).forEach { i ->
                val addedView = LayoutInflater.from(context).inflate(LayoutIds.timeline_event_icon, null, false)
                val dashedLineBinding = DashGlyphBinding.bind(addedView)
                // The list is read from its end, so i = 0 shows the last event, i = 1 the one
                // before it, and so on.
                dashedLineBinding.glyph.setEventIcon(HistoryEventTitles.titleForItem(list[list.size - i - 1]))
                // Every icon except the last one added shows a dash after it.
                dashedLineBinding.dash.visibility = if (i < indexTailView) View.VISIBLE else View.GONE

                layout.addView(addedView, i)
            }
            // This is computed from the fitting count, not the displayed count. For example, 12
            // events with room for 10 gives "2"; when more fit than there are events, the result
            // is zero or negative.
            val overflowIconCount = list.size - numIcons
            val overflowNumberTextView = viewBinding.collapsedView.header.multipleEventsOverflow
            if (overflowIconCount > 0) {
                overflowNumberTextView.visibility = View.VISIBLE
                overflowNumberTextView.text = String.format(context.getString(StringResources.activity_history_overflow_number), overflowIconCount)
            } else {
                // INVISIBLE keeps the overflow view's space in the header, so the icon row does
                // not shift.
                overflowNumberTextView.visibility = View.INVISIBLE
            }
        }
    }
}
