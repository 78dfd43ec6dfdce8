/*
 * Binds activity-history timeline rows and cards to event data, and supplies date, lookup and
 * parsing helpers used around them. The card and single-event binders set texts and glyphs and
 * show the thumbnail through bindThumbnail. They then pick the thumbnail's tap behaviour with
 * determinePlaybackMode and the row's with bindRowClick. Taps reach the presenter's thumbnail
 * view, the inline clip helper or the presenter's event details. The binders reset listeners,
 * clickability and visibility on each bind so that a reused view does not keep an earlier event's
 * state. The other functions turn search results into presentable events, build thumbnail URLs,
 * find timeline items by time and shift dates.
 */
@file:JvmName("TimelineHelper")

package app.activityhistory.timeline2

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import activityhistory.presenter.EventThumbnailView
import activityhistory2.FilterEntry
import activityhistory2.TimelineEventViewParams
import activityhistory.permissions.NvrClipsAccessRule
import activityhistory.permissions.SdFootageAccessRule
import activityhistory.timeline.DateHeaderItem
import activityhistory.timeline.EventGroupDates
import activityhistory.timeline.TimelineMultipleEventsItem
import activityhistory.timeline.TimelineNoActivityIntervalItem
import activityhistory.timeline.TimelineNoActivityItem
import activityhistory.timeline.TimelineSingleEventItem
import app.ui.binding2.CardItemBinding
import app.ui.binding2.BraleRioTimelineItemBinding
import app.ui.binding2.TimelineCancelableEventContentBinding
import app.ui.binding2.TimelineSingleEventContentBinding
import app.ui.binding2.TimelineThumbnailHolderBinding
import app.eventhistory.model.EventHistoryItem2
import app.eventhistory.model.EventHistoryItemPresentable
import app.image.ImageLoader
import app.image.ImageUrl
import app.irrigation.actions.ActionRequestFactory
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.dallelio.ViewSensorImagesCheck
import app.alarm.LorviRelPermission
import app.aisearch.state.VideoResult
import app.cancel.CancelCode
import app.cancel.CancelStatus
import androidx.core.content.ContextCompat as ResourceCompat
import app.events.model.EventGlyph
import app.events.model.EventSubtype
import app.history.events.HistoryEventTitles
import app.recycler.Item
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util4.ColorUtils
import app.util4.DateUtils2
import app.util4.Logger2
import app.util4.StringUtils
import device.sensor.DeviceType
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import alarm.icons.NotificationIcon
import com.google.android.material.card.MaterialCardView
import com.lorvirio.alarmmobile.android.feature.activityhistory.model.presentable.AssociateDeviceEventInfoPresentable
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.EventHistoryDayItem
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import java.net.URI
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

/**
 * Event type ids whose cards get the red accent stroke in bindEventCard, in addition to events
 * whose source is "A".
 */
private val specialEventTypes = setOf(655, 693, 694)

/**
 * Only bindRowClick attaches this, and it does so only when item is an EventHistoryItem2, so the
 * cast holds on that path.
 */
private fun dispatchEventClick(
    viewParams: TimelineEventViewParams,
    item: FilterEntry,
    thumbnailUrl: ImageUrl?,
    it: View,
) {
    viewParams.presenter?.showEventThumbnail(item as EventHistoryItem2, thumbnailUrl)
}

/**
 * Highlighted cards get the red accent colour and the rounded-rectangle stroke width. Others get a
 * transparent stroke at the standard border width, so a reused card loses an earlier highlight.
 */
private fun applyCardStroke(container: MaterialCardView, shouldSet: Boolean) {
    if (shouldSet) {
        container.strokeColor = ResourceCompat.getColor(container.context, ColorRes.adc_accent_red)
        container.strokeWidth =
            container.resources.getDimensionPixelSize(DimenRes.stroke_width_rounded_rectangle)
    } else {
        container.strokeColor = ResourceCompat.getColor(container.context, ColorResources.transparent)
        container.strokeWidth =
            container.resources.getDimensionPixelSize(DimenRes.standard_card_border_width)
    }
}

