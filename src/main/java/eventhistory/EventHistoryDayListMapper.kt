/*
 * Maps web-service day records to presentable days. Each day date and each time-group bound is
 * parsed as a GMT XML date, and each event goes through the injected EventHistoryItemMapper. Days,
 * groups and events keep their input order.
 */
package eventhistory

import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.TimeGroupItemPresentable
import app.util3.Transformer
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.EventHistoryDayItem

class EventHistoryDayListMapper(
    private val eventHistoryItemToPresentableMapper: EventHistoryItemMapper,
) : Transformer<List<EventHistoryDayItem>, List<EventHistoryDayItemPresentable>> {

    override fun invoke(inputModel: List<EventHistoryDayItem>): List<EventHistoryDayItemPresentable> {
        // The group start and end are stored as the parsed Date's epoch milliseconds (.time),
        // while the day's date stays a Date. activityBar is copied unchanged.
        return inputModel.map { day ->
            EventHistoryDayItemPresentable(
                date = DateUtils2.parseGmtXmlDate(day.date),
                timeGroups = day.timeGroups.map { group ->
                    TimeGroupItemPresentable(
                        startTime = DateUtils2.parseGmtXmlDate(group.startTime).time,
                        endTime = DateUtils2.parseGmtXmlDate(group.endTime).time,
                        events = group.events.map { event ->
                            eventHistoryItemToPresentableMapper(event)
                        },
                    )
                },
                activityBar = day.activityBar,
            )
        }
    }
}
