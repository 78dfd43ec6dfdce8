/*
 * Turns a time-frame filter code into an event limit plus start and end dates, with day boundaries
 * taken at local midnight.
 */
package app.util2;

import app.events.model.TimeFrameFilter;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Event limit and date range used to query events for a time frame.
 */
public class EventQueryRange
{
    int eventLimit;
    Date startDate;
    Date endDate;

    public EventQueryRange(final int eventLimit, final Date startDate, final Date endDate)
    {
        this.eventLimit = eventLimit;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public static EventQueryRange fromTimeFrame(int filterType, final Date startDate, final Date endDate, boolean selected)
    {
        Date sDate = null;
        Date eDate = null;
        // The default limit of 200 applies to the day-based filters and to the specified range.
        int limit = 200;

        Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Calendar currentDate = Calendar.getInstance();

        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        // The local calendar is zeroed to midnight and its instant is copied into the GMT
        // calendar, so today is the local-midnight instant.
        gmtCalendar.setTime(currentDate.getTime());

        Date today = gmtCalendar.getTime();
        // Day offsets are fixed 86,400,000 ms steps added to or subtracted from that instant.
        Date tmrw = new Date(today.getTime() + 86400000);
        Date yest = new Date(today.getTime() - 86400000);
        Date last7 = new Date(today.getTime() - (7 * 24 * 60 * 60 * 1000));
        // Thirty days are subtracted as two 15-day steps. The reason is that 15*24*60*60*1000 =
        // 1,296,000,000 fits in an int, while 30 days, or 2,592,000,000 ms, would overflow int
        // arithmetic.
        Date tmp = new Date(today.getTime() - (15 * 24 * 60 * 60 * 1000));
        Date last30 = new Date(tmp.getTime() - (15 * 24 * 60 * 60 * 1000));

        TimeFrameFilter timeFrameFilter = TimeFrameFilter.fromValue(filterType);

        switch (timeFrameFilter)
        {
            // Count-based filters end at tomorrow's midnight and only get a 30-day start when
            // selected is true; otherwise the start date is null.
            case LAST_20_EVENTS:
                eDate = tmrw;
                sDate = selected ? last30 : null;
                limit = 20;
                break;

            case LAST_25_EVENTS:
                eDate = tmrw;
                sDate = selected ? last30 : null;
                limit = 25;
                break;

            case LAST_50_EVENTS:
                eDate = tmrw;
                sDate = selected ? last30 : null;
                limit = 50;
                break;

            // Day ranges run from one midnight to the next; for example, YESTERDAY runs from
            // yesterday's midnight to today's.
            case TODAY:
                sDate = today;
                eDate = tmrw;
                break;

            case YESTERDAY:
                sDate = yest;
                eDate = today;
                break;

            case LAST_SEVEN_DAYS:
                sDate = last7;
                eDate = tmrw;
                break;

            // Uses the caller's dates as given; when called through fromTimeFrameType, both are
            // null.
            case SPECIFIED_DATE_RANGE:
                sDate = startDate;
                eDate = endDate;
                break;

            default:
                throw new IllegalArgumentException("Unexpected timeFrameType=" + filterType);
        }

        return new EventQueryRange(limit, sDate, eDate);
    }

    public static EventQueryRange fromTimeFrameType(int timeFrame, boolean selected)
    {
        return fromTimeFrame(timeFrame, null, null, selected);
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public int getEventLimit()
    {
        return eventLimit;
    }

    public Date getStartDate()
    {
        return startDate;
    }
}
