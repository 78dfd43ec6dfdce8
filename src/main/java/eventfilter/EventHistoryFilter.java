package eventfilter;

import java.util.Date;

/**
 * What the gallery and upload history requests ask the event history for: the date range and the
 * event type filter.
 */
public interface EventHistoryFilter {
    Date getStartDate();

    Date getEndDate();

    int getEventTypes();
}
