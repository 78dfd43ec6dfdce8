/*
 * Static helpers for the car screens. They format dates and times through StringUtils using fixed
 * flag values, and build unit-dependent strings for efficiency, fuel used, distance and speed,
 * each with a TalkBack variant. Measurement system 0 picks miles or gallons and any other value
 * picks kilometres or litres. Null, zero, NaN and infinite values count as unknown. The class also
 * reads marker and route dimensions, computes trimmed durations, filters cars with trouble
 * conditions and maps alert codes to icons.
 */
package com.lorvirio.alarmmobile.android.feature.cars.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.TtsSpan;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CarUtils {

    // Dates formatting

    public static String getCarEngineDateFormatted(Context context, long dateTimeLong) {
        // Flag value for the date part; it is used only for days other than today.
        int halfmask = 65560;
        String time ;
        // A time on today shows only the time. An earlier or later day shows the date, a comma and
        // the time.
        if (DateUtils.isToday(dateTimeLong)) {
            time = StringUtils.getTimeFormatted(dateTimeLong, false, BaseStringUtils.is24HourFormat(context));
        } else {
            time = StringUtils.getDateFormatted(context, dateTimeLong, halfmask) + ", " + StringUtils.getTimeFormatted(dateTimeLong, false, BaseStringUtils.is24HourFormat(context));
        }
        return time;
    }

    public static String getCarTripDateFormattedFullMonth(Context context, long date){
        return StringUtils.getDateFormatted(context, date, 24);
    }

    public static String getCarTripDateFormatted(Context context, long date) {
        // Uses the same flag value as the date part of getCarEngineDateFormatted and
        // getCarTroubleDetailDateAndTimeFormatted.
        return StringUtils.getDateFormatted(context, date, 65560);
    }

    public static String getCarTripDateFormattedForTripsList(Context context, long date) {
        return StringUtils.getDateFormatted(context, date, 163866);
    }

    /**Talk back for trip time*/
    public static SpannableString getCarTripTimeTalkBack(Context context, Date time, String textToRead){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // setTimeZone after setTime keeps the instant but recomputes the fields, so the hour and
        // minute read below are in the AlarmDateUtils zone.
        calendar.setTimeZone(AlarmDateUtils.getTimeZone());
        boolean is24HourFormat = BaseStringUtils.is24HourFormat(context);

        // In 12-hour mode HOUR runs from 0 to 11, so 13:05 is read as hour 1, minute 5.
        int hour = calendar.get(is24HourFormat ? Calendar.HOUR_OF_DAY : Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);

        SpannableString ss = new SpannableString(textToRead);
        TtsSpan textSpan = new TtsSpan.TimeBuilder().setHours(hour).setMinutes(minute).build();
        // The time span covers the whole text in 24-hour mode. In 12-hour mode it leaves out the
        // last two characters.
        ss.setSpan(textSpan, 0, is24HourFormat? textToRead.length() : textToRead.length()-2, 0);
        return ss;
    }

    public static String getCarTripTimeFormatted(Context context, Date time) {
        return StringUtils.getTimeFormatted(time.getTime(), false, BaseStringUtils.is24HourFormat(context));
    }

    /**Time on issue row in trouble conditions view*/
    public static String getCarTroubleConditionsTimeFormatted(Context context, Date time) {
        return StringUtils.getTimeFormatted(time.getTime(), false, BaseStringUtils.is24HourFormat(context));
    }

    /**Date and time on issue detail view*/
    public static String getCarTroubleDetailDateAndTimeFormatted(Context context, Date time) {
        return StringUtils.getDateFormatted(context, time.getTime(), 65560)
                + ", " + StringUtils.getTimeFormatted(time.getTime(), false, BaseStringUtils.is24HourFormat(context));
    }

    public static String getCarDocumentIssueDateFormatted(Context context, Date date) {
        return StringUtils.getDateFormatted(context, date.getTime(), 65556);
    }


    // Efficiency, fuel and distance formatting


    public static String getCarEfficiency(Context context, Double carEfficiencies, int measurementSystemType) {
        // Null, zero, NaN and infinite values all show the unknown-info string, so an efficiency
        // of 0 displays as unknown.
        if(CarUtils.isUnknownInfo(carEfficiencies)) {
            return context.getString(R.string.car_unknown_trip_info);
        } else {
            int stringResId;
            // 0 picks the miles resource and any other value picks kilometres.
            if(measurementSystemType == 0) {
                stringResId = R.string.car_efficiency_in_miles;
            } else {
                stringResId = R.string.car_efficiency_in_kilometres;
            }
            // The raw Double is passed in, so its rounding depends on the resource's format
            // specifier.
            return context.getString(stringResId, carEfficiencies);
        }
    }

    public static String getCarEfficiencyTalkBack(Context context, Double carEfficiencies, int measurementSystemType) {
        if(CarUtils.isUnknownInfo(carEfficiencies)) {
            return context.getString(R.string.car_unknown_trip_info);
        } else {
            int stringResId;
            if(measurementSystemType == 0) {
                stringResId = R.string.car_accessibility_efficiency_in_miles;
            } else {
                stringResId = R.string.car_accessibility_efficiency_in_kilometres;
            }
            return context.getString(stringResId, carEfficiencies);
        }
    }

    public static String getCarFuelUsed(Context context, Double carFuelUsed, int measurementSystemType) {
        DecimalFormat numberFormat;
        // Values below 0.1, negatives included, allow a second decimal, so 0.04 shows as "0.04"
        // rather than "0.0". Null and larger values keep one decimal, so 12.34 shows as "12.3".
        if(carFuelUsed != null && carFuelUsed < 0.1){
            numberFormat = new DecimalFormat("0.0#");
        } else {
            numberFormat = new DecimalFormat("0.0");
        }
        return getCarFuelUsed(context, carFuelUsed, measurementSystemType, numberFormat);
    }
    public static String getCarFuelUsedDailyTrip(Context context, Double carFuelUsed, int measurementSystemType) {
        // Daily trip totals always allow up to two decimals.
        return getCarFuelUsed(context, carFuelUsed, measurementSystemType, new DecimalFormat("0.0#"));
    }

    private static String getCarFuelUsed(Context context, Double carFuelUsed, int measurementSystemType, DecimalFormat numberFormat) {
        // The unknown check runs first, so null, zero, NaN and infinity never reach
        // numberFormat.format.
        if(CarUtils.isUnknownInfo(carFuelUsed)) {
            return context.getString(R.string.car_unknown_trip_info);
        } else {
            int stringResId;
            if(measurementSystemType == 0) {
                stringResId = R.string.car_fuel_used_in_miles;
            } else {
                stringResId = R.string.car_fuel_used_in_kilometers;
            }
            return context.getString(stringResId, numberFormat.format(carFuelUsed));
        }
    }

    public static String getCarFuelUsedTalkBack(Context context, Double carFuelUsed, int measurementSystemType) {
        DecimalFormat nf = new DecimalFormat("0.0#");
        // A null value stays null here, and the unknown check below returns before it could be
        // used.
        String getCarFuelUsed = carFuelUsed == null ? null : nf.format(carFuelUsed);
        VolumeUnitsEnum volumeUnit;
        if(measurementSystemType == 0) {
            volumeUnit = VolumeUnitsEnum.GALLON;
        } else {
            volumeUnit = VolumeUnitsEnum.LITER;
        }
        if(CarUtils.isUnknownInfo(carFuelUsed)) {
            return context.getString(R.string.car_unknown_trip_info);
        } else {
            // The plural form comes from the integer part, so 1.5 uses the form for 1 while the
            // text shows "1.5".
            return context.getResources().getQuantityString(volumeUnit.usedResIdFormatted(),carFuelUsed.intValue(), getCarFuelUsed);
        }
    }


    public static String getCarTripDistance(Context context, Double distance, int measurementSystem) {
        // An unknown distance is displayed as 0 rather than as the unknown-info string.
        return context.getString(measurementSystem == 0 ? R.string.car_distance_in_miles : R.string.car_distance_in_kilometres, isUnknownInfo(distance) ? 0d : distance);
    }

    public static String getCarTripDistanceTalkBack(Context context, Double distance, int measurementSystem) {
        int stringResId =  measurementSystem == 0 ?  R.plurals.car_accessibility_distance_in_miles: R.plurals.car_accessibility_distance_in_kilometers;
        // The plural quantity is truncated while the shown value is not: 2.7 selects the form for
        // 2 and displays 2.7. Unknown values use 0 for both.
        return context.getResources().getQuantityString(stringResId, isUnknownInfo(distance) ? 0 : distance.intValue(), isUnknownInfo(distance) ? 0d : distance);
    }

    // Speed formatting

    public static String getCarMaxSpeed(Context context, double carMaxSpeed, int measurementSystem) {
        int stringId;
        if(measurementSystem == 0) {
            stringId = R.string.car_max_speed_in_miles;
        } else {
            stringId = R.string.car_max_speed_in_kilometers;
        }
        // Math.round on a double returns a long, so 64.5 becomes 65.
        return context.getString(stringId, Math.round(carMaxSpeed));
    }

    public static String getCarMaxSpeedTalkBack(Context context, double carMaxSpeed, int measurementSystem) {
        int plural;
        if(measurementSystem == 0) {
            plural = R.plurals.car_accessibility_max_speed_in_miles;
        } else {
            plural = R.plurals.car_accessibility_max_speed_in_kilometers;
        }
        // Rounded and cast to int because getQuantityString needs an int quantity. The same number
        // is used as the format argument.
        int speedToString = (int) Math.round(carMaxSpeed);
        return context.getResources().getQuantityString(plural, speedToString, speedToString);
    }

    public static boolean isUnknownInfo(Double distance) {
        // Zero counts as unknown here; the Double is unboxed for the comparison only after the
        // null check.
        return distance == null || distance == 0 || distance.isNaN() || distance.isInfinite();
    }

    public static boolean isNonZeroUnknownInfo(Double distance) {
        // Same as isUnknownInfo, except that zero is treated as a real value.
        return distance == null || distance.isNaN() || distance.isInfinite();
    }

    public static int getNavigationMarkerSize(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.car_navigation_marker_size);
    }

    public static int getLocationMarkerSize(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.car_location_marker_size);
    }

    public static int getDefaultMarkerSize(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.car_default_marker_size);
    }

    public static float getStrokeForRoute(Context context) {
        // The whole-pixel dimension is widened to float.
        return context.getResources().getDimensionPixelSize(R.dimen.car_stroke_for_route);
    }

    public static long getTrimmedDuration(long since) {
        // Adds the whole hours that BaseDateUtils reports since the given time to its rounded
        // minute count, each converted to milliseconds.
        long roundedMin = BaseDateUtils.getRoundedMinutesBetween(since);
        long hours_in_ms = BaseDateUtils.fromHoursToMilliseconds(BaseDateUtils.getDiffHoursBetween(since));
        long min_in_ms = BaseDateUtils.fromMinutesToMilliseconds(roundedMin);
        return hours_in_ms + min_in_ms;
    }

    public static long getTrimmedDuration(Date since, Date upTo) {
        // Each date's trimmed duration is measured from its own instant, and the result is upTo's
        // value minus since's value.
        return getTrimmedDuration(upTo.getTime()) - getTrimmedDuration(since.getTime());
    }

    public static List<CarItem> getCarsWithTroubleConditions(final List<CarItem> allCars) {
        final List<CarItem> carsWithTroubleConditions = new ArrayList<>();

        // allCars and each car's two lists must be non-null. A car is kept if it has any issue or
        // any document issue, and the input order is preserved.
        for (final CarItem item : allCars) {
            if (!item.getIssuesList().isEmpty() || !item.getDocumentIssueItems().isEmpty()) {
                carsWithTroubleConditions.add(item);
            }
        }

        return carsWithTroubleConditions;
    }

    public static int getAlertIcon(int alertCode) {
        // Several codes share an icon, and any code not listed gets the generic warning icon.
        switch (alertCode) {
            case 137:
                return R.drawable.icn_car_lowfuel;
            case 142:
            case 143:
                return R.drawable.icn_car_lowbattery;
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
                return R.drawable.icn_car_checkengine;
            case 149:
                return R.drawable.icn_car_speed;
            case 150:
                return R.drawable.icn_car_acceleration;
            case 151:
                return R.drawable.icn_car_hardbrake;
            default: return R.drawable.icn_warning;
        }
    }

    public static int getTroubleConditionIcon(int troubleConditionAlertCode) {
        switch (troubleConditionAlertCode) {
            case 42:
                return R.drawable.icn_car_checkengine;
            case 15:
                return R.drawable.icn_car_lowbattery;
            case 12:
                return R.drawable.icn_issue;
            case 43:
                return R.drawable.icn_car_unauthorized;
        }

        // Codes not matched above get the generic car icon.
        return R.drawable.icn_car;
    }
}
