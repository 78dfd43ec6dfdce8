/*
 * Builds the localised strings and colours used by the wellness cards from a Context. A score is
 * split into three bands (magnitude up to 1, up to 2, above 2), and the same bands drive both the
 * colour and the accessibility label. Date-based texts switch wording depending on whether a date
 * is today or earlier than BaseDateUtils.getYesterday().
 */
package com.lorvirio.alarmmobile.android.feature.wellness;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;

import java.util.Date;

public class WellnessHelper {
    private Context context;

    /**
     * Each call creates a new helper bound to the given context; nothing is cached.
     */
    public static WellnessHelper get(Context context) {
        return new WellnessHelper(context);
    }

    private WellnessHelper(Context context) {
        this.context = context;
    }

    public int getBehaviorColor(double zScore) {
        int colorId = getBehaviorColorId(zScore);
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Bands: -1 to 1 inclusive is routine, magnitude above 1 up to 2 is notable, and anything
     * beyond 2 is unusual; e.g. 1.5 and -1.5 both give notable, and 2.5 gives unusual.
     */
    public String getActivityType(double zScore) {
        if (zScore <= 1 && zScore >= -1) {
            return context.getString(R.string.accessibility_routine);
        } else if ((zScore <= 2 && zScore > 1) || (zScore < -1 && zScore >= -2)) {
            return context.getString(R.string.accessibility_notable);
        } else {
            return context.getString(R.string.accessibility_unusual);
        }
    }

    /**
     * A date that falls today is shown as a time of day; any other date is shown as a formatted
     * date.
     */
    public CharSequence getLastActivityDate(Date item) {
        if (BaseDateUtils.isToday(item)) {
            return context.getString(
                    R.string.wellness_last_activity_at,
                    StringUtils.getHoursTimeFormatted(context, item.getTime())
            );

        } else {
            return context.getString(
                    R.string.wellness_last_activity_on,
                    StringUtils.getDateFormatted(context, item.getTime(), 24)
            );

        }
    }

    public CharSequence getLastActivityAccessibility(String event, Date item) {
        if (BaseDateUtils.isToday(item)) {
            return context.getString(
                    R.string.accessibility_wellness_last_activity_at,
                    event, StringUtils.getHoursTimeFormatted(context, item.getTime())
            );

        } else {
            return context.getString(
                    R.string.accessibility_wellness_last_activity_on,
                    event, StringUtils.getDateFormatted(context, item.getTime(), 24)
            );

        }
    }

    /**
     * A null date, or one not earlier than getYesterday(), falls through to the "yesterday's
     * activity" title; only older dates get a dated title.
     */
    public String getTitle(Date date) {
        if (date != null && BaseDateUtils.getYesterday().compareTo(date) > 0) {
            return context.getString(R.string.wellness_activity_from, StringUtils.getDateFormat(context, date.getTime()));
        } else {
            return context.getString(R.string.wellness_yesterdays_activity);
        }
    }

    /**
     * count picks the plural form and is also passed as a format argument; the date test matches
     * getTitle, so the spoken text and the visible title use the same wording.
     */
    public String getActivityAverageAccessibility(int count, String activityType, double average, Date date) {
        if (date != null && BaseDateUtils.getYesterday().compareTo(date) > 0) {
            return context.getResources().getQuantityString(R.plurals.accessibility_wellness_activity_from,
                    count, StringUtils.getDateFormat(context, date.getTime()), count, activityType, average);
        }

        return context.getResources().getQuantityString(R.plurals.accessibility_wellness_yesterdays_activity,
                count, count, activityType, average);
    }

    public String getNoRecentActivity() {
        return context.getString(R.string.wellness_no_last_activity);
    }

    /**
     * Uses the same thresholds as getActivityType: green for magnitude up to 1, orange up to 2,
     * red beyond.
     */
    @ColorRes
    static int getBehaviorColorId(double zScore) {
        if (zScore <= 1 && zScore >= -1) {
            return R.color.button_green;
        } else if ((zScore <= 2 && zScore > 1) || (zScore < -1 && zScore >= -2)) {
            return R.color.button_orange;
        } else {
            return R.color.button_red;
        }
    }
}
