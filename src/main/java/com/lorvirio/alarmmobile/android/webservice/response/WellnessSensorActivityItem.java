/*
 * Holds one wellness sensor event: its date string, the parsed Date, an event type and a priority.
 * setEventDate parses the GMT XML date string as soon as it is set, and getMinuteOfDay derives the
 * minute of the day from that parsed date. setEventDate must therefore run before getMinuteOfDay.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.Date;

/**
 * POJO class to hold wellness sensor activity event data.
 *
 */
public class WellnessSensorActivityItem {
    private String eventDate;
    private Date eventDateParsed;
    private int eventType;
    private int priority;
    private int minuteOfDay;

    public int getMinuteOfDay() {
        // Recomputed from the parsed date on every call rather than at set time, so it always
        // reflects the latest setEventDate.
        minuteOfDay = AlarmDateUtils.getMinuteOfDay(eventDateParsed);
        return minuteOfDay;
    }

    public int getEventType() { return eventType; }

    public int getPriority() { return priority; }

    public void setEventDate(String date) {
        eventDate = date;
        // The raw string and its parsed Date are assigned together, so they always describe the
        // same event date.
        eventDateParsed = BaseStringUtils.parseGmtXmlDate(date);
    }

    public void setEventType(int type) { eventType = type; }

    public void setPriority(int priorty) { priority = priorty; }
}
