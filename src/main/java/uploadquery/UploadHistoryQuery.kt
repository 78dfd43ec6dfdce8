package uploadquery

import app.util2.EventQueryRange
import eventfilter.EventHistoryFilter
import java.util.Date

/**
 * What the DalleLio upload history and gallery ask the event history for, from the time frame
 * (a TimeFrameFilter value) their filter dialog stores: the date range as EventQueryRange gives it
 * for that time frame. The event types they ask for are given by no file.
 */
class UploadHistoryQuery(timeFrameFilter: Int) : EventHistoryFilter {

    private val range = EventQueryRange.fromTimeFrameType(timeFrameFilter, false)

    override fun getStartDate(): Date? = range.startDate

    override fun getEndDate(): Date? = range.endDate

    override fun getEventTypes(): Int =
        throw UnsupportedOperationException("the DalleLio event types are not given by any file")
}