/**
 * The tint comes from EventGlyph.getColorForGlyph for the same drawable id, so the icon and its
 * colour always come from one value.
 */
fun ImageView.setEventIcon(@DrawableRes eventGlyphId: Int) {
    setImageDrawable(ResourceCompat.getDrawable(context, eventGlyphId))
    ColorUtils.setDrawableTint(this, context.getColor(EventGlyph.getColorForGlyph(eventGlyphId)))
}

private fun TextView.setStatusText(status: String?, extendDescription: Boolean) {
    text = status
    // Extended descriptions have no line limit; otherwise the status is cut at two lines.
    maxLines = if (extendDescription) Int.MAX_VALUE else 2
}

/**
 * Sets the thumbnail tap from determinePlaybackMode. Inline playback opens the clip inside this
 * row, fullscreen goes to the presenter, and NONE leaves the thumbnail inert.
 */
private fun TimelineThumbnailHolderBinding.bindThumbnailClick(
    binding: TimelineSingleEventContentBinding,
    item: EventHistoryItem2,
    viewParams: TimelineEventViewParams,
    adapterPosition: Int?,
    thumbnailUrl: ImageUrl?,
    customerId: Int?,
) {
    when (
        determinePlaybackMode(
            viewParams,
            thumbnailUrl,
            root.resources.configuration.orientation,
            item.eventTypeId,
        )
    ) {
        PlaybackMode.INLINE_PLAYBACK -> {
            // A correlated id of zero, or already being in the video screen, turns inline playback
            // off; the early return skips attaching a listener.
            if (item.correlatedId == 0L || viewParams.isInVideoScreen) {
                root.setOnClickListener(null)
                root.isClickable = false
                return
            }

            root.setOnClickListener {
                onInlinePlaybackClick(binding, this, viewParams, item, adapterPosition, customerId)
            }
        }
        PlaybackMode.VIEW_FULLSCREEN ->
            root.setOnClickListener { onFullscreenClick(viewParams, item, thumbnailUrl) }
        PlaybackMode.NONE -> {
            root.setOnClickListener(null)
            root.isClickable = false
        }
    }
}

/**
 * Swaps the thumbnail for the clip container before asking the inline clip helper to play.
 * INVISIBLE, unlike GONE, keeps the thumbnail's space in the layout.
 */
private fun onInlinePlaybackClick(
    binding: TimelineSingleEventContentBinding,
    thumbnailHolder: TimelineThumbnailHolderBinding,
    viewParams: TimelineEventViewParams,
    item: EventHistoryItem2,
    adapterPosition: Int?,
    customerId: Int?,
) {
    binding.clipContainer.visibility = View.VISIBLE
    thumbnailHolder.thumbnail.visibility = View.INVISIBLE
    viewParams.inlineVideoClipHelper?.showEvent(item, binding, adapterPosition, customerId)
}

private fun onFullscreenClick(
    viewParams: TimelineEventViewParams,
    item: EventHistoryItem2,
    thumbnailUrl: ImageUrl?,
) {
    viewParams.presenter?.showEventThumbnail(item, thumbnailUrl)
}

/**
 * With no URL the whole holder is GONE. With a URL, both the holder and the image are made visible
 * again, because onInlinePlaybackClick may have hidden the image on an earlier bind of this view.
 */
private fun TimelineThumbnailHolderBinding.bindThumbnail(
    presenter: EventThumbnailView?,
    thumbnailUrl: ImageUrl?,
) {
    if (thumbnailUrl != null) {
        root.visibility = View.VISIBLE
        thumbnail.visibility = View.VISIBLE
        loadThumbnail(thumbnailUrl, presenter)
    } else {
        root.visibility = View.GONE
    }
}

/**
 * Checks run in order and the first match wins. Example: a thumbnail, continuous recording and
 * isInLorviRel give VIEW_FULLSCREEN even for type 99, because the LorviRel check comes before the
 * type checks. Without a thumbnail, or without continuous recording/SVR, the result is NONE
 * whatever else holds.
 */
