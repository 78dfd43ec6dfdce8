/*
 * Shows a thermostat schedule as a horizontally scrolling row of ThermostatScheduleTempBar views,
 * seven in week mode or two in weekday/weekend mode. Callers set the configuration fields first
 * and then call setSchedule, which rebuilds the bars through initViews and createBars and binds
 * each bar to its own transitions plus the first transition of the next bar. Every bar reports
 * user actions back to this container through its listener interfaces. The container updates
 * neighbouring bars or sends local broadcasts such as HOUR_ACTION, CHANGE_MODE, END_TIME and
 * LAUNCH_MODE_FRAGMENT for other components to handle.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.resources2.StringResources;
import app.ui.DisplayUnits;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatScheduleTempBar;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class HorizontalBarContainer extends HorizontalScrollView implements ThermostatScheduleTempBar.OnBarTempClickedListener,
                                                                            ThermostatScheduleTempBar.OnHourChangeListener,
                                                                            ThermostatScheduleTempBar.OnPresetModeListener,
                                                                            ThermostatScheduleTempBar.OnContinuousBarListener,
                                                                            ThermostatScheduleTempBar.OnModeChangeListener,
                                                                            ThermostatScheduleTempBar.OnEndTimeChangeListener,
                                                                            ThermostatScheduleTempBar.OnModeOpenListener,
                                                                            ThermostatScheduleTempBar.OnModeCloseListener {

    /**
     * The context the bars and inner layouts are created with.
     */
    private final Context viewContext;
    /**
     * Holds the bars in a row; it sits inside relativeLayout, which is the scroll view's only
     * child.
     */
    LinearLayout barsLayout;
    RelativeLayout relativeLayout;
    /**
     * Rebuilt by every createBars call; the index matches the day position passed to dayName.
     */
    private ArrayList<ThermostatScheduleTempBar> bars;

    /**
     * Action and extra keys for the hour broadcast; HourView registers for HOUR_ACTION and reads
     * the time and text extras, and onEndTimeChange reuses the day, box and increments keys.
     */
    public static String HOUR_ACTION = "hour_action";
    public static String HOUR_ACTION_EXTRA_TIME = "hour_action_extra_time";
    public static String HOUR_ACTION_EXTRA_TEXT = "hour_action_extra_text";
    public static String HOUR_ACTION_EXTRA_BOX = "hour_action_extra_box";
    public static String HOUR_ACTION_EXTRA_DAY = "hour_action_extra_day";
    public static String HOUR_ACTION_EXTRA_INCREMENTS = "hour_action_extra_increments";

    // 1 = one bar per day of the week, 0 = weekday/weekend bars
    private int scheduleType = 1;
    /**
     * The configuration fields below are copied into each bar only when createBars runs, so
     * setting them after setSchedule has no effect until the next setSchedule.
     */
    private boolean supportsCustomSetpoint;
    private int numberOfSetpoints;
    private boolean cold;
    private double setpointStep;
    private float tempHeight;
    private boolean readOnly;

    public HorizontalBarContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewContext = context;
    }

    public HorizontalBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
    }

    public HorizontalBarContainer(Context context) {
        super(context);
        viewContext = context;
    }

    /*
     Helpers
     */

    private String formatTime(int time) {
        // time counts ten-minute steps: 45 gives 450 minutes, so hour 7 and minutes 30, shown as
        // 07:30 or 07:30 AM; the modulo 24 wraps values past midnight, so 150 gives 01:00.
        int minutes = (time * 10) % 60;
        int hour = ((time * 10) / 60) % 24;
        final LocalTime timeObj = LocalTime.of(hour, minutes);
        final String DEFAULT_PATTERN = "hh:mm a"; //12 hour time if regional settings are set to 12 hour time
        final String OTHER_PATTERN = "HH:mm";

        DateTimeFormatter formatter;
        // Follows the device's 12/24-hour setting at call time.
        if (DateFormat.is24HourFormat(getContext())) {
            formatter = DateTimeFormatter.ofPattern(OTHER_PATTERN);
        } else {
            formatter = DateTimeFormatter.ofPattern(DEFAULT_PATTERN);
        }
        return timeObj.format(formatter);
    }


    private double toFraction(int value) {
        // Maps 24 to 0.0 and 168 to 1.0 linearly; for example 96 gives 72 / 144 = 0.5. Values
        // outside 24..168 fall outside 0..1.
        return (value - 24.0) / 144.0;
    }

    private String dayName(Context context, int day) {
        // Week mode uses index 0 for Sunday through 6 for Saturday and returns an empty string for
        // any other index; two-bar mode names index 0 weekday and every other index weekend.
        if (scheduleType == 1) {
            switch (day) {
                case 0:
                    return context.getResources().getString(StringResources.sunday);
                case 1:
                    return context.getResources().getString(StringResources.monday);
                case 2:
                    return context.getResources().getString(StringResources.tuesday);
                case 3:
                    return context.getResources().getString(StringResources.wednesday);
                case 4:
                    return context.getResources().getString(StringResources.thursday);
                case 5:
                    return context.getResources().getString(StringResources.friday);
                case 6:
                    return context.getResources().getString(StringResources.saturday);
                default:
                    return "";
            }
        } else {
            switch (day) {
                case 0:
                    return context.getResources().getString(StringResources.weekday);
                default:
                    return context.getResources().getString(StringResources.weekend);
            }

        }
    }

    private String modeName(Context context, int mode) {
        // Setpoint type 1, 2 and 3 map to away, home and sleep; any other type is labelled custom.
        switch (mode) {
            case 1:
                return context.getResources().getString(StringResources.thermostat_away);
            case 2:
                return context.getResources().getString(StringResources.thermostat_home);
            case 3:
                return context.getResources().getString(StringResources.thermostat_sleep);
            default:
                return context.getResources().getString(StringResources.custom);
        }

    }

    private void initViews() {
        // setClipChildren(false) lets children draw outside their bounds; removeAllViews drops the
        // old layout before fresh containers are built, so repeated setSchedule calls do not stack
        // views.
        setClipChildren(false);
        removeAllViews();
        relativeLayout = new RelativeLayout(viewContext);
        barsLayout = new LinearLayout(viewContext);

        createBars();
    }

    private void bindBar(ThermostatScheduleTempBar bar, List<ThermostatScheduleTransitionItem>
            schedule, List<ThermostatScheduleTransitionItem> minTemps, int day) {
        // Needs at least two transitions: entry 0 supplies the next thumb and the minimum handle
        // position, and entry 1 the min thumb and its temperature.
        int mode = schedule.get(0).getSetpointType();
        bar.setCustomNextTemp(schedule.get(0).getSetpointConvertedDecimal());
        bar.setNextThumbMode(mode);
        bar.setMinThumbMode(schedule.get(1).getSetpointType());
        bar.setCustom1Temp(schedule.get(1).getSetpointConvertedDecimal());
        bar.setNormalizedMinValue(toFraction(schedule.get(0).getEndTime()));

        // Exactly four transitions use the two extra thumbs; any other size is treated as two
        // setpoints, and only entries 0 and 1 are read.
        if (schedule.size() == 4) {
            bar.setTwoThumbMode(schedule.get(2).getSetpointType());
            bar.setCustom2Temp(schedule.get(2).getSetpointConvertedDecimal());
            bar.setNormalizedTwoValue(toFraction(schedule.get(1).getEndTime()));

            bar.setThreeThumbMode(schedule.get(3).getSetpointType());
            bar.setCustom3Temp(schedule.get(3).getSetpointConvertedDecimal());
            bar.setNormalizedThreeValue(toFraction(schedule.get(2).getEndTime()));

            // The last thumb takes its mode and temperature from the first transition of minTemps,
            // which setSchedule passes as the following bar's schedule.
            bar.setMaxThumbMode(minTemps.get(0).getSetpointType());
            bar.setCustom4Temp(minTemps.get(0).getSetpointConvertedDecimal());
            bar.setNormalizedMaxValue(toFraction(schedule.get(3).getEndTime()));

        } else {
            bar.setMaxThumbMode(minTemps.get(0).getSetpointType());
            bar.setCustom4Temp(minTemps.get(0).getSetpointConvertedDecimal());
            bar.setNormalizedMaxValue(toFraction(schedule.get(1).getEndTime()));
        }

        //update accessibility announcements with all transitions
        updateContentDescription(bar, schedule, minTemps);

    }

    /**
     * Builds the spoken description from a format string with one group per transition: its start
     * time, end time, mode name and temperature.
     */
    private void updateContentDescription(ThermostatScheduleTempBar bar, List<ThermostatScheduleTransitionItem> schedule, List<ThermostatScheduleTransitionItem> minTemps) {

        // Bar mode comes from numberOfSetpoints in createBars; mode 0 uses the two-setpoint
        // string, mode 1 the four-setpoint string, and any other mode leaves the description
        // unchanged.
        if (bar.getMode() == 0) {
            bar.setContentDescription(getContext().getString(StringResources.accessibility_thermostat_edit_schedule_two_setpoints,
                    bar.getTitle(),
                    formatTime(schedule.get(0).getEndTime()),
                    formatTime(schedule.get(1).getEndTime()),
                    modeName(getContext(), schedule.get(1).getSetpointType()),
                    formatTemp(bar.getCustom1Temp()),
                    formatTime(schedule.get(1).getEndTime()),
                    formatTime(minTemps.get(0).getEndTime()),
                    modeName(getContext(), minTemps.get(0).getSetpointType()),
                    formatTemp(bar.getCustom4Temp()))
            );
        } else if (bar.getMode() == 1) {
            bar.setContentDescription(getContext().getString(StringResources.accessibility_thermostat_edit_schedule_four_setpoints,
                    bar.getTitle(),
                    formatTime(schedule.get(0).getEndTime()),
                    formatTime(schedule.get(1).getEndTime()),
                    modeName(getContext(), schedule.get(1).getSetpointType()),
                    formatTemp(bar.getCustom1Temp()),
                    formatTime(schedule.get(1).getEndTime()),
                    formatTime(schedule.get(2).getEndTime()),
                    modeName(getContext(), schedule.get(2).getSetpointType()),
                    formatTemp(bar.getCustom2Temp()),
                    formatTime(schedule.get(2).getEndTime()),
                    formatTime(schedule.get(3).getEndTime()),
                    modeName(getContext(), schedule.get(3).getSetpointType()),
                    formatTemp(bar.getCustom3Temp()),
                    formatTime(schedule.get(3).getEndTime()),
                    formatTime(minTemps.get(0).getEndTime()),
                    modeName(getContext(), minTemps.get(0).getSetpointType()),
                    formatTemp(bar.getCustom4Temp())));
        }
    }

    private String formatTemp(double temp) {
        // Whole values drop the decimal part, so 21.0 becomes "21" while 21.5 stays "21.5".
        int roundedTemp = (int) temp;
        if (temp == roundedTemp) {
            return String.valueOf(roundedTemp);
        } else {
            return String.valueOf(temp);
        }
    }

    /*
     Events
     */
    @Override
    public void onHourChange(float time, String text, final int day, final int increments, final int box) {
        // Forwards a dragged hour to HourView and other HOUR_ACTION receivers; the float time is
        // truncated toward zero by the int cast.
        final Intent barAction = new Intent(HOUR_ACTION);
        barAction.putExtra(HOUR_ACTION_EXTRA_TIME, (int) time);
        barAction.putExtra(HOUR_ACTION_EXTRA_TEXT, text);
        barAction.putExtra(HOUR_ACTION_EXTRA_DAY, day);
        barAction.putExtra(HOUR_ACTION_EXTRA_BOX, box);
        barAction.putExtra(HOUR_ACTION_EXTRA_INCREMENTS, increments);
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(barAction);
    }

    @Override
    public void onModeChange(int day, int box, int mode, double temp) {

        // Broadcasts the new mode for the given day and setpoint box under the CHANGE_MODE action.
        Intent modeChangeIntent = new Intent("CHANGE_MODE");

        modeChangeIntent.putExtra("EXTRA_DAY", day);
        modeChangeIntent.putExtra("EXTRA_BOX", box);
        modeChangeIntent.putExtra("EXTRA_MODE", mode);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(modeChangeIntent);
    }

    @Override
    public void onEndTimeChange(int day, int time, int setpoint) {

        // Reuses the hour extra keys under the END_TIME action: the setpoint index travels in the
        // box extra and the new time in the increments extra.
        Intent endTimeChangeIntent = new Intent("END_TIME");

        endTimeChangeIntent.putExtra(HOUR_ACTION_EXTRA_DAY, day);
        endTimeChangeIntent.putExtra(HOUR_ACTION_EXTRA_BOX, setpoint);
        endTimeChangeIntent.putExtra(HOUR_ACTION_EXTRA_INCREMENTS, time);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(endTimeChangeIntent);

    }

    @Override
    public void onPresetModeChanged(boolean leftPreset, String val) {

    }

    @Override
    public void onModeClosed() {
        // Clears preset mode on every bar, including the one that closed it.
        for (ThermostatScheduleTempBar bar : bars) {
            bar.clearPresetMode();
        }
    }

    @Override
    public void onBarTempClicked(int mode, double temp, int box, float xOffset, float yOffset, int day) {

        int[] coor = new int[2];
        if (scheduleType == 1) {
            switch (day) {
                case 0:
                    bars.get(0).getLocationOnScreen(coor);
                    break;
                case 1:
                    bars.get(1).getLocationOnScreen(coor);
                    break;
                case 2:
                    bars.get(2).getLocationOnScreen(coor);
                    break;
                case 3:
                    bars.get(3).getLocationOnScreen(coor);
                    break;
                case 4:
                    bars.get(4).getLocationOnScreen(coor);
                    break;
                case 5:
                    bars.get(5).getLocationOnScreen(coor);
                    break;
                case 6:
                    bars.get(6).getLocationOnScreen(coor);
                    break;
                default:
                    break;
            }
        }
        // The broadcast carries only mode, day and box.
        Intent modeOpenIntent = new Intent("LAUNCH_MODE_FRAGMENT");

        modeOpenIntent.putExtra("EXTRA_MODE", mode);
        modeOpenIntent.putExtra("EXTRA_DAY", day);
        modeOpenIntent.putExtra("EXTRA_BOX", box);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(modeOpenIntent);
    }

    @Override
    public void onContinuousBarChanged(int mode, int box, double temp) {
        // In week mode a change on the bar at index box becomes the next-thumb mode and
        // temperature of the following bar, and index 6 wraps to bar 0: box 2 (Tuesday) updates
        // bar 3 (Wednesday). Two-bar mode ignores the call.
        if (scheduleType == 1) {
            switch (box) {
                case 0:
                    bars.get(1).setNextThumbMode(mode);
                    bars.get(1).setCustomNextTemp(temp);
                    break;
                case 1:
                    bars.get(2).setNextThumbMode(mode);
                    bars.get(2).setCustomNextTemp(temp);
                    break;
                case 2:
                    bars.get(3).setNextThumbMode(mode);
                    bars.get(3).setCustomNextTemp(temp);
                    break;
                case 3:
                    bars.get(4).setNextThumbMode(mode);
                    bars.get(4).setCustomNextTemp(temp);
                    break;
                case 4:
                    bars.get(5).setNextThumbMode(mode);
                    bars.get(5).setCustomNextTemp(temp);
                    break;
                case 5:
                    bars.get(6).setNextThumbMode(mode);
                    bars.get(6).setCustomNextTemp(temp);
                    break;
                case 6:
                    bars.get(0).setNextThumbMode(mode);
                    bars.get(0).setCustomNextTemp(temp);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onModeOpen(int position, boolean leftPreset) {

        // Leaves the opening bar at position untouched. In two-bar mode every other bar leaves
        // preset mode; in week mode the next bar takes leftPreset and the rest leave preset mode.
        for (int i = 0; i < bars.size(); i++) {
            ThermostatScheduleTempBar bar = bars.get(i);
            if (scheduleType == 0) {
                if (i != position) {
                    bar.setPresetModeActive(false);
                }

            } else if (i == position + 1) {
                bar.setPresetModeActive(leftPreset);
            } else {
                // the last day wraps around to the first bar
                if (position == bars.size() - 1 && i == 0) {
                    bar.setPresetModeActive(leftPreset);
                } else if (i != position) {
                    bar.setPresetModeActive(false);
                }
            }

        }
    }

    /**
     * Methods
     */
    public void createBars() {

        // Replaces the list; the old bars are discarded with the views that initViews removed.
        bars = new ArrayList<>();
        int numBars = 7;

        // Seven bars in week mode and two in two-bar mode; setSchedule expects the same number of
        // schedule lists.
        if (scheduleType == 0) {
            numBars = 2;
        }
        for (int i = 0; i < numBars; i++) {
            ThermostatScheduleTempBar bar = new ThermostatScheduleTempBar(viewContext);
            bar.setTitle(dayName(viewContext, i));
            bar.setMode(numberOfSetpoints);
            bar.setPosition(i);
            bar.setEnabled(!readOnly);
            // The container is every listener of each bar, so all bar events come back through the
            // methods above.
            bar.setOnBarTempClicked(this);
            bar.setOnHourChange(this);
            bar.setOnPresetModeListener(this);
            bar.setOnContinuousBarListener(this);
            bar.setOnModeChangeListener(this);
            bar.setOnEndTimeChangeListener(this);
            bar.setOnModeOpenListener(this);
            bar.setOnModeCloseListener(this);
            bar.setCold(cold);
            bar.setSupportsCustomSetpoint(supportsCustomSetpoint);
            bar.setTempHeight(tempHeight);
            bar.setTwoDay(scheduleType == 0);
            bar.setSetpointStep(setpointStep);
            barsLayout.addView(bar);
            bars.add(bar);
        }
        // relativeLayout is attached to the scroll view only after all bars are in barsLayout.
        relativeLayout.addView(barsLayout);
        addView(relativeLayout);
    }


    /**
     * Rebuilds every bar, then binds it. schedules must hold one list per bar, and each list is
     * read as described in bindBar.
     */
    public void setSchedule(List<List<ThermostatScheduleTransitionItem>> schedules, boolean readOnly) {
        // Stored before initViews so createBars can enable or disable each new bar.
        this.readOnly = readOnly;
        initViews();

        for (int i = 0; i < bars.size(); i++) {
            //If week display style and looping through 7th bar set first weekday's schedule and start date
            if (scheduleType == 1 && i == 6) {
                bindBar(bars.get(i), schedules.get(i), schedules.get(0), i);
                // If weekday/weekend display style each bar uses its own schedule for the wrap-around transition
            } else if (scheduleType == 0) {
                // In two-bar mode the last transition comes from the bar's own list.
                bindBar(bars.get(i), schedules.get(i), schedules.get(i), i);
            } else {
                bindBar(bars.get(i), schedules.get(i), schedules.get(i + 1), i);
            }
        }
        // Asks for a new layout so the new bars are measured and placed.
        requestLayout();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        // Only two-bar mode sets bar widths here, after the scroll view has its measured size;
        // bars is null before the first setSchedule.
        if (scheduleType == 0 && bars != null) {
            for (int i = 0; i < bars.size(); i++) {
                ThermostatScheduleTempBar bar = bars.get(i);
                if (i == 0) {
                    // The first bar gets half the width less two thirds of 110 dp, and the second
                    // the full half; if 55 dp is 150 px, a 1000 px width gives 500 - 100 = 400 px
                    // and 500 px.
                    bar.setTempWidth((getMeasuredWidth() / 2f) - ((DisplayUnits.dpToPixels(55) * 2f) / 3f));
                } else {
                    bar.setTempWidth(getMeasuredWidth() / 2f);
                }
            }
        }
    }

    public void setCold(boolean cold) {
        this.cold = cold;
    }

    public void setNumberOfSetpoints(int numberOfSetpoints) {
        this.numberOfSetpoints = numberOfSetpoints;
    }

    public void setScheduleType(int schedule) {
        this.scheduleType = schedule;
    }

    public void setScrollPosition(int preferredScrollPosition) {
        // Posted so the scroll runs after the pending layout, when the bars have their widths.
        post(new Runnable() {
            @Override
            public void run() {
                // In right-to-left layouts the view jumps to the right end and the preferred
                // position is not used.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    fullScroll(View.FOCUS_RIGHT);
                } else {
                    setScrollX(preferredScrollPosition);
                }

                // Sent after the scroll is applied in either direction.
                Intent intent = new Intent("TEMP_BARS_SCROLLED");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });
    }

    public void setSetpointStep(double setpointStep) {
        this.setpointStep = setpointStep;
    }

    public void setSupportsCustomSetpoint(boolean supportsCustomSetpoint) {
        this.supportsCustomSetpoint = supportsCustomSetpoint;
    }

    public void setTempHeight(float tempHeight) {
        this.tempHeight = tempHeight;
    }
}
