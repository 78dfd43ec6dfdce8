/*
 * Supplies the label and relative time text for an event history entry. getCameraName builds the
 * label from the event description, adds the "ew" value from the event data when present, and
 * caches the result. formatDate puts a clock time in front of the today string, the yesterday
 * string, or a weekday-and-date string, and uses isPreviousDay to handle the Sunday-to-Saturday
 * wrap.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.text.format.DateUtils;

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

import java.util.Calendar;
import java.util.Date;

import app.util2.DateTimeUtils;
import app.resources2.StringResources;
import app.util4.DateUtils2;
import app.util4.StringUtils;
import ui.sheet.DrawerHost;

public class EventHistoryItemLabel extends EventHistoryActions {

    private final Context context;

    public EventHistoryItemLabel(EventHistoryItem event, String deviceName, Context context, DrawerHost drawerHost) {
        super(event, deviceName, context, false, null, null, drawerHost);
        this.context = context;
    }

    /**
     * Compares Calendar weekday numbers, where SUNDAY is 1 and SATURDAY is 7. For example, Tuesday
     * (3) minus Monday (2) is 1, so it returns true; for Sunday only Saturday counts.
     */
    private boolean isPreviousDay(int day, int currentDay) {
        if (currentDay == Calendar.SUNDAY) {
            return day == Calendar.SATURDAY;
        }
        return (currentDay - day) == 1;
    }

    private String cachedLabel;

    @Override
    public String getCameraName() {

        // The label is built once and then reused, so later changes to the event or its data do
        // not reach it. An empty or missing "ew" value leaves the plain description.
        if (cachedLabel == null) {

            String who = null;
            if (getEvent().getEventData() != null) {
                who = (String) getEvent().getEventData().get("ew");
            }

            String label = getEvent().getEventDescription();
            if (!StringUtils.isNullOrEmpty(who)) {
                label = String.format(context.getString(StringResources.business_hour_who_is), label, who);
            }

            cachedLabel = label;
        }
        return cachedLabel;
    }

    /**
     * One Calendar reads the weekday for now and then for the event. Example: now is Tuesday 09:00
     * and the event is Monday 22:00, so the gap is 11h with different weekdays, giving yesterday.
     * Monday 08:00 is 25h back and Monday is the previous weekday, giving yesterday. Sunday 10:00
     * is 47h back, and 3 minus 1 is 2, so it falls through to the weekday and date.
     */
    public String formatDate(Date longDate, Context context) {
        String timeStr = DateTimeUtils.formatDateTimeMillisDefaultZone(longDate.getTime(), false, DateUtils2.is24HourFormat(context)) + ", ";
        Date today = new Date();
        long diff = today.getTime() - longDate.getTime();
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTimeZone(DateTimeUtils.defaultTimeZone());
        calendarToday.setTime(today);
        int todayDay = calendarToday.get(Calendar.DAY_OF_WEEK);
        calendarToday.setTime(longDate);
        int eventDay = calendarToday.get(Calendar.DAY_OF_WEEK);

        if (diff < DateUtils.DAY_IN_MILLIS) {
            if (todayDay == eventDay) {
                return timeStr + context.getResources().getString(StringResources.today_tab_title);
            } else {
                return timeStr + context.getResources().getString(StringResources.yesterday_tab_title);
            }
        } else if (diff > DateUtils.DAY_IN_MILLIS && diff < DateUtils.DAY_IN_MILLIS * 2 && isPreviousDay(eventDay, todayDay)) {
            return timeStr + context.getResources().getString(StringResources.yesterday_tab_title);
        }
        return timeStr + DateTimeUtils.formatDateRange(context, longDate.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

}