private fun determinePlaybackMode(
    viewParams: TimelineEventViewParams,
    thumbnailUrl: ImageUrl?,
    orientation: Int,
    eventType: Int,
): PlaybackMode =
    when {
        thumbnailUrl == null || !viewParams.hasContinuousRecordingOrSvr -> PlaybackMode.NONE
        viewParams.isInLorviRel -> PlaybackMode.VIEW_FULLSCREEN
        eventType == 546 || eventType == 568 || eventType == 547 || eventType == 307 ->
            PlaybackMode.NONE
        // Inline playback is offered only in portrait; any other orientation, and the two types
        // listed here, give no thumbnail action.
        orientation != Configuration.ORIENTATION_PORTRAIT || eventType == 99 || eventType == 580 ->
            PlaybackMode.NONE
        else -> PlaybackMode.INLINE_PLAYBACK
    }

/**
 * Returns the scroller so callers can follow its progress. SNAP_TO_START lines the target item's
 * top up with the list's top. Nothing scrolls when no layout manager is attached.
 */
fun RecyclerView.smoothScrollTo(
    position: Int,
    snapPreference: Int = LinearSmoothScroller.SNAP_TO_START,
): LinearSmoothScroller {
    val scroller =
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return snapPreference
            }
        }
    // The target must be set before startSmoothScroll, which reads it to begin the scroll.
    scroller.targetPosition = position
    layoutManager?.startSmoothScroll(scroller)
    return scroller
}

/**
 * Builds a presentable event from a search video result and fills the fields the result lacks with
 * fixed values: not cancelable, uncategorized device type, detect-anything object type and no
 * recording location. The event date is parsed from the result's GMT XML timestamp, and the raw
 * timestamp string is passed on as well.
 */
fun VideoResult.toPresentableEvent(): EventHistoryItemPresentable {
    return EventHistoryItemPresentable(
        DateUtils2.parseGmtXmlDate(timestamp),
        -1L,
        timestamp,
        CancelCode.NOT_CANCELABLE,
        "M",
        71,
        EventSubtype.NO_SUBTYPE.value,
        11,
        cameraName,
        description,
        false,
        isDeleted,
        eventId,
        thumbnailUrl,
        intArrayOf(),
        -1,
        arrayListOf(DeviceType.UNCATEGORIZED),
        DetectionObjectType.ANYTHING,
        NotificationIcon.NOT_SET,
        true,
        false,
        RecordingLocation.NONE,
        false,
        0,
        0,
        null,
        AssociateDeviceEventInfoPresentable(false, true, false),
        null,
    )
}


/**
 * Fills a single-event row, then wires the thumbnail and the row. bindThumbnailClick gets a null
 * adapter position here, so inline playback started from this binder carries no list position.
 */
fun TimelineSingleEventContentBinding.bindSingleEvent(
    item: EventHistoryItem2,
    thumbnailUrl: ImageUrl?,
    viewParams: TimelineEventViewParams,
    customerId: Int? = null,
    formattedTime: String,
) {
    root.visibility = View.VISIBLE

    eventName.text = item.deviceDescription
    eventStatus.setStatusText(item.eventDescription, viewParams.extendDescription)
    eventTime.text = formattedTime

    glyph.visibility = View.VISIBLE
    glyph.setEventIcon(HistoryEventTitles.titleForItem(item))

    // The whitespace view exists only in some layouts, hence the null check. It is shown when the
    // landscape layout should shrink the thumbnail.
    thumbnailWhitespace?.let {
        if (viewParams.shrinkThumbnailInLandscape) {
            it.visibility = View.VISIBLE
        } else {
            it.visibility = View.GONE
        }
    }

    thumbnail.bindThumbnail(viewParams.presenter, thumbnailUrl)
    // Hides any clip that an earlier inline playback left open on this view.
    clipContainer.visibility = View.GONE

    thumbnail.bindThumbnailClick(this, item, viewParams, null, thumbnailUrl, customerId)
    root.bindRowClick(item, thumbnailUrl, viewParams)
}

