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

import app.ui.DisplayUtils;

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

import qh0.BehaviorSummary;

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
     * Largest label step for the left axis renderer. The formatter prints only multiples of
     * interval4, so a full day gets a grid step every 60 minutes and a label on every third one.
     */
    private static final float interval3 = 60;
    /**
     * Largest step for the right axis renderer, and also the spacing of the printed left axis
     * times. Changing it changes which values get a label.
     */
    private static final float interval4 = 180;
    private static final com.github.mikephil.charting.components.XAxis.a_2 xLabelTop = com.github.mikephil.charting.components.XAxis.a_2.TOP;
    private static final com.github.mikephil.charting.components.XAxis.a_2 xLabelBottom = com.github.mikephil.charting.components.XAxis.a_2.BOTTOM;
    private static final YAxis.b_2 yLabelOutside = YAxis.b_2.OUTSIDE_CHART;

    public static CandleStickChart createActivityChart(final Context context, List<SleepReport> reports, final ArrayList<String> xLabels, final boolean isCurrentDate, boolean useDates) {
        CandleStickChart chart = new CandleStickChart(context);
        chart.setHardwareAccelerationEnabled(false);
        chart.setRenderer(new CandleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        chart.getDescription().g(false);
        chart.setPinchZoom(false);
        chart.getLegend().g(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        final com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.c0(xLabelTop);
        xAxis.N(false);
        xAxis.R(1.0f);
        xAxis.P(true);
        xAxis.U(xLabels.size());
        // The value is cast to an index into xLabels, so only positions 0 to size-1 may be asked
        // for. Each label is cut with an ellipsis to 80% of the width for one visible entry, which
        // keeps neighbouring labels apart.
        xAxis.Y(new ValueFormatter() {
            @Override
            public String f(float value) {
                final String xValue = xLabels.get((int) value);
                final float scaleX = chart.getViewPortHandler().k();
                final float visibleXRange = chart.getVisibleXRange();
                // If either factor is zero, no width can be worked out, so the full label is
                // returned.
                if (scaleX != 0 && visibleXRange != 0) {
                    final float availableWidth = scaleX / visibleXRange * 0.8f;
                    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextSize(context.getResources().getDimensionPixelSize(DimenRes.wellness_activity_x_axis_text_size));
                    return TextUtils.ellipsize(xValue, paint, availableWidth, TextUtils.TruncateAt.END).toString();
                }

                return xValue;
            }
        });
        xAxis.i(DisplayUtils.pixelsToDp(context.getResources().getDimensionPixelSize(DimenRes.wellness_activity_x_axis_text_size)));
        xAxis.h(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));

        YAxis yAxis = chart.getAxisLeft();
        chart.setRendererLeftYAxis(new AxisValueRenderer(chart.getViewPortHandler(), chart.getAxisLeft(),
                chart.d(YAxis.a_2.LEFT), interval3));
        chart.setRendererRightYAxis(new AxisValueRenderer(chart.getViewPortHandler(), chart.getAxisRight(),
                chart.d(YAxis.a_2.RIGHT), interval4));

        yAxis.i(pixelsToSp(context, context.getResources().getDimension(DimenRes.wellness_activity_y_axis_text_size)));
        yAxis.h(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));
        yAxis.Y(new ValueFormatter() {
            /**
             * Labels only the values that fall on an interval4 step; all other values get an empty label.
             */
            @Override
            public String f(float value) {
                if (value % interval4 == 0) {
                    // The chart plots 1440 minus the minute, so the value is inverted back before
                    // it is formatted. For example, value 1260 prints minute 180.
                    return DateTimeUtils.formatTimeOfDayMinutes(context, (int) invertMinute(value));
                }

                return "";
            }
        });
        yAxis.q0(yLabelOutside);
        // 0 and 1440 are the bounds invertMinute produces for minutes within one day, so earlier
        // times sit at higher values.
        yAxis.K(0f);
        yAxis.J(1440f);
        yAxis.N(true);
        yAxis.V(12, false);
        yAxis.T(1.5f);
        yAxis.S(androidx.core.content.ContextCompat.getColor(context, ColorRes.black_20));

        if (isCurrentDate) {
            // The line goes at the inverted current minute so it lines up with the data.
            g01.g currentTimeLine = new g01.g(invertMinute(DateTimeUtils.currentMinutesOfDay()));
            currentTimeLine.u(2f);
            currentTimeLine.t(androidx.core.content.ContextCompat.getColor(context, ColorResources.current_time_limit_line));
            currentTimeLine.k(12f, 8f, 0f);
            yAxis.k(currentTimeLine);
        }

        YAxis rightAxis = chart.getAxisRight();
        // The right axis uses the same 0 to 1440 span, so its steps line up with the left axis.
        rightAxis.K(0f);
        rightAxis.J(1440f);
        rightAxis.N(true);
        rightAxis.T(1.5f);
        rightAxis.S(androidx.core.content.ContextCompat.getColor(context, ColorRes.black_40));
        rightAxis.P(false);
        rightAxis.g(true);
        // The x labels must come from getXAxisLabels with the same reports and useDates, or the
        // entry indices won't match the label positions.
        populateActivityData(context, chart, reports, isCurrentDate, useDates);

        chart.setExtraTopOffset(2f);

        chart.invalidate();
        // This only runs with more than three labels. For example, 7 labels give 2.0 as the first
        // argument.
        if (xLabels.size() > 3) {
            chart.Z(xLabels.size() / 3.5f, 1, 0, 0);
        }
        chart.setScaleEnabled(false);

        return chart;
    }

    public static LineChart createBehaviorChart(final Context context,
                                                final BehaviorSummary summary,
                                                final String bottomLabel,
                                                final String upperLabel,
                                                final String midLabel,
                                                Integer selectedIndex) {
        final LineChart chart = new LineChart(context);
        chart.setDrawGridBackground(false);
        chart.getLegend().g(false);
        chart.getDescription().g(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);

        com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.N(false);
        xAxis.W(0.5f);
        xAxis.X(0.5f);
        xAxis.c0(xLabelBottom);
        xAxis.i(pixelsToSp(context, context.getResources().getDimension(DimenRes.wellness_behavior_x_axis_text_size)));
        xAxis.h(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));
        xAxis.Y(new ValueFormatter() {
            @Override
            public String f(float value) {
                // Only positions 0 and 6 get a label. Exact float comparison works because the
                // entries are placed at integer x indices.
                if (value == 0f) {
                    return summary.getStartLabel();
                } else if (value == 6f) {
                    return summary.getEndLabel();
                }

                return "";
            }
        });

        YAxis yAxis = chart.getAxisLeft();
        // The range is a little wider than the ±3 clip in populateBehaviorData, so clipped points
        // do not sit on the very edge.
        yAxis.K(-3.01f);
        yAxis.J(3.01f);
        yAxis.m(10f, 10f, 0f);
        yAxis.p0(true);
        yAxis.t0(androidx.core.content.ContextCompat.getColor(context, ColorResources.routine));
        yAxis.u0(2f);
        yAxis.i(pixelsToSp(context, context.getResources().getDimension(DimenRes.wellness_behavior_y_axis_text_size)));
        yAxis.h(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_primary));
        yAxis.Y(new ValueFormatter() {
            @Override
            public String f(float value) {
                // These are exact comparisons. A label appears only where the axis produces a
                // value of exactly -3, 0 or 3.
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
        chart.getAxisRight().g(false);
        chart.setMarker(new WellnessMarkerView(context));
        populateBehaviorData(context, chart, summary, selectedIndex);
        chart.invalidate();
        return chart;
    }

    public static ArrayList<String> getXAxisLabels(final Context context, final List<SleepReport> reports, final boolean useDates) {
        ArrayList<String> result = new ArrayList<>();
        // There is one label per report, in report order, which matches idx = reportIdx. Duplicate
        // date labels are kept.
        if (useDates) {
            for (SleepReport report : reports) {
                result.add(report.getDateLabel());
            }
        } else {
            // This has to be collectRoomTypes, because populateActivityData takes its indices from
            // the same sorted list.
            ArrayList<String> keys = collectRoomTypes(reports);
            result = translateRoomNames(context, keys);
        }

        return result;
    }

    public static String getRoomLabel(final Context context, final String roomKey) {
        String result;
        DeviceLocation location = DeviceLocation.fromKey(roomKey);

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
                // Any location other than the five named ones shares the "other" label.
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
            // Reports with a null room type are skipped here. populateActivityData later gives
            // them index -1, and filterEntriesByIndex drops them. Duplicates are found by equals.
            if (report.getRoomType() != null && !roomTypes.contains(report.getRoomType())) {
                roomTypes.add(report.getRoomType());
            }
        }

        Collections.sort(roomTypes, DeviceLocation.comparator());
        return roomTypes;
    }

    private static boolean containsEntryAt(int idx, ArrayList<CandleEntry> entryList) {
        for (CandleEntry entry : entryList) {
            // x is a float, but every entry here is built at an integer index, so the exact match
            // holds.
            if (entry.g() == idx) {
                return true;
            }
        }
        return false;
    }

    private static void addActivatedRanges(int idx, SleepReport report,
                                           ArrayList<CandleEntry> entryList, boolean isCurrentDate) {
        // Sensor was activated
        ArrayList<SleepEvent> activatedList = report.getActivations();
        // -1 means there is no previous event yet. lastState and lastMinute are updated for every
        // event, matched or not, so a range closes only when a state 15 is immediately followed by
        // a state 0.
        int lastState = -1;
        float lastMinute = 0;
        // Branch order matters. A first event in state 0 and a last event in state 15 never reach
        // the later checks.
        for (int i = 0; i < activatedList.size(); i++) {
            SleepEvent event = activatedList.get(i);

            // A first event in state 0 gets a range from midnight up to the event
            if (i == 0 && event.getState() == 0) {
                entryList.add(new CandleEntry(idx, invertMinute(0), invertMinute(event.getMinute()),
                        invertMinute(0), invertMinute(event.getMinute())));
                // A last event in state 15 gets a range from the event to the end of the day,
                // or to the current time on the current date
            } else if (i == activatedList.size() - 1 && event.getState() == 15) {
                entryList.add(new CandleEntry(idx, invertMinute(event.getMinute()),
                        isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440),
                        invertMinute(event.getMinute()),
                        isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440)));
            } else if (i != 0 && lastState == 15 && event.getState() == 0) {
                // The range runs from the previous state 15 minute to this event. For example, 120
                // then 180 gives high 1320 and low 1260.
                entryList.add(new CandleEntry(idx, invertMinute(lastMinute), invertMinute(event.getMinute()),
                        invertMinute(lastMinute), invertMinute(event.getMinute())));
            } else if (event.getState() == 100) {
                // This gives a 0.01-minute candle. CandleRenderer widens it to its minimum body
                // height so it stays visible.
                entryList.add(new CandleEntry(idx, invertMinute(event.getMinute()), invertMinute(event.getMinute() + 0.01f),
                        invertMinute(event.getMinute()), invertMinute(event.getMinute() + 0.01f)));
            }
            lastState = event.getState();
            lastMinute = event.getMinute();
        }

        // Set a full-day entry for days in which there are no events
        if (activatedList.isEmpty() && report.getDeviceType() != 26 &&
                report.getStatus() == 3) {
            entryList.add(new CandleEntry(idx,
                    invertMinute(0),
                    isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440),
                    invertMinute(0),
                    isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440)));
        }
    }

    private static void addMediumHighAlerts(int idx, SleepReport report,
                                            ArrayList<CandleEntry> alertEntryList,
                                            ArrayList<CandleEntry> emergencyEntryList) {
        // Alerts that occurred for MEDIUM and HIGH severities
        ArrayList<SleepEvent> alertList = report.getAlerts();

        // Severities other than MEDIUM and HIGH are added to neither list.
        for (int i = 0; i < alertList.size(); i++) {
            // Give the alert a small height around its minute
            final float offset = 1;
            // This gives ±1 minute around the alert. For example, minute 600 gives 841 and 839, a
            // body 2 units high.
            final float minute2 = invertMinute(alertList.get(i).getMinute()) + offset;
            final float minute3 = invertMinute(alertList.get(i).getMinute()) - offset;

            // Add alert events with high or medium severity to the corresponding event lists
            // for the chart to render them
            if (alertList.get(i).getSeverity() == IntensityLevel.MEDIUM) {
                alertEntryList.add(new CandleEntry(idx, minute2, minute3, minute2, minute3));
            }
            if (alertList.get(i).getSeverity() == IntensityLevel.HIGH) {
                emergencyEntryList.add(new CandleEntry(idx, minute2, minute3, minute2, minute3));
            }
        }
    }

    private static void addFullDayEntry(int idx, ArrayList<CandleEntry> inactiveEntryList,
                                        boolean isCurrentDate) {
        // Adds a track that spans the entire day (up to the current time on the current date),
        // once per index
        CandleEntry inactiveEntry = new CandleEntry(idx,
                invertMinute(0),
                isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440),
                invertMinute(0),
                isCurrentDate ? invertMinute(DateTimeUtils.currentMinutesOfDay()) : invertMinute(1440));

        // Only one track is kept per index. In room mode several reports share an index, and only
        // the first one adds the track.
        if (!containsEntryAt(idx, inactiveEntryList)) {
            inactiveEntryList.add(inactiveEntry);
        }
    }

    /**
     * Flips a minute so midnight maps to the top of the 0 to 1440 axis. For example, 90 gives 1350
     * and 1440 gives 0. Inputs above 1440 give negative values.
     */
    private static float invertMinute(float minuteToInvert) {
        float result = 1440f;
        result -= minuteToInvert;
        return result;
    }

    private static void addCandleDataSet(final Context context,
                                         final ArrayList<CandleEntry> newDataEntryList,
                                         h01.h newDataset,
                                         int count,
                                         String label,
                                         int chartColorRes) {
        // Filtering happens before the empty check, so a list whose entries all fall outside 0 to
        // count-1 adds no data set.
        final ArrayList<CandleEntry> filteredDataList = filterEntriesByIndex(newDataEntryList, count);
        final h01.i dataset = new h01.i(filteredDataList, label);
        dataset.l1(0.1f);
        dataset.m1(androidx.core.content.ContextCompat.getColor(context, chartColorRes));
        dataset.n1(Paint.Style.FILL);
        dataset.V0(false);

        if (!filteredDataList.isEmpty()) {
            newDataset.a(dataset);
        }
    }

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
                // This is -1 for a null room type. Those entries are dropped later by
                // filterEntriesByIndex.
                idx = roomTypes.indexOf(report.getRoomType());
            }

            addActivatedRanges(idx, report, activatedEntryList, isCurrentDate);
            addMediumHighAlerts(idx, report, mediumAlertEntryList, highAlertEntryList);
            addFullDayEntry(idx, inactivatedEntryList, isCurrentDate);
        }

        h01.h newDataset = new h01.h();
        // count bounds the indices that filterEntriesByIndex keeps.
        int count = useDates ? sleepReports.size() : roomTypes.size();
        // The add order is the draw order. Inactive tracks go first so activations and alerts are
        // painted over them, and high alerts go last.
        addCandleDataSet(context, inactivatedEntryList, newDataset, count, "Inactive", ColorResources.sensor_inactive);
        addCandleDataSet(context, activatedEntryList, newDataset, count, "Sensor Activated", ColorResources.sensor_activated);
        addCandleDataSet(context, mediumAlertEntryList, newDataset, count, "Sensor alert", ColorResources.sensor_alert);
        addCandleDataSet(context, highAlertEntryList, newDataset, count, "Emergency Alert", ColorResources.emergency_alert);
        chart.setData(newDataset);
        chart.invalidate();
    }

    private static void populateBehaviorData(final Context context, LineChart chart, final BehaviorSummary summary, Integer selectedIndex) {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        final List<String> scores = summary.getScores();
        Date current = summary.getStartDate();
        for (int idx = 0; idx < scores.size(); idx++) {
            final String value = TimeFormatKt.formatDateNoYear(context, current.getTime());
            // A score that is not an integer string throws NumberFormatException.
            final int score = Integer.valueOf(scores.get(idx));
            // The date moves on after the label is taken, so the first point carries the start
            // date.
            current = DateUtils2.addToDate(current, 5, 1);

            final double range = summary.getMean();
            final double interval = summary.getStandardDeviation();
            double yAxisEntry = 0;

            // If the plot is inside the range; else, clip it at the edges of the graph
            if (interval != 0) {
                // This is the standard score. For example, mean 10, deviation 2 and score 14 give
                // 2.0, which falls in the unusual band.
                yAxisEntry = -1 * ((range - score) / interval);

                if (Math.abs(yAxisEntry) > 3) {
                    if (score > 0) {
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
            // The bands are below 1 for routine, below 2 for notable, and the rest unusual. colors
            // is filled in the same order as values, one per point.
            if (Math.abs(yAxisEntry) < 1) {
                colors.add(androidx.core.content.ContextCompat.getColor(context, ColorResources.routine));
            } else if (Math.abs(yAxisEntry) < 2) {
                colors.add(androidx.core.content.ContextCompat.getColor(context, ColorResources.notable));
            } else {
                colors.add(androidx.core.content.ContextCompat.getColor(context, ColorResources.unusual));
            }

            // x is the integer index, which the x axis formatter relies on for positions 0 and 6.
            Entry entry = new Entry(idx, (float) yAxisEntry, behaviorPoint);
            values.add(entry);
        }

        LineDataSet set1 = new LineDataSet(values, "behavior data");

        set1.V0(false);

        // point size
        set1.U0(false);
        set1.k1(colors);
        set1.l1(androidx.core.content.ContextCompat.getColor(context, ColorRes.background_surface));
        set1.n1(4.9f);
        set1.m1(2.5f);
        set1.T0(Color.GRAY);

        // filled
        set1.g1(false);

        ArrayList<l01.f> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData lineData = new LineData(dataSets);

        chart.setData(lineData);
        chart.p(selectedIndex, 0);
    }

    private static ArrayList<CandleEntry> filterEntriesByIndex(ArrayList<CandleEntry> entryList, int count) {
        // A null or empty list, or a count of 0, gives a new empty list.
        if (CollectionKt.isNullOrEmpty(entryList) || count == 0) {
            return new ArrayList<>();
        }

        ArrayList<CandleEntry> result = new ArrayList<>();

        // Looping over indices on the outside sorts the result by x in ascending order, which the
        // chart library expects. Input order is kept within one index, and entries outside 0 to
        // count-1 (such as -1) are dropped. The cost is count × size.
        for (int i = 0; i < count; i++) {
            for (CandleEntry entry : entryList) {
                if (entry.g() == i) {
                    result.add(entry);
                }
            }
        }

        return result;
    }

    private static float pixelsToSp(Context context, float pixels) {
        // For example, 42 pixels at a scaledDensity of 3.0 give 14.
        float densityDpi = context.getResources().getDisplayMetrics().scaledDensity;
        return pixels/densityDpi;
    }

    public static class BehaviorPoint {
        public String label;
        public Float value;
        public BedtimeMode level;
        public String description;
    }

    /**
     * Candle renderer that draws every candle body with a minimum height.
     */
    private static class CandleRenderer extends p01.e {

        /**
         * These buffers are reused for every entry, so each one is overwritten on every candle.
         */
        private final float[] ohlcBuffer = new float[8];
        private final float[] barBuffer = new float[4];
        private final float[] wickLine = new float[4];
        private final float[] openTick = new float[4];
        private final float[] closeTick = new float[4];

        public CandleRenderer(k01.d_2 candleDataProvider,
                              e01.a_2 chartAnimator,
                              ViewPortHandler viewPortHandler) {
            super(candleDataProvider, chartAnimator, viewPortHandler);
        }

        /**
         * Draws the candles of a data set, each body at least 10 pixels high.
         * A color of 1122867 means "not set", in which case the data set's color for the entry is used.
         */
        @Override
        protected void k(Canvas canvas, l01.d_2 dataSet) {
            com.github.mikephil.charting.utils.Transformer trans = i_3.d(dataSet.l0());
            float phaseY = b.b();
            float barSpace = dataSet.y0();
            boolean showCandleBar = dataSet.t();
            g.a(i_3, dataSet);
            //noinspection deprecation
            c.setStrokeWidth(dataSet.r0());

            // draw the bodies
            for (int j = g.a; j <= g.c + g.a; j++) {
                // get the entry
                CandleEntry e = dataSet.h(j);
                // Null entries are skipped instead of ending the loop.
                if (e == null) {
                    continue;
                }

                final float posX = e.g();
                final float open = e.m();
                final float close = e.j();
                final float high = e.k();
                final float low = e.l();

                if (showCandleBar) {
                    // calculate the shadow
                    ohlcBuffer[0] = posX;
                    ohlcBuffer[2] = posX;
                    ohlcBuffer[4] = posX;
                    ohlcBuffer[6] = posX;

                    // Because minutes are inverted, the candles built in this class have open ≥
                    // close when events come in time order. That means this branch and the equal
                    // branch are the ones normally reached.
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
                        // When open equals close, the lower shadow point collapses onto open.
                        ohlcBuffer[7] = ohlcBuffer[3];
                    }

                    trans.k(ohlcBuffer);

                    // draw the shadow
                    if (dataSet.g0()) {
                        if (open > close) {
                            c.setColor(dataSet.T() == 1122867 ? dataSet.C0(j) : dataSet.T());
                        } else if (open < close) {
                            c.setColor(dataSet.s() == 1122867 ? dataSet.C0(j) : dataSet.s());
                        } else {
                            c.setColor(dataSet.o0() == 1122867 ? dataSet.C0(j) : dataSet.o0());
                        }
                    } else {
                        c.setColor(dataSet.K0() == 1122867 ? dataSet.C0(j) : dataSet.K0());
                    }

                    c.setStyle(Paint.Style.STROKE);
                    canvas.drawLines(ohlcBuffer, c);

                    // calculate the body
                    barBuffer[0] = posX - 0.5f + barSpace;
                    barBuffer[1] = close * phaseY;
                    barBuffer[2] = posX + 0.5f - barSpace;
                    barBuffer[3] = open * phaseY;

                    trans.k(barBuffer);

                    // Ensure all candles are drawn with a minimum size
                    final float minimumSize = 10.0f;
                    // Without this, a 0.01-minute sliver or a 2-minute alert would be almost
                    // invisible. The body is re-centred on its midpoint with a height of exactly
                    // minimumSize. For example, edges 502 and 500 become 506 and 496.
                    if (barBuffer[1] - barBuffer[3] < minimumSize) {
                        final float average = (barBuffer[1] + barBuffer[3]) / 2.0f;
                        barBuffer[1] = average + minimumSize / 2;
                        barBuffer[3] = average - minimumSize / 2;
                    }

                    // draw body differently for increasing and decreasing entry
                    if (open > close) { // decreasing

                        if (dataSet.T() == 1122867) {
                            c.setColor(dataSet.C0(j));
                        } else {
                            c.setColor(dataSet.T());
                        }

                        c.setStyle(dataSet.w0());
                        canvas.drawRect(barBuffer[0], barBuffer[3], barBuffer[2], barBuffer[1], c);
                    } else if (open < close) {
                        if (dataSet.s() == 1122867) {
                            c.setColor(dataSet.C0(j));
                        } else {
                            c.setColor(dataSet.s());
                        }

                        c.setStyle(dataSet.H());
                        canvas.drawRect(barBuffer[0], barBuffer[1], barBuffer[2], barBuffer[3], c);
                    } else { // equal values
                        if (dataSet.o0() == 1122867) {
                            c.setColor(dataSet.C0(j));
                        } else {
                            c.setColor(dataSet.o0());
                        }

                        canvas.drawLine(
                                barBuffer[0],
                                barBuffer[1],
                                barBuffer[2],
                                barBuffer[3],
                                c);
                    }
                } else {
                    wickLine[0] = posX;
                    wickLine[1] = high * phaseY;
                    wickLine[2] = posX;
                    wickLine[3] = low * phaseY;

                    // The open tick is drawn left of the wick and the close tick to the right of
                    // it.
                    openTick[0] = posX - 0.5f + barSpace;
                    openTick[1] = open * phaseY;
                    openTick[2] = posX;
                    openTick[3] = open * phaseY;

                    closeTick[0] = posX + 0.5f - barSpace;
                    closeTick[1] = close * phaseY;
                    closeTick[2] = posX;
                    closeTick[3] = close * phaseY;

                    trans.k(wickLine);
                    trans.k(openTick);
                    trans.k(closeTick);

                    int color;
                    if (open > close) {
                        if (dataSet.T() == 1122867) {
                            color = dataSet.C0(j);
                        } else {
                            color = dataSet.T();
                        }
                    } else if (open < close) {
                        if (dataSet.s() == 1122867) {
                            color = dataSet.C0(j);
                        } else {
                            color = dataSet.s();
                        }
                    } else { // equal values
                        if (dataSet.o0() == 1122867) {
                            color = dataSet.C0(j);
                        } else {
                            color = dataSet.o0();
                        }
                    }

                    c.setColor(color);
                    // Draw vertical line through candle
                    canvas.drawLine(wickLine[0], wickLine[1], wickLine[2], wickLine[3], c);
                    // Draw open and close marks
                    canvas.drawLine(openTick[0], openTick[1], openTick[2], openTick[3], c);
                    canvas.drawLine(closeTick[0], closeTick[1], closeTick[2], closeTick[3], c);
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
        protected void b(float min, float max) {
            int labelCount = b.w();
            double range = Math.abs(max - min);

            // No values are produced for a label count of 0, an empty range or an infinite range.
            if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
                b.l = new float[] {};
                b.m = new float[] {};
                b.n = 0;
                return;
            }

            double interval;

            // Set a custom interval to be used when zoomed
            if (range < 12) interval = 1.f;
            else if (range < 50) interval = 5.0f;
            else if (range < 120) interval = 15.0f;
            else if (range < 252) interval = 30.0f;
            else if (range < 800) interval = 60.0f;
            else interval = maxStep;

            // If granularity is enabled, then do not allow the interval to go below specified granularity.
            if (nsd.H())
                interval = interval < b.s() ? b.s() : interval;

            final boolean centeringEnabled = nsd.A();
            int n = centeringEnabled ? 1 : 0;

            // Force label count
            if (nsd.G()) {
                // Forced counts space the values evenly from min. For example, 12 labels over 1440
                // give about 130.9.
                interval = (float) range / (labelCount - 1);

                // Set count
                b.n = labelCount;

                if (b.l.length < labelCount) {
                    // Ensure stops contains at least numStops elements
                    b.l = new float[labelCount];
                }

                float v = min;

                for (int i = 0; i < labelCount; i++) {
                    b.l[i] = v;
                    v += interval;
                }

                n = labelCount;

                // no forced count
            } else {

                // The first value is the smallest multiple of the interval at or above min. For
                // example, min 0, max 1440 and interval 60 give 0 to 1440, which is 25 values.
                // With centering, one more interval is added before it.
                double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
                if (centeringEnabled) {
                    first -= interval;
                }

                double last = interval == 0.0 ? 0.0 : r01.i.w(Math.floor(max / interval) * interval);

                double f;
                int i;

                if (interval != 0.0) {
                    // The values are counted by the same float stepping that fills them below, so
                    // the count and the filled values agree.
                    for (f = first; f <= last; f += interval) {
                        ++n;
                    }
                }

                b.n = n;

                if (b.l.length < n) {
                    // Ensure stops contains at least numStops elements
                    b.l = new float[n];
                }

                for (f = first, i = 0; i < n; f += interval, ++i) {

                    if (f == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                        f = 0.0;

                    b.l[i] = (float) f;
                }
            }

            // set decimals
            if (interval < 1) {
                // Decimals are needed only for steps below 1. For example, 0.25 gives 1 decimal.
                b.o = (int) Math.ceil(-Math.log10(interval));
            } else {
                b.o = 0;
            }

            if (centeringEnabled) {
                if (b.m.length < n) {
                    b.m = new float[n];
                }

                // Centered values sit half an interval past each stop.
                float offset = (float) interval / 2f;

                for (int i = 0; i < n; i++) {
                    b.m[i] = b.l[i] + offset;
                }
            }
        }
    }
}
