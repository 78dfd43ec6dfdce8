/*
 * Extension and helper functions that bind activity-history event data to timeline views and
 * answer small questions about events, history responses and saved filters. updateSingleEventView
 * fills one event row with text, glyph and thumbnail, then uses two private predicates to decide
 * whether tapping the thumbnail plays an inline clip and whether tapping the row opens the
 * presenter's action sheet. downloadThumbnail reports each thumbnail load result back to the
 * presenter. The remaining functions format event times, map business-hours event type ids to
 * drawables, parse an event comment into query parameters and format a time group's range.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.businessobject.GlyphConstantsColorEnum
import com.lorvirio.alarmmobile.android.databinding.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineThumbnailHolderBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.SavedFiltersProvider
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.TimelineEventViewParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.BaseGetEventHistoryV2Response
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.TimeGroupItem
import com.lorvirio.alarmmobile.android.feature.history.HistoryHelper
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils

import java.net.URI

fun TimelineThumbnailHolderBinding.downloadThumbnail(
    url: ImageUrl?,
    presenter: ActivityHistoryTimelinePresenter?
) {
    // A null url skips the whole load, and a null presenter skips the report; a status of null or
    // false is reported as a failed load because only exactly true counts.
    url?.asDrawable(timelineEventThumbnail.context)
        ?.setLoadingViews(timelineEventThumbnailProgressBar)
        ?.centerCropPlaceholder()
        ?.setListener { status -> presenter?.setLoadComplete(status == true) }
        ?.intoView(timelineEventThumbnail)

}
fun ImageView.setEventIcon(item: EventHistoryItem) {
    val eventGlyph = HistoryHelper.getEventGlyph(item)
    setImageResource(eventGlyph)
    // The tint colour is looked up from the same glyph id, so the icon and its colour always come
    // from one mapping.
    BaseBrandingUtils.setImageViewTint(this, context.getColor(GlyphConstantsColorEnum.getColor(eventGlyph)))
}

fun TimelineSingleEventContentBinding.updateSingleEventView(item: EventHistoryItem,
                          url: ImageUrl?,
                          viewParams: TimelineEventViewParams,
                          integer: Int? = null) {

    timelineSingleEventName.text = item.deviceDescription
    timelineSingleEventStatus.text = item.eventDescription
    // Inside the action sheet the status is shown in full; list rows are capped at two lines.
    timelineSingleEventStatus.maxLines = if (viewParams.inActionSheet) {
        Int.MAX_VALUE
    } else {
        2
    }
    timelineSingleEventTime.text =
        StringUtils.getBraleRioFilterTimeFormatted(root.context, item.eventTime.time)
    timelineSingleEventGlyph.setEventIcon(item)

    // This view is nullable in the binding, so when the bound layout lacks it the assignment is
    // skipped.
    timelineSingleEventThumbnailWhitespace?.visibility =
        if (viewParams.shrinkThumbnailInLandscape) View.VISIBLE else View.GONE

    // Reset on every call so a clip container shown by an earlier thumbnail tap is hidden again
    // when the row is rebound.
    timelineSingleEventClipContainer.isVisible = false

    val thumbnailBinding = timelineSingleEventThumbnail
    // The whole thumbnail holder disappears when there is no image url.
    thumbnailBinding.root.isGone = url == null

    url?.apply {
        thumbnailBinding.timelineEventThumbnail.isVisible = true
        thumbnailBinding.downloadThumbnail(url, viewParams.presenter)
    }

    // The listener hides the thumbnail without removing its space and shows the clip container in
    // its place; in the else branch clickability is turned off explicitly, because setting a click
    // listener had made the view clickable.
    if (enableInlineVideoClip(item, url, viewParams.hasContinuousRecordingOrSvr)) {
        timelineSingleEventThumbnail.root.setOnClickListener {
            timelineSingleEventThumbnail.timelineEventThumbnail.isInvisible = true
            timelineSingleEventClipContainer.isVisible = true
            viewParams.inlineVideoClipHelper?.playInlineVideoClip(item, this@updateSingleEventView, integer)
        }
    } else {
        timelineSingleEventThumbnail.root.apply {
            setOnClickListener(null)
            isClickable = false
        }
    }


    // Same reset pattern as the thumbnail: the listener is cleared and clickability disabled when
    // no action sheet applies.
    if (shouldShowActionSheet(item, url, viewParams.hasContinuousRecordingOrSvr)) {
        root.setOnClickListener {
            viewParams.presenter?.showActionSheet(item, url)
        }
    } else {
        root.apply {
            setOnClickListener(null)
            isClickable = false
        }
    }
}

private fun enableInlineVideoClip(
    item: EventHistoryItem,
    url: ImageUrl?,
    hasContinuousRecordingOrSvr: Boolean): Boolean {

    // All three must hold; an item with eventTypeId 99 never plays inline even when it has a
    // thumbnail and recording.
    return url != null
            && item.eventTypeId != 99
            && hasContinuousRecordingOrSvr
}

private fun shouldShowActionSheet(
    item: EventHistoryItem,
    url: ImageUrl?,
    hasContinuousRecordingOrSvr: Boolean): Boolean {

    // Because && binds tighter than ||, the source check is (eventSource exactly "I",
    // case-sensitive) and not deleted; a deleted "I" event with no linked video, no recording flag
    // and no url therefore returns false.
    return item.hasLinkedVideo
            || item.eventSource.equals("I", false)
            && !item.isDeleted
            || hasContinuousRecordingOrSvr
            || url != null
}

/**
 * Get the date portion of the formatted date/time for an event item
 * @receiver EventHistoryItem to format
 * @param context Context for getting the Format from
 * @return the formatted date
 */