/**
 * Binds an event card, showing the saved clip layout for saved clips in the video screen.
 */
fun CardItemBinding.bindEventCard(
    item: EventHistoryItem2,
    thumbnailUrl: ImageUrl?,
    viewParams: TimelineEventViewParams,
    adapterPosition: Int? = null,
    formattedTime: String,
    customerId: Int? = null,
) {
    // Source "A" or a type in specialEventTypes gives the red stroke; every other card is reset to
    // the plain border.
    applyCardStroke(root, item.eventSource == "A" || item.eventTypeId in specialEventTypes)

    // The clipContent layout replaces the single-event layout only when all three conditions hold.
    // The early return skips the glyph and thumbnail-click binding below.
    if (viewParams.isInVideoScreen && item.isBraleRio && thumbnailUrl != null) {
        singleEvent.root.visibility = View.GONE
        val braleRio: BraleRioTimelineItemBinding = clipContent
        braleRio.root.visibility = View.VISIBLE
        braleRio.eventName.text = item.deviceDescription
        braleRio.eventStatus.setStatusText(item.eventDescription, viewParams.extendDescription)
        braleRio.eventTime.text = formattedTime
        braleRio.braleRioThumbnail.bindThumbnail(viewParams.presenter, thumbnailUrl)
        braleRio.root.bindRowClick(item, thumbnailUrl, viewParams)
        return
    }

    clipContent.root.visibility = View.GONE
    val content = singleEvent
    content.eventStatus.setStatusText(item.eventDescription, viewParams.extendDescription)
    // Recap rows open event details instead of using the usual row click. Their status text
    // overwrites the description set just above, so those two lines must stay in this order. The
    // presenter type check is what makes the cast in onLorviRelClick hold.
    if (viewParams.presenter is ActivityHistoryTimelinePresenter && item.shouldShowRecap()) {
        content.root.setOnClickListener { onLorviRelClick(viewParams, item, thumbnailUrl) }
        content.eventStatus.text =
            content.root.context.getString(StringResources.alarm_recap_activity_description)
    } else {
        content.root.bindRowClick(item, thumbnailUrl, viewParams)
    }
    content.root.visibility = View.VISIBLE
    content.eventName.text = item.deviceDescription
    content.eventTime.text = formattedTime

    content.glyph.visibility = View.VISIBLE
    content.glyph.setEventIcon(HistoryEventTitles.titleForItem(item))

    content.thumbnailWhitespace?.let {
        if (viewParams.shrinkThumbnailInLandscape) {
            it.visibility = View.VISIBLE
        } else {
            it.visibility = View.GONE
        }
    }

    content.thumbnail.bindThumbnail(viewParams.presenter, thumbnailUrl)
    content.clipContainer.visibility = View.GONE

    // Unlike bindSingleEvent, passes the adapter position through so inline playback knows which
    // list item it plays in.
    content.thumbnail.bindThumbnailClick(content, item, viewParams, adapterPosition, thumbnailUrl, customerId)
}

/**
 * Its only caller attaches this listener after checking that the presenter is an
 * ActivityHistoryTimelinePresenter.
 */
private fun onLorviRelClick(
    viewParams: TimelineEventViewParams,
    item: EventHistoryItem2,
    thumbnailUrl: ImageUrl?,
) {
    (viewParams.presenter as ActivityHistoryTimelinePresenter).openEventDetails(item, thumbnailUrl, viewParams)
}

/**
 * Shows a single date if both ends of [dates] format the same, otherwise a date range.
 */
fun setDateRangeText(context: Context, textView: TextView, dates: EventGroupDates, timeZone: TimeZone) {
    // Example: if both dates fall on today, both texts are the today string and only that is
    // shown. Otherwise the range string joins the start and end texts.
    val startText = context.formatEventDate(dates.startDate, timeZone)
    val endText = context.formatEventDate(dates.endDate, timeZone)
    if (startText == endText) {
        textView.text = startText
        return
    }
    textView.text =
        String.format(context.getString(StringResources.activity_history_date_range), startText, endText)
}

