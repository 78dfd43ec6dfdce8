/*
 * Builds two kinds of chart views: a candlestick chart that lays sleep-report activity and alerts
 * over a 1440-minute day, with one column per report or per room key, and a line chart that plots
 * behavior scores as clipped deviations from a mean. createActivityChart sets up the axes and
 * custom renderers, then populateActivityData turns each report into candle entries through the
 * add helpers. addCandleDataSet then filters those entries into up to four stacked data sets.
 * Minutes are flipped with invertMinute so midnight sits at the top of the y axis, and the y
 * formatter and current-time line apply the same flip. The labels from getXAxisLabels must follow
 * the same column order populateActivityData uses; when dates are not used, both take that order
 * from collectRoomTypes. createBehaviorChart fixes both axes to fixed label positions and lets
 * populateBehaviorData fill the points, their colors and the selected highlight.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lorvirio.alarmmobile.android.feature.wellness.ui.views.WellnessMarkerView;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.YAxis;

import app.ui.DisplayUnits;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.StringResources;

import sleep.BedtimeMode;
import sleep.IntensityLevel;
import sleep.SleepEvent;
import sleep.SleepReport;

import com.github.mikephil.charting.renderer.YAxisRenderer;

import wellnessbehavior.BehaviorItem;

import com.github.mikephil.charting.utils.ViewPortHandler;

import app.util2.DateTimeUtils;

import app.res.ColorRes;

import app.devices3.DeviceLocation;

import app.util3.CollectionKt;

import app.util4.DateUtils2;

/**
 * Creates various types of charts for wellness data.
 */
public class WellnessCharts {

    /**
     * Step the left axis renderer uses once the visible y range is 800 minutes or more.
     */
    private static final float interval3 = 60;
    /**
     * Step for the right axis renderer at wide ranges; the left axis formatter also labels only
     * multiples of this value, so at full range the left grid has a line every 60 minutes but a
     * label only every 180.
     */
    private static final float interval4 = 180;
    /**
     * Shorthands for the axis positions and label placement used by both chart builders.
     */
    private static final com.github.mikephil.charting.components.XAxis.XAxisPosition xLabelTop = com.github.mikephil.charting.components.XAxis.XAxisPosition.TOP;
    private static final com.github.mikephil.charting.components.XAxis.XAxisPosition xLabelBottom = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM;
    private static final YAxis.YAxisLabelPosition yLabelOutside = YAxis.YAxisLabelPosition.OUTSIDE_CHART;

