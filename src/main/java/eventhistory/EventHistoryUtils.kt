package eventhistory

import activityhistory.timeline.CancelableEventItem
import activityhistory.timeline.HasDate
import activityhistory.timeline.TimelineMultipleEventsItem
import activityhistory.timeline.TimelineNoActivityIntervalItem
import activityhistory.timeline.TimelineSingleEventItem
import app.aisearch.state.VideoResult
import app.ambient.data.SystemGroupStore
import app.eventhistory.model.EventHistoryItem2
import app.eventhistory.model.EventHistoryItemPresentable
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import eu.davidea.flexibleadapter.items.IFlexible as Item
import permissions6.Capability
import permissions6.PermissionCheck
import app.util2.addToDate
import java.util.Calendar
import java.util.Date

/**
 * Helpers the activity timeline uses to page, map and locate event history rows.
 */
object EventHistoryUtils {

    /** Days one history request covers when no other start is given. */
    private const val RANGE_DAYS = 7

    fun hasCancelPermission(msaManager: SystemGroupStore, customerId: Int): Boolean =
        msaManager.hasPermissionForCustomer(
            PermissionCheck { it.hasReadWrite(Capability.CANCEL_PENDING_COMMAND) },
            customerId,
        )

    /** The start of the day [RANGE_DAYS] days before [end]. */
    fun getRangeStart(end: Date): Date = getStartOfDay(end.addToDate(Calendar.DAY_OF_MONTH, -RANGE_DAYS))

    fun getStartOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun getEndOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = getStartOfDay(date)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        return calendar.time
    }

    /** A search video result as the event row a click opens. */
    fun toEventHistoryItem(videoResult: VideoResult): EventHistoryItemPresentable =
        EventHistoryItemMapper().invoke(
            EventHistoryItem(
                eventDateString = videoResult.timestamp,
                eventId = videoResult.eventId,
                thumbnailUrl = videoResult.thumbnailUrl,
                deviceDescription = videoResult.cameraName,
                eventDescription = videoResult.description,
            ),
        )

    /**
     * The event's thumbnail, or null when it has none. [thumbnailConfig] is passed by the callers
     * but no file says what it changes, so it is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getThumbnailUrl(
        item: EventHistoryItem2,
        customerId: Int,
        msaManager: SystemGroupStore,
        thumbnailConfig: Any?,
    ): ImageUrl? = item.thumbnailUrl?.takeIf { it.isNotBlank() }?.let { ImageUrl.create(it) }

    /** Server days come oldest first; the timeline shows newest first. */
    fun <T> reverseDays(days: List<T>): List<T> = days.reversed()

    /** The time a timeline row stands for; rows with no time give 0. */
    fun getItemTimestamp(item: Item<*>): Long = getItemRange(item)?.second ?: 0L

    /** The first row whose time span holds [timeMillis], or null. */
    fun findItemPosition(items: List<Item<*>>, timeMillis: Long): Int? {
        val index = items.indexOfFirst { item ->
            val range = getItemRange(item)
            range != null && item !is HasDate && timeMillis in range.first..range.second
        }
        return if (index >= 0) index else null
    }

    fun expandItem(items: List<Item<*>>, position: Int) {
        (items.getOrNull(position) as? TimelineMultipleEventsItem)?.isExpanded = true
    }

    private fun getItemRange(item: Item<*>): Pair<Long, Long>? = when (item) {
        is HasDate -> item.getDate().time.let { it to it }
        is TimelineSingleEventItem -> item.eventHistoryItem.eventDate.time.let { it to it }
        is CancelableEventItem -> item.eventHistoryItem.eventDate.time.let { it to it }
        is TimelineMultipleEventsItem -> item.dates.startDate.time to item.dates.endDate.time
        is TimelineNoActivityIntervalItem -> item.dates?.let { it.startDate.time to it.endDate.time }
        else -> null
    }
}