/**
 * Fills a cancelable event row; inActionSheet lifts the two-line limit on the description.
 */
fun TimelineCancelableEventContentBinding.bindActionSheetItem(
    item: EventHistoryItemPresentable,
    inActionSheet: Boolean,
    time: String,
) {
    val context = root.context
    timelineCancelableEventDevice.text = item.deviceDescription
    timelineCancelableEventDesc.text = item.eventDescription
    timelineCancelableEventDesc.maxLines = if (inActionSheet) Integer.MAX_VALUE else 2
    timelineCancelableEventTime.text = time

    val cancelStatus = item.commandStatus
    timelineCancelableEventGlyph.apply {
        val glyphRes = HistoryEventTitles.titleForItem(item)
        setImageResource(glyphRes)
        val glyphColor = EventGlyph.getColorForGlyph(glyphRes)
        // A canceled command greys the main glyph; any other status keeps the glyph's own colour.
        ColorUtils.setDrawableTint(
            this,
            context.getColor(
                if (cancelStatus == CancelCode.CANCELED) ColorRes.gray_80
                else glyphColor,
            ),
        )
    }

    timelineCancelableEventStatusPill.apply {
        // When the status has no string resource the pill's text is cleared; without a colour
        // resource it keeps the tint it already had.
        text = with(CancelStatus) { cancelStatus.stringResFor }?.let { context.getString(it) }
        with(CancelStatus) { cancelStatus.colorResFor }?.let {
            background.setTint(context.getColor(it))
        }
    }

    // When the status has no icon the drawable is cleared, so a reused view does not show a stale
    // icon. As with the pill, the tint changes only when a colour exists.
    timelineCancelableEventSecondaryGlyph.apply {
        with(CancelStatus) { cancelStatus.iconResFor }?.let { setImageResource(it) } ?: setImageDrawable(null)
        with(CancelStatus) { cancelStatus.colorResFor }?.let {
            ColorUtils.setDrawableTint(this, context.getColor(it))
        }
    }
}

/**
 * A stored thumbnail URL always wins. Otherwise only type 99 events can get an image, and only
 * with the view-sensor-images permission for this customer and when the event is not deleted. The
 * first uploaded frame is used, or 0 when there are none.
 */
fun EventHistoryItem2.buildThumbnailUrl(
    customerId: Int,
    manager: SystemGroupStore,
    urlBuilder: ActionRequestFactory,
): ImageUrl? {
    val url = thumbnailUrl
    return when {
        !url.isNullOrEmpty() ->
            urlBuilder.createActionRequest(customerId, url, false)
        eventTypeId == 99 ->
            if (manager.hasPermissionForCustomer(ViewSensorImagesCheck(), customerId)) {
                if (isDeleted) null
                else
                    urlBuilder.createTimedActionRequest(
                        customerId,
                        correlatedId,
                        uploadedFrames?.firstOrNull() ?: 0,
                        false,
                    )
            } else null
        else -> null
    }
}

/**
 * Index of the element nearest to value; on a tie minBy keeps the first. Example: [10, 20, 30]
 * with 24 gives distances 14, 4 and 6, so index 1. Throws on an empty list, which findClosestIndex
 * guards against.
 */
fun List<Long>.findClosestValue(value: Long): Int =
    withIndex().minBy { abs(value - it.value) }.index

/**
 * Loads with a centre-crop placeholder and the progress bar as the loading view. Only an
 * ActivityHistoryTimelinePresenter is told whether the load succeeded, and a null status counts as
 * a failure.
 */
fun TimelineThumbnailHolderBinding.loadThumbnail(imageUrl: ImageUrl?, presenter: EventThumbnailView?) {
    if (imageUrl != null) {
        imageUrl.asDrawable(thumbnail.context)
            .setLoadingViews(thumbnailProgressBar)
            .centerCropPlaceholder()
            .setListener(
                object : ImageLoader.StatusListener<Boolean?> {
                    override fun onStatus(status: Boolean?) {
                        if (presenter is ActivityHistoryTimelinePresenter) {
                            presenter.setLoadComplete(status == true)
                        }
                    }
                }
            )
            .intoView(thumbnail)
    }
}