    /**
     * Builds a candlestick chart with no legend, description, highlighting or pinch zoom. xLabels
     * must hold one label per column index the data uses, because the x formatter indexes into it
     * directly. reports and useDates must be the same values that produced xLabels, or labels and
     * columns fall out of step.
     */
    public static CandleStickChart createActivityChart(final Context context, List<SleepReport> reports, final ArrayList<String> xLabels, final boolean isCurrentDate, boolean useDates) {
        CandleStickChart chart = new CandleStickChart(context);
        chart.setHardwareAccelerationEnabled(false);
        // CandleRenderer gives every body a minimum pixel height, so the 0.01-minute marks and
        // two-minute alert candles stay visible.
        chart.setRenderer(new CandleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        final com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(xLabelTop);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setDrawLabels(true);
        // One label per column, so every column can carry its own name.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is the column index; the cast truncates, so a value such as 2.5
                // reads label 2.
                final String xValue = xLabels.get((int) value);
                final float scaleX = chart.getViewPortHandler().contentWidth();
                final float visibleXRange = chart.getVisibleXRange();
                if (scaleX != 0 && visibleXRange != 0) {
                    // Pixels per x unit times 0.8; for example, a 700 px content width showing 3.5
                    // columns gives 200 px per column, so labels are ellipsized to 160 px.
                    final float availableWidth = scaleX / visibleXRange * 0.8f;
                    // Measures with the same dimension the axis text size is derived from, so the
                    // ellipsized width matches what is drawn.
                    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextSize(context.getResources().getDimensionPixelSize(DimenRes.wellness_activity_x_axis_text_size));
                    return TextUtils.ellipsize(xValue, paint, availableWidth, TextUtils.TruncateAt.END).toString();
                }

                // Before the view has measured its content, the width or visible range can be
                // zero, and the label is then returned untruncated.
                return xValue;
            }
        });
        // The x axis converts its size with DisplayUnits.pixelsToDp, while the y axes use
        // pixelsToSp below.
        xAxis.setTextSize(DisplayUnits.pixelsToDp(context.getResources().getDimensionPixelSize(DimenRes.wellness_activity_x_axis_text_size)));
        xAxis.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));

        YAxis yAxis = chart.getAxisLeft();
        // The left axis gets interval3 as its widest step and the right axis gets interval4, so at
        // full range the two grids have different spacing.
        chart.setRendererLeftYAxis(new AxisValueRenderer(chart.getViewPortHandler(), chart.getAxisLeft(),
                chart.getTransformer(YAxis.AxisDependency.LEFT), interval3));
        chart.setRendererRightYAxis(new AxisValueRenderer(chart.getViewPortHandler(), chart.getAxisRight(),
                chart.getTransformer(YAxis.AxisDependency.RIGHT), interval4));

        yAxis.setTextSize(pixelsToSp(context, context.getResources().getDimension(DimenRes.wellness_activity_y_axis_text_size)));
        yAxis.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));
        yAxis.setValueFormatter(new ValueFormatter() {
            /**
             * Labels only the values that fall on an interval4 step; all other values get an empty label.
             */
            @Override
            public String getFormattedValue(float value) {
                if (value % interval4 == 0) {
                    // Entries are stored inverted, so invertMinute turns the axis value back into
                    // a minute of the day; for example, axis value 1080 is passed on as minute
                    // 360.
                    return DateTimeUtils.formatTimeOfDayMinutes(context, (int) invertMinute(value));
                }

                return "";
            }
        });
        yAxis.setPosition(yLabelOutside);
        yAxis.setAxisMinimum(0f);
        // The y axis spans exactly one day in minutes, matching the 0 and 1440 bounds used by
        // every candle.
        yAxis.setAxisMaximum(1440f);
        yAxis.setDrawGridLines(true);
        // The count is not forced, so AxisValueRenderer uses its own steps and only checks that
        // this count is nonzero.
        yAxis.setLabelCount(12, false);
        yAxis.setGridLineWidth(1.5f);
        yAxis.setGridColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.black_20));

        if (isCurrentDate) {
            // The line is placed at the inverted current minute so it lines up with the inverted
            // candles; at minute 600 it sits at axis value 840.
            com.github.mikephil.charting.components.LimitLine currentTimeLine = new com.github.mikephil.charting.components.LimitLine(invertMinute(DateTimeUtils.currentMinutesOfDay()));
            currentTimeLine.setLineWidth(2f);
            currentTimeLine.setLineColor(androidx.core.content.ContextCompat.getColor(context, ColorResources.current_time_limit_line));
            currentTimeLine.enableDashedLine(12f, 8f, 0f);
            yAxis.addLimitLine(currentTimeLine);
        }

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(1440f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridLineWidth(1.5f);
        // The right axis draws only grid lines, in a darker color and at the interval4 spacing at
        // full range, with its labels turned off below.
        rightAxis.setGridColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.black_40));
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(true);
        // Data is set before the zoom below so the x range being scaled already covers every
        // column.
        populateActivityData(context, chart, reports, isCurrentDate, useDates);

        chart.setExtraTopOffset(2f);

        chart.invalidate();
        if (xLabels.size() > 3) {
            // Zooms x from the left edge so about 3.5 columns fit on screen; for example, 7
            // columns zoom by a factor of 2, while three or fewer columns are all shown unzoomed.
            chart.zoom(xLabels.size() / 3.5f, 1, 0, 0);
        }
        // Scaling is turned off only after the programmatic zoom, so the user cannot change the
        // zoom level that was just set.
        chart.setScaleEnabled(false);

        return chart;
    }

    /**
     * Builds a line chart that ignores drag and scale gestures but keeps touch on, so taps can
     * highlight a point and show the marker. Labels appear only at exact axis values: 0 and 6 on
     * x, and -3, 0 and 3 on y. selectedIndex is highlighted once the data is set.
     */
    public static LineChart createBehaviorChart(final Context context,
                                                final BehaviorItem summary,
                                                final String bottomLabel,
                                                final String upperLabel,
                                                final String midLabel,
                                                Integer selectedIndex) {
        final LineChart chart = new LineChart(context);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);

        com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Half a unit of padding at each end keeps the first and last circles from being cut at
        // the edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.setPosition(xLabelBottom);
        xAxis.setTextSize(pixelsToSp(context, context.getResources().getDimension(DimenRes.wellness_behavior_x_axis_text_size)));
        xAxis.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Exact float comparisons: only the axis values 0 and 6, which are the first and
                // seventh entry positions, get the summary's start and end labels.
                if (value == 0f) {
                    return summary.getStartLabel();
                } else if (value == 6f) {
                    return summary.getEndLabel();
                }

                return "";
            }
        });

        YAxis yAxis = chart.getAxisLeft();
        // Bounds sit just past ±3 so points clipped to exactly ±3 in populateBehaviorData are not
        // cut off at the plot edge.
        yAxis.setAxisMinimum(-3.01f);
        yAxis.setAxisMaximum(3.01f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        // The zero line marks a score equal to the mean, drawn in the same color as routine
        // points.
        yAxis.setDrawZeroLine(true);
        yAxis.setZeroLineColor(androidx.core.content.ContextCompat.getColor(context, ColorResources.routine));
        yAxis.setZeroLineWidth(2f);
        yAxis.setTextSize(pixelsToSp(context, context.getResources().getDimension(DimenRes.wellness_behavior_y_axis_text_size)));
        yAxis.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Matches the clipped extremes and the mean line, so the three labels sit on the
                // bottom edge, the top edge and the zero line.
                if (value == -3f) {
                    return bottomLabel;
                } else if (value == 3f) {
                    return upperLabel;
                } else if (value == 0f) {
                    return midLabel;
                }

                return "";
            }
        });

        // Disable the right axis
        chart.getAxisRight().setEnabled(false);
        // The marker shows for highlighted entries, including the one selected at the end of
        // populateBehaviorData.
        chart.setMarker(new WellnessMarkerView(context));
        populateBehaviorData(context, chart, summary, selectedIndex);
        chart.invalidate();
        return chart;
    }

    /**
     * With useDates, returns one label per report in input order, keeping duplicates; otherwise
     * returns one label per distinct room key in collectRoomTypes order, so label i names column i
     * in populateActivityData. An empty report list gives an empty list.
     */
    public static ArrayList<String> getXAxisLabels(final Context context, final List<SleepReport> reports, final boolean useDates) {
        ArrayList<String> result = new ArrayList<>();
        if (useDates) {
            for (SleepReport report : reports) {
                result.add(report.getDate());
            }
        } else {
            ArrayList<String> keys = collectRoomTypes(reports);
            result = translateRoomNames(context, keys);
        }

        return result;
    }

    public static String getRoomLabel(final Context context, final String roomKey) {
        String result;
        // Any location other than the five handled below falls through to the generic other label.
        DeviceLocation location = DeviceLocation.fromDescription(roomKey);

        switch (location) {
            case Bedroom:
                result = context.getResources().getString(StringResources.wellness_bedroom);
                break;
            case Bathroom:
                result = context.getResources().getString(StringResources.wellness_bathroom);
                break;
            case LivingRoom:
                result = context.getResources().getString(StringResources.wellness_living_room);
                break;
            case ExteriorDoor:
                result = context.getResources().getString(StringResources.wellness_exterior_door);
                break;
            case Kitchen:
                result = context.getResources().getString(StringResources.wellness_kitchen);
                break;
            default:
                result = context.getResources().getString(StringResources.wellness_other);
        }

        return result;
    }


    /**
     * Translates device location keys into their display labels.
     *
     * @param context The context.
     * @param roomTypes A list of device locations.
     */
    private static ArrayList<String> translateRoomNames(Context context, ArrayList<String> roomTypes) {
        // Keeps the input order so label positions still match column indices; distinct keys can
        // still share a label, for example when both map to other.
        ArrayList<String> result = new ArrayList<>();
        for (String roomType : roomTypes) {
            result.add(getRoomLabel(context, roomType));
        }

        return result;
    }

    /**
     * Get the distinct device location keys from the sleep reports and sort them with the location comparator.
     *
     * @param reports The sleep reports.
     * @return The sorted device location keys.
     */
    private static ArrayList<String> collectRoomTypes(List<SleepReport> reports) {
        ArrayList<String> roomTypes = new ArrayList<>();

        // Collect the room types that are present in the reports data
        for (SleepReport report : reports) {
            // Reports whose key is null are skipped; the contains check keeps one copy of each
            // key.
            if (report.getTimezone() != null && !roomTypes.contains(report.getTimezone())) {
                roomTypes.add(report.getTimezone());
            }
        }

        // The comparator decides the left-to-right column order for room mode.
        Collections.sort(roomTypes, DeviceLocation.getComparator());
        return roomTypes;
    }

    /**
     * Linear scan comparing each entry's float x with the integer column index.
     */
    private static boolean containsEntryAt(int idx, ArrayList<CandleEntry> entryList) {
        for (CandleEntry entry : entryList) {
            if (entry.getX() == idx) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the report's sleep events in order and emits a range for each pattern of getMinutes
     * values: a first event with 0 opens from midnight, a last event with 15 runs to the end of
     * the day or to now, a 0 that follows a 15 closes a range started at the 15, and a 100 gives a
     * mark 0.01 minute wide. Events matching none of these add nothing. Branches are tested in
     * order, so a first event with value 0 never reaches the later checks.
     */
    private static void addActivatedRanges(int idx, SleepReport report,
                                           ArrayList<CandleEntry> entryList, boolean isCurrentDate) {
        // Sensor was activated
        ArrayList<SleepEvent> activatedList = report.getSleepEvents();
        // Starts at -1, which never equals 15, and the pairing branch also requires i != 0.
        int lastState = -1;
        float lastMinute = 0;
        for (int i = 0; i < activatedList.size(); i++) {
            SleepEvent event = activatedList.get(i);

            // A first event in state 0 gets a range from midnight up to the event
            if (i == 0 && event.getMinutes() == 0) {
                // For a first event at minute 420 this gives open 1440 and close 1020; after
                // inversion open is always the larger value, so the candle counts as decreasing.
                entryList.add(new CandleEntry(idx, invertMinute(0), invertMinute(event.getMinuteOfDay()),
                        invertMinute(0), invertMinute(event.getMinuteOfDay())));
                // A last event in state 15 gets a range from the event to the end of the day,
                // or to the current time on the current date
            } else if (i == activatedList.size() - 1 && event.getMinutes() == 15) {
                // On the current date the range ends at now; at minute 900 an event at minute 600
                // gives open 840 and close 540.
                entryList.add(new CandleEntry(idx, invertMinute(event.getMinuteOfDay()),
                        isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440),
                        invertMinute(event.getMinuteOfDay()),
                        isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440)));
            } else if (i != 0 && lastState == 15 && event.getMinutes() == 0) {
                // Pairs with the previous event only; a 15 at minute 300 followed by a 0 at minute
                // 360 gives open 1140 and close 1080.
                entryList.add(new CandleEntry(idx, invertMinute(lastMinute), invertMinute(event.getMinuteOfDay()),
                        invertMinute(lastMinute), invertMinute(event.getMinuteOfDay())));
            } else if (event.getMinutes() == 100) {
                // A body 0.01 minute tall is far below a pixel, so CandleRenderer's minimum height
                // is what makes it visible.
                entryList.add(new CandleEntry(idx, invertMinute(event.getMinuteOfDay()), invertMinute(event.getMinuteOfDay() + 0.01f),
                        invertMinute(event.getMinuteOfDay()), invertMinute(event.getMinuteOfDay() + 0.01f)));
            }
            // Updated after every event whatever branch ran, so pairing only ever looks at the
            // immediately preceding event.
            lastState = event.getMinutes();
            lastMinute = event.getMinuteOfDay();
        }

        // Set a full-day entry for days in which there are no events
        if (activatedList.isEmpty() && report.getSleepMinutes() != 26 &&
                report.getWakeMinutes() == 3) {
            entryList.add(new CandleEntry(idx,
                    invertMinute(0),
                    isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440),
                    invertMinute(0),
                    isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440)));
        }
    }

    /**
     * Sorts the report's wake events by intensity: MEDIUM goes to the alert list, HIGH goes to the
     * emergency list, and any other intensity is dropped.
     */
    private static void addMediumHighAlerts(int idx, SleepReport report,
                                            ArrayList<CandleEntry> alertEntryList,
                                            ArrayList<CandleEntry> emergencyEntryList) {
        // Alerts that occurred for MEDIUM and HIGH severities
        ArrayList<SleepEvent> alertList = report.getWakeEvents();

        for (int i = 0; i < alertList.size(); i++) {
            // Give the alert a small height around its minute
            final float offset = 1;
            // An alert at minute 600 inverts to 840 and gets open 841 and close 839, a body two
            // units tall that keeps open above close like every other candle here.
            final float minute2 = invertMinute(alertList.get(i).getMinuteOfDay()) + offset;
            final float minute3 = invertMinute(alertList.get(i).getMinuteOfDay()) - offset;

            // Add alert events with high or medium severity to the corresponding event lists
            // for the chart to render them
            if (alertList.get(i).getIntensity() == IntensityLevel.MEDIUM) {
                alertEntryList.add(new CandleEntry(idx, minute2, minute3, minute2, minute3));
            }
            if (alertList.get(i).getIntensity() == IntensityLevel.HIGH) {
                emergencyEntryList.add(new CandleEntry(idx, minute2, minute3, minute2, minute3));
            }
        }
    }

    /**
     * Adds at most one full-day inactive track per column; in room mode many reports share a
     * column index, and only the first one adds the track.
     */
    private static void addFullDayEntry(int idx, ArrayList<CandleEntry> inactiveEntryList,
                                        boolean isCurrentDate) {
        // Adds a track that spans the entire day (up to the current time on the current date),
        // once per index
        CandleEntry inactiveEntry = new CandleEntry(idx,
                invertMinute(0),
                isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440),
                invertMinute(0),
                isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440));

        // Both track ends are the same for a given column, so keeping the first entry loses
        // nothing.
        if (!containsEntryAt(idx, inactiveEntryList)) {
            inactiveEntryList.add(inactiveEntry);
        }
    }

    /**
     * Returns 1440 minus the minute, so 360 becomes 1080; applying it twice gives the original
     * value back, which is how the y formatter recovers the minute.
     */
    private static float invertMinute(float minuteToInvert) {
        float result = 1440f;
        result -= minuteToInvert;
        return result;
    }

    /**
     * Wraps the entries for columns 0 to count-1 in one data set. Every entry built in this file
     * has open at or above close, so only the decreasing color and fill style set here take
     * effect. A set with no entries left after filtering is not added, so the chart can end up
     * with fewer than four sets.
     */
    private static void addCandleDataSet(final Context context,
                                         final ArrayList<CandleEntry> newDataEntryList,
                                         com.github.mikephil.charting.data.CandleData newDataset,
                                         int count,
                                         String label,
                                         int chartColorRes) {
        final ArrayList<CandleEntry> filteredDataList = filterEntriesByIndex(newDataEntryList, count);
        final com.github.mikephil.charting.data.CandleDataSet dataset = new com.github.mikephil.charting.data.CandleDataSet(filteredDataList, label);
        // A bar space of 0.1 on each side leaves each column body 0.8 units wide.
        dataset.setBarSpace(0.1f);
        dataset.setDecreasingColor(androidx.core.content.ContextCompat.getColor(context, chartColorRes));
        dataset.setDecreasingPaintStyle(Paint.Style.FILL);
        dataset.setDrawValues(false);

        if (!filteredDataList.isEmpty()) {
            newDataset.addDataSet(dataset);
        }
    }

    /**
     * Builds all four entry lists in one pass over the reports, then adds them as data sets. In
     * date mode the column is the report's position in the list. In room mode it is the position
     * of the report's key in the sorted key list, so several reports can stack into one column.
     */
    private static void populateActivityData(Context context, CandleStickChart chart,
                                             List<SleepReport> sleepReports,
                                             boolean isCurrentDate, boolean useDates) {
        ArrayList<CandleEntry> activatedEntryList = new ArrayList<>();
        ArrayList<CandleEntry> mediumAlertEntryList = new ArrayList<>();
        ArrayList<CandleEntry> highAlertEntryList = new ArrayList<>();
        ArrayList<CandleEntry> inactivatedEntryList = new ArrayList<>();
        ArrayList<String> roomTypes = new ArrayList<>();

        if (!useDates) {
            roomTypes = collectRoomTypes(sleepReports);
        }

        for (int reportIdx = 0; reportIdx < sleepReports.size(); reportIdx++) {
            SleepReport report = sleepReports.get(reportIdx);

            int idx;
            if (useDates) {
                idx = reportIdx;
            } else {
                // A report whose key is null was skipped by collectRoomTypes, so indexOf gives -1
                // here; its entries carry x -1 and filterEntriesByIndex drops them.
                idx = roomTypes.indexOf(report.getTimezone());
            }

            addActivatedRanges(idx, report, activatedEntryList, isCurrentDate);
            addMediumHighAlerts(idx, report, mediumAlertEntryList, highAlertEntryList);
            addFullDayEntry(idx, inactivatedEntryList, isCurrentDate);
        }

        com.github.mikephil.charting.data.CandleData newDataset = new com.github.mikephil.charting.data.CandleData();
        // The number of columns: one per report with dates, or one per distinct room key.
        int count = useDates ? sleepReports.size() : roomTypes.size();
        // The renderer draws data sets in list order, so alerts paint over activated ranges, which
        // in turn paint over the inactive track.
        addCandleDataSet(context, inactivatedEntryList, newDataset, count, "Inactive", ColorResources.sensor_inactive);
        addCandleDataSet(context, activatedEntryList, newDataset, count, "Sensor Activated", ColorResources.sensor_activated);
        addCandleDataSet(context, mediumAlertEntryList, newDataset, count, "Sensor alert", ColorResources.sensor_alert);
        addCandleDataSet(context, highAlertEntryList, newDataset, count, "Emergency Alert", ColorResources.emergency_alert);
        chart.setData(newDataset);
        chart.invalidate();
    }

    /**
     * Turns each score string into an entry whose y value is the score's distance from the mean in
     * standard deviations, clipped to ±3. x is the score's position in the list, and a
     * BehaviorPoint carries the raw data for the marker. A circle color is chosen per point from
     * the unclipped band.
     */
    private static void populateBehaviorData(final Context context, LineChart chart, final BehaviorItem summary, Integer selectedIndex) {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        final List<String> scores = summary.getScores();
        Date current = summary.getStartDate();
        for (int idx = 0; idx < scores.size(); idx++) {
            // Uses the current date for this score's label; current is then advanced with
            // addToDate(current, 5, 1), so the first score is labeled with the start date.
            final String value = TimeFormatKt.formatDateNoYear(context, current.getTime());
            // Integer.valueOf throws NumberFormatException for a score string that is not an
            // integer, which stops the chart from being built.
            final int score = Integer.valueOf(scores.get(idx));
            current = DateUtils2.addToDate(current, 5, 1);

            final double range = summary.getMean();
            final double interval = summary.getStandardDeviation();
            double yAxisEntry = 0;

            // If the plot is inside the range; else, clip it at the edges of the graph
            if (interval != 0) {
                // Equals (score - mean) / deviation; with mean 50 and deviation 10, a score of 65
                // gives 1.5 and a score of 90 gives 4, which is clipped to 3.
                yAxisEntry = -1 * ((range - score) / interval);

                if (Math.abs(yAxisEntry) > 3) {
                    if (yAxisEntry > 0) {
                        yAxisEntry = 3;
                    } else {
                        yAxisEntry = -3;
                    }
                }
            }

            BehaviorPoint behaviorPoint = new BehaviorPoint();
            behaviorPoint.value = (float) score;
            behaviorPoint.label = value;
            behaviorPoint.level = summary.getMode();
            behaviorPoint.description = summary.getDescription();
            // A deviation of zero leaves every point at 0 with the routine color; otherwise values
            // under 1 are routine, under 2 are notable, and the rest, including clipped points,
            // are unusual. With mean 50 and deviation 10, a score of 65 is notable.
            if (Math.abs(yAxisEntry) < 1) {
                colors.add(androidx.core.content.ContextCompat.getColor(context, ColorResources.routine));
            } else if (Math.abs(yAxisEntry) < 2) {
                colors.add(androidx.core.content.ContextCompat.getColor(context, ColorResources.notable));
            } else {
                colors.add(androidx.core.content.ContextCompat.getColor(context, ColorResources.unusual));
            }

            // The colors list grows in step with values, so setCircleColors gives color i to entry
            // i.
            Entry entry = new Entry(idx, (float) yAxisEntry, behaviorPoint);
            values.add(entry);
        }

        LineDataSet set1 = new LineDataSet(values, "behavior data");

        set1.setDrawValues(false);

        // point size
        set1.setDrawIcons(false);
        set1.setCircleColors(colors);
        set1.setCircleHoleColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.background_surface));
        set1.setCircleRadius(4.9f);
        set1.setCircleHoleRadius(2.5f);
        set1.setColor(Color.GRAY);

        // filled
        set1.setDrawHighlightIndicators(false);

        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData lineData = new LineData(dataSets);

        chart.setData(lineData);
        // Highlights the entry whose x equals selectedIndex in the only data set, index 0, which
        // also shows the marker.
        chart.highlightValue(selectedIndex, 0);
    }

    /**
     * Keeps only entries whose x is in 0 to count-1 and groups them by ascending column, keeping
     * their original order within a column. A null or empty list, or a count of zero, gives a new
     * empty list. For example, with count 2, entries at x 1, 0, -1, 1 come out as 0, 1, 1.
     */
    private static ArrayList<CandleEntry> filterEntriesByIndex(ArrayList<CandleEntry> entryList, int count) {
        if (CollectionKt.isNullOrEmpty(entryList) || count == 0) {
            return new ArrayList<>();
        }

        ArrayList<CandleEntry> result = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            for (CandleEntry entry : entryList) {
                if (entry.getX() == i) {
                    result.add(entry);
                }
            }
        }

        return result;
    }

    /**
     * Divides by the font-scaled density; 42 px at a scaled density of 3.0 gives 14.
     */
    private static float pixelsToSp(Context context, float pixels) {
        float densityDpi = context.getResources().getDisplayMetrics().scaledDensity;
        return pixels/densityDpi;
    }

    /**
     * Mutable holder attached to each behavior entry, holding the raw score, its date label, the
     * summary's mode and the summary's description.
     */
    public static class BehaviorPoint {
        public String label;
        public Float value;
        public BedtimeMode level;
        public String description;
    }

    /**
     * Candle renderer that draws every candle body with a minimum height.
     */
    private static class CandleRenderer extends com.github.mikephil.charting.renderer.CandleStickChartRenderer {

        /**
         * Scratch arrays reused for every entry on every draw, so drawDataSet allocates nothing
         * per candle.
         */
        private final float[] ohlcBuffer = new float[8];
        private final float[] barBuffer = new float[4];
        private final float[] wickLine = new float[4];
        private final float[] openTick = new float[4];
        private final float[] closeTick = new float[4];

        public CandleRenderer(com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider candleDataProvider,
                              com.github.mikephil.charting.animation.ChartAnimator chartAnimator,
                              ViewPortHandler viewPortHandler) {
            super(candleDataProvider, chartAnimator, viewPortHandler);
        }

        /**
         * Draws the candles of a data set, each body at least 10 pixels high.
         * A color of 1122867 means "not set", in which case the data set's color for the entry is used.
         */
        @Override
        protected void drawDataSet(Canvas canvas, com.github.mikephil.charting.interfaces.datasets.ICandleDataSet dataSet) {
            com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            float phaseY = mAnimator.getPhaseY();
            float barSpace = dataSet.getBarSpace();
            boolean showCandleBar = dataSet.getShowCandleBar();
            // Limits the loop below to the entries within the visible x range.
            mXBounds.set(mChart, dataSet);
            //noinspection deprecation
            mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());

            // draw the bodies
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                // get the entry
                CandleEntry e = dataSet.getEntryForIndex(j);
                if (e == null) {
                    continue;
                }

                final float posX = e.getX();
                final float open = e.getOpen();
                final float close = e.getClose();
                final float high = e.getHigh();
                final float low = e.getLow();

                if (showCandleBar) {
                    // calculate the shadow
                    ohlcBuffer[0] = posX;
                    ohlcBuffer[2] = posX;
                    ohlcBuffer[4] = posX;
                    ohlcBuffer[6] = posX;

                    // ohlcBuffer holds two segments: high down to the top of the body, and the
                    // bottom of the body down to low.
                    if (open > close) {
                        ohlcBuffer[1] = high * phaseY;
                        ohlcBuffer[3] = open * phaseY;
                        ohlcBuffer[5] = low * phaseY;
                        ohlcBuffer[7] = close * phaseY;
                    } else if (open < close) {
                        ohlcBuffer[1] = high * phaseY;
                        ohlcBuffer[3] = close * phaseY;
                        ohlcBuffer[5] = low * phaseY;
                        ohlcBuffer[7] = open * phaseY;
                    } else {
                        ohlcBuffer[1] = high * phaseY;
                        ohlcBuffer[3] = open * phaseY;
                        ohlcBuffer[5] = low * phaseY;
                        ohlcBuffer[7] = ohlcBuffer[3];
                    }

                    // Converts the value pairs into pixel coordinates in place.
                    trans.pointValuesToPixel(ohlcBuffer);

                    // draw the shadow
                    if (dataSet.getShadowColorSameAsCandle()) {
                        if (open > close) {
                            mRenderPaint.setColor(dataSet.getDecreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getDecreasingColor());
                        } else if (open < close) {
                            mRenderPaint.setColor(dataSet.getIncreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getIncreasingColor());
                        } else {
                            mRenderPaint.setColor(dataSet.getNeutralColor() == 1122867 ? dataSet.getColor(j) : dataSet.getNeutralColor());
                        }
                    } else {
                        mRenderPaint.setColor(dataSet.getShadowColor() == 1122867 ? dataSet.getColor(j) : dataSet.getShadowColor());
                    }

                    mRenderPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLines(ohlcBuffer, mRenderPaint);

                    // calculate the body
                    barBuffer[0] = posX - 0.5f + barSpace;
                    barBuffer[1] = close * phaseY;
                    barBuffer[2] = posX + 0.5f - barSpace;
                    barBuffer[3] = open * phaseY;

                    trans.pointValuesToPixel(barBuffer);

                    // Ensure all candles are drawn with a minimum size
                    final float minimumSize = 10.0f;
                    // Pixel y grows downward, so for a decreasing entry, barBuffer[1] (close)
                    // minus barBuffer[3] (open) is the body height in pixels. A 0.01-minute mark
                    // with both ends near y 300 becomes 295 to 305.
                    if (barBuffer[1] - barBuffer[3] < minimumSize) {
                        final float average = (barBuffer[1] + barBuffer[3]) / 2.0f;
                        barBuffer[1] = average + minimumSize / 2;
                        barBuffer[3] = average - minimumSize / 2;
                    }

                    // draw body differently for increasing and decreasing entry
                    if (open > close) { // decreasing

                        if (dataSet.getDecreasingColor() == 1122867) {
                            mRenderPaint.setColor(dataSet.getColor(j));
                        } else {
                            mRenderPaint.setColor(dataSet.getDecreasingColor());
                        }

                        mRenderPaint.setStyle(dataSet.getDecreasingPaintStyle());
                        // Top edge barBuffer[3] and bottom edge barBuffer[1], the order the
                        // minimum-size step keeps for decreasing entries.
                        canvas.drawRect(barBuffer[0], barBuffer[3], barBuffer[2], barBuffer[1], mRenderPaint);
                    } else if (open < close) {
                        if (dataSet.getIncreasingColor() == 1122867) {
                            mRenderPaint.setColor(dataSet.getColor(j));
                        } else {
                            mRenderPaint.setColor(dataSet.getIncreasingColor());
                        }

                        mRenderPaint.setStyle(dataSet.getIncreasingPaintStyle());
                        canvas.drawRect(barBuffer[0], barBuffer[1], barBuffer[2], barBuffer[3], mRenderPaint);
                    } else { // equal values
                        if (dataSet.getNeutralColor() == 1122867) {
                            mRenderPaint.setColor(dataSet.getColor(j));
                        } else {
                            mRenderPaint.setColor(dataSet.getNeutralColor());
                        }

                        canvas.drawLine(
                                barBuffer[0],
                                barBuffer[1],
                                barBuffer[2],
                                barBuffer[3],
                                mRenderPaint);
                    }
                } else {
                    // Used only when the data set hides candle bars; the minimum body height is
                    // not applied in this branch.
                    wickLine[0] = posX;
                    wickLine[1] = high * phaseY;
                    wickLine[2] = posX;
                    wickLine[3] = low * phaseY;

                    openTick[0] = posX - 0.5f + barSpace;
                    openTick[1] = open * phaseY;
                    openTick[2] = posX;
                    openTick[3] = open * phaseY;

                    closeTick[0] = posX + 0.5f - barSpace;
                    closeTick[1] = close * phaseY;
                    closeTick[2] = posX;
                    closeTick[3] = close * phaseY;

                    trans.pointValuesToPixel(wickLine);
                    trans.pointValuesToPixel(openTick);
                    trans.pointValuesToPixel(closeTick);

                    int color;
                    if (open > close) {
                        if (dataSet.getDecreasingColor() == 1122867) {
                            color = dataSet.getColor(j);
                        } else {
                            color = dataSet.getDecreasingColor();
                        }
                    } else if (open < close) {
                        if (dataSet.getIncreasingColor() == 1122867) {
                            color = dataSet.getColor(j);
                        } else {
                            color = dataSet.getIncreasingColor();
                        }
                    } else { // equal values
                        if (dataSet.getNeutralColor() == 1122867) {
                            color = dataSet.getColor(j);
                        } else {
                            color = dataSet.getNeutralColor();
                        }
                    }

                    mRenderPaint.setColor(color);
                    // Draw vertical line through candle
                    canvas.drawLine(wickLine[0], wickLine[1], wickLine[2], wickLine[3], mRenderPaint);
                    // Draw open and close marks
                    canvas.drawLine(openTick[0], openTick[1], openTick[2], openTick[3], mRenderPaint);
                    canvas.drawLine(closeTick[0], closeTick[1], closeTick[2], closeTick[3], mRenderPaint);
                }
            }
        }
    }

    /**
     * A custom renderer for the y-axis that picks a fixed step depending on the visible range.
     */
    private static class AxisValueRenderer extends YAxisRenderer {
        // Maximum value to use as the distance between each interval
        private final float maxStep;

        public AxisValueRenderer(ViewPortHandler viewPortHandler, YAxis axis, com.github.mikephil.charting.utils.Transformer trans,
                                 float maxStep) {
            super(viewPortHandler, axis, trans);
            this.maxStep = maxStep;
        }

        /**
         * Computes the axis entries for the given range.
         *
         * {@inheritDoc}
         */
        @Override
        protected void computeAxisValues(float min, float max) {
            // The label count is only checked for zero and used when labels are forced; otherwise
            // the chosen step alone sets the number of entries.
            int labelCount = mAxis.getLabelCount();
            double range = Math.abs(max - min);

            // No entries are produced for a zero label count or an empty or infinite range.
            if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
                mAxis.mEntries = new float[] {};
                mAxis.mCenteredEntries = new float[] {};
                mAxis.mEntryCount = 0;
                return;
            }

            // At the full 1440-minute range the step is maxStep, 60 on the left axis and 180 on
            // the right; a visible range of 200 minutes gives 30.
            double interval;

            // Set a custom interval to be used when zoomed
            if (range < 12) interval = 1.f;
            else if (range < 50) interval = 5.0f;
            else if (range < 120) interval = 15.0f;
            else if (range < 252) interval = 30.0f;
            else if (range < 800) interval = 60.0f;
            else interval = maxStep;

            // If granularity is enabled, then do not allow the interval to go below specified granularity.
            if (mAxis.isGranularityEnabled())
                interval = interval < mAxis.getGranularity() ? mAxis.getGranularity() : interval;

            final boolean centeringEnabled = mAxis.isCenterAxisLabelsEnabled();
            // With centered labels the count starts at one, so there is one extra entry before the
            // first multiple.
            int n = centeringEnabled ? 1 : 0;

            // Force label count
            if (mAxis.isForceLabelsEnabled()) {
                // Forced mode ignores the chosen step and splits the range evenly; 1440 with 12
                // labels gives steps of about 130.9.
                interval = (float) range / (labelCount - 1);

                // Set count
                mAxis.mEntryCount = labelCount;

                if (mAxis.mEntries.length < labelCount) {
                    // Ensure stops contains at least numStops elements
                    mAxis.mEntries = new float[labelCount];
                }

                float v = min;

                for (int i = 0; i < labelCount; i++) {
                    mAxis.mEntries[i] = v;
                    v += interval;
                }

                n = labelCount;

                // no forced count
            } else {

                // The first multiple of the step at or above min; with min 0, max 1440 and step 60
                // this gives 0, and the loop below counts 25 entries up to 1440.
                double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
                if (centeringEnabled) {
                    first -= interval;
                }

                // nextUp lifts the last value just above the top multiple, so the loop that adds
                // up float steps still includes it.
                double last = interval == 0.0 ? 0.0 : com.github.mikephil.charting.utils.Utils.nextUp(Math.floor(max / interval) * interval);

                double f;
                int i;

                if (interval != 0.0) {
                    for (f = first; f <= last; f += interval) {
                        ++n;
                    }
                }

                mAxis.mEntryCount = n;

                if (mAxis.mEntries.length < n) {
                    // Ensure stops contains at least numStops elements
                    mAxis.mEntries = new float[n];
                }

                for (f = first, i = 0; i < n; f += interval, ++i) {

                    if (f == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                        f = 0.0;

                    mAxis.mEntries[i] = (float) f;
                }
            }

            // set decimals
            if (interval < 1) {
                // Only a step below 1 needs decimals; for example, 0.25 gives ceil(0.60), which is
                // 1 decimal.
                mAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));
            } else {
                mAxis.mDecimals = 0;
            }

            if (centeringEnabled) {
                if (mAxis.mCenteredEntries.length < n) {
                    mAxis.mCenteredEntries = new float[n];
                }

                // Centered entries sit half a step after each regular entry.
                float offset = (float) interval / 2f;

                for (int i = 0; i < n; i++) {
                    mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
                }
            }
        }
    }
}
