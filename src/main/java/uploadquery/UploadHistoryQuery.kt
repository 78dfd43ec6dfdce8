package uploadquery

import app.util2.EventQueryRange
import eventfilter.EventHistoryFilter
import java.util.Date

/**
 * What the DalleLio upload history and gallery ask the event history for, from the time frame
 * (a TimeFrameFilter value) their filter dialog stores: the date range as EventQueryRange gives it
 * for that time frame, and the default event type filter, 0 (the id that marks the default set in
 * the activity filters), leaving the event kinds to their own requests' replies.
 */
class UploadHistoryQuery(timeFrameFilter: Int) : EventHistoryFilter {

    private val range = EventQueryRange.fromTimeFrameType(timeFrameFilter, false)

    override fun getStartDate(): Date? = range.startDate

    override fun getEndDate(): Date? = range.endDate

    override fun getEventTypes(): Int = 0
}