/**
 * Marks the item as expanded only when it is a multiple-events group; other items and out-of-range
 * positions are left as they are. The list itself is not changed, only that item's state.
 */
fun List<Item<*>>.expandItemAt(position: Int) {
    // This is to guard against IndexOutOfBoundsException
    if (position > size - 1 || position < 0) {
        return
    }

    with(this[position]) {
        if (this is TimelineMultipleEventsItem) {
            isExpanded = true
        }
    }
}

/**
 * Gives each timeline item a time for the closest-time search. Items without a time, including an
 * interval with no dates, count as 0, so they are nearest only to times close to zero.
 */
fun Item<*>.getEventTimeMillis(): Long = when {
    this is DateHeaderItem -> getDate().time
    this is TimelineSingleEventItem -> eventHistoryItem.eventDate.time
    this is TimelineMultipleEventsItem -> dates.startDate.time
    this is TimelineNoActivityItem -> date
    this is TimelineNoActivityIntervalItem -> dates?.startDate?.time ?: 0L
    else -> 0L
}

/**
 * Formats an event date as today, yesterday or a history date in [timeZone].
 */
fun Context.formatEventDate(date: Date, timeZone: TimeZone): String {
    // Today is checked before yesterday; yesterday is one day back from now, compared in the given
    // zone.
    return when {
        DateTimeUtils.isSameDayInZone(date, Date(), timeZone) -> getString(StringResources.time_frame_today)
        DateTimeUtils.isSameDayInZone(date, DateTimeUtils.addToDate(Date(), Calendar.DATE, -1), timeZone) ->
            getString(StringResources.time_frame_yesterday)
        else -> DateTimeUtils.formatDateWithWeekdayInZone(this, date.time, timeZone)
    }
}

/**
 * Finds the index of the timeline item closest in time to [time].
 * Returns null if items list is empty.
 */
fun List<Item<*>>.findClosestIndex(time: Long): Int? {
    // Example: items at 100, 200 and 400 with time 310 give distances 210, 110 and 90, so index 2.
    return if (isNotEmpty()) {
        map { it.getEventTimeMillis() }.findClosestValue(time)
    } else {
        null
    }
}

fun EventHistoryItem2.formatEventDateShort(context: Context): String =
    DateTimeUtils.formatDateTime(context, eventDate.time)

/**
 * Same as formatEventDateShort, but formatted in the given time zone instead of the default one.
 */
fun EventHistoryItem2.formatEventDateWithZone(context: Context, timeZone: TimeZone): String =
    DateTimeUtils.formatDateTimeInZone(context, eventDate.time, timeZone)

fun Date.minusDays(daysInThePast: Int): Date {
    return DateTimeUtils.addToDate(this, Calendar.DATE, -daysInThePast)
}

fun Date.addTwoMinutes(): Date {
    return DateTimeUtils.addToDate(this, Calendar.MINUTE, 2)
}

fun Date.subtractTwoMinutes(): Date {
    return DateTimeUtils.addToDate(this, Calendar.MINUTE, -2)
}

fun Date.minusSixtyOneDays(): Date {
    return DateTimeUtils.addToDate(this, Calendar.DATE, -61)
}

// With seconds: the image sensor screens show this time, and DateTimeUtils.formatAccessibleTime reads its seconds.
fun EventHistoryItem2.getEventTimeDefaultZone(context: Context): String {
    return DateTimeUtils.formatTimeInZone(context, eventDate.time, true, DateTimeUtils.defaultTimeZone())
}

/**
 * Same format with seconds as getEventTimeDefaultZone, but in the zone passed in.
 */
fun EventHistoryItem2.getEventTimeInZone(context: Context, timeZone: TimeZone): String {
    return DateTimeUtils.formatTimeInZone(context, eventDate.time, true, timeZone)
}

/**
 * True for a non-blank thumbnail URL, or for an undeleted type 99 event when the general
 * view-sensor-images check passes. Unlike buildThumbnailUrl, the permission is not checked per
 * customer here.
 */