fun EventHistoryItem.getDateFormattedOnly(context: Context): String {
    return StringUtils.getDateFormat(context, eventTime.time)
}

/** Get the time portion of the formatted date/time for an event item
 * @receiver EventHistoryItem to format
 * @param context Context for getting the Format from
 * @return the formatted time
 */
fun EventHistoryItem.getTimeFormatted(context: Context): String {
    return StringUtils.getDalleLioTimeFormatted(context, eventTime.time)
}

/**
 * Get the drawable resource ID for a business hours event type
 * @receiver EventHistoryItem to query.
 * @param filledIconSet true if the caller wants a filled icon set; false to use the default nonfilled set
 * @return the resource id for the according drawable.
 */
fun EventHistoryItem.getBusinessHourEventTypeGlyph(filledIconSet: Boolean): Int {
    // Ids 125 and 126 use the same icons as 47 and 177; ids 124 and 127 ignore filledIconSet, and
    // any unlisted id gets the generic warning icon.
    return when (eventTypeId) {
        47,
        177 -> {
            if (filledIconSet) R.drawable.icn_enterprise_closed_warning_c else R.drawable.icn_enterprise_closed_warning
        }
        48,
        122,
        123 -> {
            if (filledIconSet) R.drawable.icn_enterprise_open_warning_c else R.drawable.icn_enterprise_open_warning
        }
        125,
        126 -> {
            if (filledIconSet) R.drawable.icn_enterprise_closed_warning_c else R.drawable.icn_enterprise_closed_warning
        }
        124 -> R.drawable.icn_enterprise_open
        127 -> R.drawable.icn_enterprise_closed
        else -> R.drawable.icn_warning
    }
}

fun parseEventComment(eventComment: String?): Map<String, String>? {
    if (eventComment.isNullOrEmpty()) {
        return null
    }
    try {
        // The "?" prefix makes the whole comment parse as a query string, and spaces become "+"
        // because the URI constructor rejects raw spaces; a parse failure is logged and null is
        // returned.
        return BaseStringUtils.splitQueryParameters(URI("?" + eventComment.replace(" ", "+")).toString())
    } catch (e: Exception) {
        BaseLogger.e(e.message)
    }
    return null
}

fun BaseGetEventHistoryV2Response.lastEventItem(): EventHistoryItem {
    // Reads only the final event of the final time group of the final day, and throws if any of
    // those three lists is empty.
    return historyDays.last().timeGroups.last().events.last()
}

fun SavedFiltersProvider.isDefaultFilterSelected(): Boolean {
    // Elvis binds tighter than &&, so a null event-type list counts as the default selection; the
    // filter is default only when that holds and both dates are unset.
    return getEventTypes()?.contains(0) ?: true
            && getStartDate() == null
            && getEndDate() == null
}

fun updateTimestamp(context: Context, textView: TextView, timeGroup: TimeGroupItem) {
    val startTime = StringUtils.getBraleRioFilterTimeFormatted(context, timeGroup.startTimeParsed)
    val endTime = StringUtils.getBraleRioFilterTimeFormatted(context, timeGroup.endTimeParsed)

    // condenses the text if both the start and end time are the same
    if (startTime == endTime) {
        textView.text = startTime
    } else {
        // The date-range string resource receives the start time then the end time as its two
        // format arguments.
        textView.text = String.format(context.getString(R.string.activity_history_date_range), startTime, endTime)
    }
}