fun EventHistoryItem.hasMediaOrComment(msaManager: SystemGroupStore): Boolean {
    return thumbnailUrl?.isNotBlank() == true ||
            (eventTypeId == 99 && msaManager.checkPermission(
                ViewSensorImagesCheck()
            ) && !isDeleted)
}

fun Int.isAlarmEventType(): Boolean {
    return (this == 76) || (this == 99)
}

/**
 * Access to either NVR clips or SD footage for the customer is enough.
 */
fun SystemGroupStore.hasMsaSubscription(customerId: Int): Boolean {
    return hasPermissionForCustomer(
        NvrClipsAccessRule(),
        customerId) || hasPermissionForCustomer(SdFootageAccessRule(), customerId)
}

/**
 * The permission check runs first; because && short-circuits, the second call is made only when it
 * passes.
 */
private fun EventHistoryItem2.shouldShowRecap(): Boolean {
    return SystemGroupStoreDelegate().checkPermission(
        LorviRelPermission()
    ) && shouldShowRecap()
}

/**
 * Treats the comment as a URL query. Spaces become + and a leading ? is added so URI can parse it,
 * for example "a=1 b" becomes "?a=1+b", and the query is then split into key/value pairs. Null or
 * empty input, or any parse exception, returns null; exceptions are only logged at debug level.
 */
fun parseEventComment(eventComment: String?): Map<String, String>? {
    var parsedComment: Map<String, String>? = null

    if (!eventComment.isNullOrEmpty()) {
        try {
            parsedComment =
                StringUtils.parseQueryParams(
                    URI(
                        "?" + eventComment.replace(" ", "+")
                    )
                        .toString()
                )
        } catch (e: Exception) {
            Logger2.logDebug(e.message)
        }
    }

    return parsedComment
}

/**
 * Copies the list and replaces the nested time group and event lists with mutable copies.
 */
fun List<EventHistoryDayItem>.copyDayItems(): List<EventHistoryDayItem> {
    val dayItems = toMutableList()
    // The day objects are shared with the source list. Only their timeGroups and events fields are
    // replaced, so the original day items also end up holding the copied lists.
    for (day in dayItems) {
        // TimeGroupItem
        day.timeGroups = day.timeGroups.toMutableList()
        for (timeGroup in day.timeGroups) {
            // EventHistoryItem
            timeGroup.events = timeGroup.events.toMutableList()
        }
    }
    return dayItems
}

/**
 * Binds or clears the row click listener depending on the item and the view params.
 */
fun ConstraintLayout.bindRowClick(
    item: FilterEntry,
    thumbnailUrl: ImageUrl?,
    viewParams: TimelineEventViewParams
) {
    // Any EventHistoryItem2 is clickable when the action sheet is always shown; otherwise
    // isEventPlayable decides. Other entry types never get a listener.
    val shouldAddClick =
        item is EventHistoryItem2 &&
            (viewParams.alwaysShowActionSheet ||
                isEventPlayable(item, thumbnailUrl, viewParams.hasContinuousRecordingOrSvr))

    if (shouldAddClick) {
        setOnClickListener { dispatchEventClick(viewParams, item, thumbnailUrl, it) }
    } else {
        // Both lines are needed, because setOnClickListener(null) leaves the view clickable and a
        // reused row would still react to presses.
        setOnClickListener(null)
        isClickable = false
    }
}

/**
 * Checks whether the event row should react to clicks.
 */
private fun isEventPlayable(
    item: EventHistoryItem2,
    thumbnailUrl: ImageUrl?,
    hasContinuousRecordingOrSvr: Boolean
): Boolean {
    // First match wins. A linked video, an undeleted event whose source starts with "I", or
    // continuous recording/SVR each make the row playable without a thumbnail; otherwise a
    // thumbnail is required.
    return when {
        item.hasLinkedVideo -> true
        item.eventSource?.startsWith("I") == true && !item.isDeleted -> true
        hasContinuousRecordingOrSvr -> true
        else -> thumbnailUrl != null
    }
}
