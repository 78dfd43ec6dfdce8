/*
 * Shows one day of a customer's sensor activity as a chart in which each sensor, or each room, is
 * a category and the vertical axis covers the 1440 minutes of the day, with midnight at the top.
 * Opening, refreshing, paging through days and picking a date each end in doRefresh, which submits
 * a WellnessActivityRequest. The response comes back through doHandleUpdate into
 * updateWellnessItems, and that method rebuilds the whole chart. createSensorActivityGraph sets up
 * the axes, the hour lines and the current-time line, then fills four range-bar series: a full-day
 * background, open/close spans, and one series each for priority 2 and priority 3 notifications.
 * mDaysBack, mCurrentDate and mSensorMode are shared by every step and survive recreation through
 * the saved-state bundle.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.DatePickerDialog;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.WellnessPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.request.WellnessActivityRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessActivityResponse;
import com.lorvirio.alarmmobile.android.webservice.response.WellnessActivityItem;
import com.lorvirio.alarmmobile.android.webservice.response.WellnessSensorActivityItem;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;
import com.telerik.android.common.Function;
import com.telerik.android.common.math.RadRect;
import com.telerik.android.common.math.RadSize;
import com.telerik.widget.chart.engine.axes.AxisLabelModel;
import com.telerik.widget.chart.engine.axes.MajorTickModel;
import com.telerik.widget.chart.engine.axes.common.AxisLabelFitMode;
import com.telerik.widget.chart.engine.axes.common.AxisPlotMode;
import com.telerik.widget.chart.engine.axes.common.AxisVerticalLocation;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.engine.databinding.FieldNameDataPointBinding;
import com.telerik.widget.chart.engine.decorations.annotations.custom.CustomAnnotationRenderer;
import com.telerik.widget.chart.visualization.annotations.cartesian.CartesianCustomAnnotation;
import com.telerik.widget.chart.visualization.annotations.cartesian.CartesianGridLineAnnotation;
import com.telerik.widget.chart.visualization.behaviors.ChartPanAndZoomBehavior;
import com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.telerik.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;
import com.telerik.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.telerik.widget.chart.visualization.cartesianChart.series.categorical.RangeBarSeries;
import com.telerik.widget.chart.visualization.common.CartesianAxis;
import com.telerik.widget.chart.visualization.common.ChartSeries;
import com.telerik.widget.chart.visualization.common.renderers.CartesianAxisLabelRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * A fragment whose chart is rebuilt from scratch on every data update and never changed in place,
 * so all drawing state comes from the fields below at build time.
 */
public class WellnessActivityFragment extends AlarmFragment {

    /**
     * Given as annotation content for the hour lines that fall every third hour;
     * AnnotationRenderer compares the content against this text to pick the thicker stroke.
     */
    private static final String MAJOR_ANNOTATION_LINE_IDENTIFIER = "Major";
    /**
     * Given as annotation content for the other hour lines, which get the thinner stroke and are
     * pushed right past the labels.
     */
    private static final String MINOR_ANNOTATION_LINE_IDENTIFIER = "Minor";

    /**
     * Holds the chart as its only child. CustomLabelRenderer reads child 0 back from here, so
     * nothing else may be added to this container.
     */
    private FrameLayout mSensorActivityDetailGraphContainer;
    private TextView mTitle;
    private TextView mNoWellnessText;
    private TextView mBySensorButton;
    private TextView mByRoomButton;
    private TextView mTimeFrame;

    private RelativeLayout mLegendView;
    private LinearLayout mPrevDayButton;
    private LinearLayout mNextDayButton;
    private TextView mLegendTextEmergency;
    private TextView mLegendTextAlert;
    private TextView mLegendTextActivated;
    private ImageView mLegendEmergency;
    private ImageView mLegendAlert;
    private ImageView mLegendActivated;

    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * A copy of the items from the latest response. It is created in onCreateView, so
     * updateWellnessItems must not run before the view exists.
     */
    private ArrayList<WellnessActivityItem> mWellnessActivityItems;
    /**
     * The UTC instant taken in onCreate. It is the upper bound of the date picker and the source
     * of the time labels.
     */
    private Date mToday;
    /**
     * The day whose data is requested. It is recomputed from mDaysBack whenever the user
     * navigates.
     */
    private Date mCurrentDate;
    /**
     * The number of days before today being shown, kept between 0 and 60 by the navigation
     * buttons; 0 means today, which turns on the current-time line and the spans that run up to
     * now.
     */
    private int mDaysBack;
    /**
     * Maps normalized axis values 0, 360, 720, 1080 and 1440 to formatted times of day. Only these
     * five keys exist.
     */
    private HashMap<Double, String> mTimePeriods;
    /**
     * True when chart rows are individual sensors, false when they are grouped by room.
     */
    private boolean mSensorMode;
    /**
     * The layout that holds all the controls, taken from the tablet layout or from the inflated
     * phone scroll content.
     */
    private View mContent;

    private int labelSize;
    private int labelMargin;
    private int annotationStrokeWidth;
    private int majorStrokeWidth;
    private int minorStrokeWidth;

    /**
     * Captures the current moment once. Both dates start equal, so with mDaysBack at 0 the
     * fragment first shows today.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        mToday = calendar.getTime();
        mCurrentDate = calendar.getTime();
    }

    /**
     * Chooses between the phone and tablet layouts, binds every control, restores saved state and
     * then runs the init methods. They run after the restore so that the toggle buttons and the
     * date text reflect the restored mode and day.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View resultView = inflater.inflate(R.layout.wellness_fragment, container, false);

        mNoWellnessText = (TextView) resultView.findViewById(R.id.wellness_no_wellness_found_text);
        // The phone layout is recognized by the presence of this refresh layout; when it is
        // missing, the tablet id is looked up instead.
        mSwipeRefreshLayout = (SwipeRefreshLayout)resultView.findViewById(R.id.wellness_refresh_layout);
        if(mSwipeRefreshLayout == null) {
            //Tablet Form Factor
            mSwipeRefreshLayout = (SwipeRefreshLayout)resultView.findViewById(R.id.wellness_refresh_layout_tablet);
            mContent = (LinearLayout)resultView.findViewById(R.id.wellness_main_layout);
        }
        else {
            //Phone Form Factor
            ScrollView scrollableContentView = (ScrollView)inflater.inflate(R.layout.wellness_fragment_scrollable_content, null, false);
            mContent = (LinearLayout)scrollableContentView.findViewById(R.id.wellness_scrollable_content);

            mSwipeRefreshLayout.addView(scrollableContentView);
        }

        // Every lookup from here on searches mContent, so the ids must exist in both the phone and
        // the tablet content layouts.
        mSensorActivityDetailGraphContainer = (FrameLayout)mContent.findViewById(R.id.wellness_sensor_activity_graph_container);
        mTitle = (TextView) mContent.findViewById(R.id.title);
        mBySensorButton = (TextView) mContent.findViewById(R.id.by_sensor_button);
        mByRoomButton = (TextView) mContent.findViewById(R.id.by_room_button);
        mLegendView = (RelativeLayout) mContent.findViewById(R.id.legend_view);
        mPrevDayButton = (LinearLayout) mContent.findViewById(R.id.wellness_prev_arrow);
        mNextDayButton = (LinearLayout) mContent.findViewById(R.id.wellness_next_arrow);
        mTimeFrame = (TextView) mContent.findViewById(R.id.wellness_time_frame);
        mLegendTextEmergency = (TextView) mContent.findViewById(R.id.legend_text_1);
        mLegendTextAlert = (TextView) mContent.findViewById(R.id.legend_text_2);
        mLegendTextActivated = (TextView) mContent.findViewById(R.id.legend_text_3);
        mLegendEmergency = (ImageView) mContent.findViewById(R.id.legend_glyph_1);
        mLegendAlert = (ImageView) mContent.findViewById(R.id.legend_glyph_2);
        mLegendActivated = (ImageView) mContent.findViewById(R.id.legend_glyph_3);

        mProgressBar = (ProgressBar) mContent.findViewById(R.id.wellness_activity_progress_bar);

        // These parts of the shared layout are not used by this screen and are hidden. The view
        // pager wrapper is checked for null because only one of the layouts has it.
        mContent.findViewById(R.id.wellness_sensor_activity_details_button_layout).setVisibility(View.GONE);
        mContent.findViewById(R.id.page_indicator_layout).setVisibility(View.GONE);
        mContent.findViewById(R.id.wellness_view_pager).setVisibility(View.GONE);
        mContent.findViewById(R.id.sensor_activity_button_divider).setVisibility(View.GONE);
        if(mContent.findViewById(R.id.wellness_view_pager_wrapper) != null) {
                mContent.findViewById(R.id.wellness_view_pager_wrapper).setVisibility(View.GONE);
        }
        mContent.findViewById(R.id.wellness_sensor_activity_details_button_ending_divider).setVisibility(View.GONE);

        // Sets a fixed sample text in what the id names a measurement view for the time frame.
        TextView wellnessTimeFrameSpaceMeasurement = (TextView) mContent.findViewById(R.id.wellness_time_frame_space_measurement);
        wellnessTimeFrameSpaceMeasurement.setText(getResources().getString(R.string.wellness_time_frame_measurement_one_date));

        mTitle.setText(getResources().getString(R.string.wellness_daily_sensor_activity));

        // Sensor mode is the default and applies unless saved state overrides it just below.
        mSensorMode = true;
        annotationStrokeWidth = getResources().getDimensionPixelSize(R.dimen.wellness_annotation_stroke_width);
        majorStrokeWidth = getResources().getDimensionPixelSize(R.dimen.wellness_major_stroke_width);
        minorStrokeWidth = getResources().getDimensionPixelSize(R.dimen.wellness_minor_stroke_width);
        labelSize = getResources().getDimensionPixelSize(R.dimen.wellness_axis_label_text_size);
        labelMargin = getResources().getDimensionPixelSize(R.dimen.wellness_axis_label_margin);

        // Restores the three values written in onSaveInstanceState with the same keys. The current
        // date comes back from its millisecond value.
        if(savedInstanceState != null) {
            mSensorMode = savedInstanceState.getBoolean("EXTRA_SENSOR_MODE");
            mDaysBack = savedInstanceState.getInt("EXTRA_DAYS_BACK");
            mCurrentDate = new Date(savedInstanceState.getLong("EXTRA_CURRENT_DATE"));
        }

        // initTimeLegend needs mToday from onCreate. The navigation and toggle setup read
        // mDaysBack, mCurrentDate and mSensorMode, which are final at this point.
        initTimeLegend();
        initStandardControls();
        initNavigationView();
        initLegendView();

        mWellnessActivityItems = new ArrayList<>();

        return resultView;
    }

    /**
     * Saves the same three values that onCreateView restores, under matching keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("EXTRA_SENSOR_MODE", mSensorMode);
        outState.putInt("EXTRA_DAYS_BACK", mDaysBack);
        outState.putLong("EXTRA_CURRENT_DATE", mCurrentDate.getTime());
    }

    /**
     * Reloads data every time the fragment becomes visible, so a returning user sees fresh
     * activity for the selected day.
     */
    @Override
    public void onStart() {
        super.onStart();
        doRefresh();
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_wellness;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Requests activity for the selected customer and day. When getSelectedCustomerId returns -1
     * nothing happens: no request is made and no progress bar is shown.
     */
    @Override
    public void doRefresh() {
        int customerId = getSelectedCustomerId();

        if (customerId != -1) {
            // Navigation stays disabled until doHandleUpdate re-enables it, so that mDaysBack
            // cannot change while a request is outstanding.
            mPrevDayButton.setEnabled(false);
            mNextDayButton.setEnabled(false);
            mTimeFrame.setEnabled(false);
            WellnessActivityRequest request = new WellnessActivityRequest(customerId, mCurrentDate);
            request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(request);
            // Hides the chart and the legend until the response arrives and updateWellnessItems
            // shows them again.
            showProgressBar();
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new WellnessPermissionsChecker();
    }

    /**
     * Re-enables navigation and rebuilds the chart from the response. The cast expects a
     * GetWellnessActivityResponse, matching the single action that isUpdateRelevant accepts.
     */
    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle data) {
        mPrevDayButton.setEnabled(true);
        mNextDayButton.setEnabled(true);
        mTimeFrame.setEnabled(true);
        updateWellnessItems(((GetWellnessActivityResponse)response).getActivityList());
    }

    /**
     * Accepts only updates whose action is the canonical class name of WellnessActivityRequest.
     */
    @Override
    public boolean isUpdateRelevant(String updateAction) {
        return updateAction.equals(WellnessActivityRequest.class.getCanonicalName());
    }

    /**
     * Builds the label text for the vertical axis. Starting from local midnight of mToday, it
     * formats the times at 0, 6, 12, 18 and 24 hours and stores them under 0, 360, 720, 1080 and
     * 1440.
     */
    private void initTimeLegend() {
        mTimePeriods = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mToday);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date date = calendar.getTime();
        double currentTime = 0.0;
        int hour = 0;
        for (int i = 0; i < 5; i++) {
            String time = StringUtils.getWellnessTimeFormatted(getAlarmActivity(), date.getTime(), false, true);
            mTimePeriods.put(currentTime, time);
            hour+= 6;
            currentTime += 360.0;
            // On the last pass the hour is set to 24. Calendar is lenient by default, so this
            // rolls over to midnight of the next day, which gives the end-of-day label.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            date = calendar.getTime();
        }
    }

    /**
     * Connects the sensor and room toggles and sets their first look from mSensorMode.
     */
    private void initStandardControls() {
        mBySensorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToSensorView();
            }
        });

        mByRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToRoomView();
            }
        });

        updateToggleButtons();
    }

   /**
    * Sets up paging by one day back or forward within 0 to 60 days, and opens the date picker from
    * the date text.
    */
   private void initNavigationView() {
       mPrevDayButton.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               // The prefix increment stores the new value in mDaysBack before navigating. For
               // example, 59 becomes 60, after which this button stops responding.
               if (mDaysBack < 60) {
                   handleNavigationButtonClick(++mDaysBack);
               }
           }
       });

       mNextDayButton.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               // Moving forward stops at 0, which is today.
               if (mDaysBack > 0) {
                   handleNavigationButtonClick(--mDaysBack);
               }
           }
       });

       mTimeFrame.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               showFragmentDialog(createDatePickerDialog());
           }
       });

       setButtonDim(mPrevDayButton);
       setButtonDim(mNextDayButton);
       setButtonDim(mTimeFrame);

       // Shows the date text and hides whichever arrow is at its limit. It runs again after every
       // data update.
       updateNavigationView();
   }

   /**
    * Tints three copies of the same block image with the colors that populateActivityGraph uses
    * for priority 3 notifications, priority 2 notifications and open/close spans, and labels them.
    */
   private void initLegendView() {
       Bitmap emergencyBitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.block);
       Bitmap alertBitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.block);
       Bitmap activatedBitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.block);

       mLegendEmergency.setBackground(new BitmapDrawable(getResources(), emergencyBitmap));
       mLegendAlert.setBackground(new BitmapDrawable(getResources(), alertBitmap));
       mLegendActivated.setBackground(new BitmapDrawable(getResources(), activatedBitmap));

       // MULTIPLY blends the resource color with the bitmap's own pixels, so the swatches match
       // the bar colors only as far as the block image allows.
       mLegendEmergency.getBackground().setColorFilter(getResources().getColor(R.color.button_red), PorterDuff.Mode.MULTIPLY);
       mLegendAlert.getBackground().setColorFilter(getResources().getColor(R.color.button_orange), PorterDuff.Mode.MULTIPLY);
       mLegendActivated.getBackground().setColorFilter(getResources().getColor(R.color.brite_energy_blue), PorterDuff.Mode.MULTIPLY);

       mLegendTextEmergency.setText(getResources().getString(R.string.wellness_emergency));
       mLegendTextAlert.setText(getResources().getString(R.string.wellness_alert));
       mLegendTextActivated.setText(getResources().getString(R.string.wellness_activated));
   }

   /**
    * Leaves the no-data text as it is. updateWellnessItems sets that text again when the response
    * arrives.
    */
   private void showProgressBar() {
       mProgressBar.setVisibility(View.VISIBLE);
       mSensorActivityDetailGraphContainer.setVisibility(View.GONE);
       mLegendView.setVisibility(View.GONE);
   }

   /**
    * Sets the mode before redrawing, because the chart builders read mSensorMode while they build
    * the categories.
    */
   private void switchToSensorView() {
       mSensorMode = true;
       updateToggleButtons();
       completeSwitchToView();
   }

   private void switchToRoomView() {
       mSensorMode = false;
       updateToggleButtons();
       completeSwitchToView();
   }

   /**
    * Redraws in the new mode from the cached response when there is one, and fetches again only
    * when the cache is empty.
    */
   private void completeSwitchToView() {
       GetWellnessActivityResponse resourceResponse = getCachedResponse(GetWellnessActivityResponse.class);
       if (resourceResponse != null) {
           updateWellnessItems(resourceResponse.getActivityList());
       } else {
           doRefresh();
       }
   }

   /**
    * The button for the active mode is disabled and shown in white, so only the other mode can be
    * selected.
    */
   private void updateToggleButtons() {
       mBySensorButton.setEnabled(!mSensorMode);
       mByRoomButton.setEnabled(mSensorMode);

       if (mSensorMode) {
          mBySensorButton.setTextColor(getResources().getColor(R.color.white));
          setTextColorForButton(mByRoomButton);
        } else {
           mByRoomButton.setTextColor(getResources().getColor(R.color.white));
           setTextColorForButton(mBySensorButton);
        }
    }

    /**
     * INVISIBLE is used instead of GONE so that the hidden arrow keeps its space and the date text
     * does not move.
     */
    private void updateNavigationView() {
        mTimeFrame.setText(StringUtils.getWellnessDateFormatted(getAlarmActivity(), mCurrentDate.getTime()));
        mPrevDayButton.setVisibility(mDaysBack == 60 ? View.INVISIBLE : View.VISIBLE);
        mNextDayButton.setVisibility(mDaysBack != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Today is defined by the day offset and not by comparing dates.
     */
    private boolean currentDateIsToday() {
        return mDaysBack == 0;
    }

    private int getNowMinutes() {
        return AlarmDateUtils.getMinutesAfterMidnight();
    }

    /**
     * Converts a day offset into the date to request; doRefresh then sends the request.
     */
    private void handleNavigationButtonClick(int daysBack) {
        mCurrentDate = BaseDateUtils.getDateFromDaysBack(daysBack);
        doRefresh();
    }

    /**
     * Handles the date picker's result. Request code 1 matches the one given in
     * createDatePickerDialog. The picked date becomes a day offset counted back from now, and that
     * offset becomes the new mDaysBack.
     */
    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            // The calendar is cleared so that only year, month and day are set. If the extras
            // bundle is missing, the cleared value is used as it stands.
            Calendar c = Calendar.getInstance();
            c.clear();
            Bundle extraArgs = data.getBundleExtra("extra_args");
            if (extraArgs != null) {
                int year = extraArgs.getInt("date_picker_year");
                int month = extraArgs.getInt("date_picker_month");
                int day = extraArgs.getInt("date_picker_day");
                c.set(year, month, day);
            }
            mDaysBack = BaseDateUtils.daysBetween(c, Calendar.getInstance());
            handleNavigationButtonClick(mDaysBack);
        }
    }

    /**
     * Limits the picker to the same 60-day range as the arrow buttons, ending at mToday, and
     * preselects the day being shown.
     */
    private AlarmDialogFragmentNew createDatePickerDialog() {
        return DatePickerDialog.newInstance(this, 1,
                BaseDateUtils.getDateFromDaysBack(60).getTime(), mToday.getTime(), mCurrentDate);
    }

    /**
     * Replaces the stored items with the new ones and either rebuilds the chart or shows the
     * no-data text. In both cases it ends the progress and refresh indicators.
     */
    private void updateWellnessItems(ArrayList<WellnessActivityItem> items) {
        int newLength = items.size();
        int oldLength = mWellnessActivityItems.size();

        // The list is cleared and refilled, not replaced, so the one list instance created in
        // onCreateView stays in use.
        mWellnessActivityItems.clear();

        for (WellnessActivityItem item : items) {
            mWellnessActivityItems.add(item);
        }

        // The legend is made visible only here. When the list is empty the legend keeps the GONE
        // state that showProgressBar set.
        if (mWellnessActivityItems.size() > 0) {
            mSensorActivityDetailGraphContainer.setVisibility(View.VISIBLE);
            mLegendView.setVisibility(View.VISIBLE);
            mNoWellnessText.setVisibility(View.GONE);
            updateNavigationView();
            // The old chart is removed before the new one is added, which keeps the new chart as
            // child 0, where CustomLabelRenderer looks for it.
            mSensorActivityDetailGraphContainer.removeAllViews();
            mSensorActivityDetailGraphContainer.addView(createSensorActivityGraph(items));
        } else {
            mSensorActivityDetailGraphContainer.setVisibility(View.GONE);
            mNoWellnessText.setVisibility(View.VISIBLE);
            updateNavigationView();
        }

        mProgressBar.setVisibility(View.GONE);
        clearRefreshing();

    }

    /**
     * Builds a chart with category rows on a horizontal axis and minutes on a vertical axis that
     * runs from 0 at the bottom to 1440 at the top. Plotted values are 1440 minus the minute of
     * day, so events read downward from midnight. Callers must pass at least one item, because
     * sensor mode reads the first item's name.
     */
    private RadCartesianChartView createSensorActivityGraph(ArrayList<WellnessActivityItem> items) {
        final BaseAlarmFragmentActivity cx = getAlarmActivity();
        RadCartesianChartView graph = new RadCartesianChartView(cx);
        graph.setLayerType(View.LAYER_TYPE_NONE, null);

        // Category labels sit at the top. With fit mode NONE they are drawn by
        // renderLabelNoFitMode, which can shorten a label to the width of its bar.
        CategoricalAxis horAxis = new CategoricalAxis();
        horAxis.setLabelFitMode(AxisLabelFitMode.NONE);
        horAxis.setLabelRenderer(new CustomLabelRenderer(horAxis, Paint.Align.LEFT));
        horAxis.setLabelSize(labelSize);
        horAxis.setLabelTextColor(Color.GRAY);
        horAxis.setLabelMargin(labelMargin);
        horAxis.setVerticalLocation(AxisVerticalLocation.TOP);
        horAxis.setLineColor(Color.TRANSPARENT);
        horAxis.setTickColor(Color.TRANSPARENT);
        horAxis.setPlotMode(AxisPlotMode.BETWEEN_TICKS);
        horAxis.setCanApplyPalette(false);

        // Ticks fall every 180 units and every second one gets a label, at 0, 360, 720, 1080 and
        // 1440. These are exactly the keys in mTimePeriods that the label renderer looks up.
        LinearAxis verticalAxis = new LinearAxis();
        verticalAxis.setLabelFitMode(AxisLabelFitMode.MULTI_LINE);
        verticalAxis.setMajorStep(180);
        verticalAxis.setMaximum(1440);
        verticalAxis.setLineColor(Color.TRANSPARENT);
        verticalAxis.setTickColor(Color.TRANSPARENT);
        verticalAxis.setLabelInterval(2);
        verticalAxis.setLabelRenderer(new CustomLabelRenderer(verticalAxis, Paint.Align.RIGHT));
        verticalAxis.setLabelSize(labelSize);
        verticalAxis.setLabelTextColor(Color.GRAY);
        verticalAxis.setLabelMargin(labelMargin);
        // Turns each tick value into plain integer text, because renderLabelMultiLine parses the
        // label back with Integer.valueOf.
        verticalAxis.setLabelValueToStringConverter(new Function<Object, String>() {
            @Override
            public String apply(Object fromValue) {
                return String.valueOf((int)((MajorTickModel)fromValue).value());
            }
        });
        verticalAxis.setCanApplyPalette(false);

        ArrayList<String> rooms = getRooms(items);

        ChartPanAndZoomBehavior panAndZoom = new ChartPanAndZoomBehavior();
        // Panning is turned on in sensor mode, or in room mode when there are more than three
        // rooms. Zoom mode is 0 either way.
        panAndZoom.setPanMode(mSensorMode || rooms.size() > 3 ? 1 : 0);
        panAndZoom.setZoomMode(0);
        graph.getBehaviors().add(panAndZoom);

        // Every hour line is attached to one category, the first sensor name or the first room,
        // and an empty string is used when there are no rooms.
        String annotationCategory = "";
        if (mSensorMode) {
            annotationCategory = items.get(0).getSensorName();
        } else {
            annotationCategory = rooms.size() > 0 ? rooms.get(0) : "";
        }
        // A single renderer instance draws all 25 hour lines.
        CustomAnnotationRenderer annotationContentRenderer = new AnnotationRenderer();
        // one line per hour, including the end of the day
        for (int i = 0; i < 25; i++) {
            Double position = (double)(i * 60);
            String category;

            // Positions 0, 180, 360 and so on, every third hour, get the major stroke, while the
            // rest get the minor one.
            if (i % 3 == 0) {
                category = MAJOR_ANNOTATION_LINE_IDENTIFIER;
            } else {
                category = MINOR_ANNOTATION_LINE_IDENTIFIER;
            }
            CartesianCustomAnnotation annotation = new CartesianCustomAnnotation(verticalAxis, horAxis, position, annotationCategory, category);
            annotation.setContentRenderer(annotationContentRenderer);
            // Places the hour lines just under the current-time line, which uses
            // Integer.MAX_VALUE.
            annotation.setZIndex(Integer.MAX_VALUE - 1);
            graph.getAnnotations().add(annotation);
        }

        if (currentDateIsToday()) {
            // Example: at 9:30 the minutes after midnight are 570, which puts the line at 1440 -
            // 570 = 870.
            Float yDiff = normalizeValue(getNowMinutes());
            CartesianGridLineAnnotation nowAnnotation = new CartesianGridLineAnnotation(verticalAxis, yDiff);
            nowAnnotation.setStrokeColor(getResources().getColor(R.color.button_gray));
            nowAnnotation.setStrokeWidth(annotationStrokeWidth);
            nowAnnotation.setZIndex(Integer.MAX_VALUE);
            nowAnnotation.setCanApplyPalette(false);
            graph.getAnnotations().add(nowAnnotation);
        }

        graph.setHorizontalAxis(horAxis);
        graph.setVerticalAxis(verticalAxis);
        // The axes are set before the series are added, and the zoom is applied last.
        populateActivityGraph(getResources(), graph, items);
        // Widens the horizontal zoom as the number of items grows, so that each category keeps a
        // readable width. The count includes every item passed in.
        graph.setZoom(calculateZoomLevel(items.size()), 1);
        return graph;
    }

    /**
     * Up to 4 items give scale 1 and 5 items give 1.45. Beyond that, three integer-divided terms
     * grow in turn. For 6 items the result is 1.45 + 0.23·1 + 0.24·0 + 0.25·0 = 1.68, for 7 it is
     * 1.92, for 8 it is 2.17 and for 9 it is 2.40, so each added item raises the scale by 0.23 to
     * 0.25.
     */
    private float calculateZoomLevel(int numItems) {
        float scale = 0;
        if (numItems == 0 || numItems == 1 || numItems == 2 || numItems == 3 ||numItems == 4) {
            scale = 1;
        } else if (numItems == 5) {
            scale = 1.45f;
        } else {
            scale = 1.45f + 0.23f * ((numItems /3) - 1) + 0.24f * (((numItems - 1) /3) - 1) + 0.25f * (((numItems - 2) /3) - 1);
        }
        return scale;
    }

    /**
     * Adds four series. The background series is always at index 0, and renderLabelNoFitMode reads
     * its points to find each label's bar width.
     */
    private void populateActivityGraph(Resources res, RadCartesianChartView graph, ArrayList<WellnessActivityItem> items) {
        final RangeBarSeries backgroundData = createRangeBarSeries(Color.LTGRAY, getBackgroundData(items));
        final RangeBarSeries openCloseData = createRangeBarSeries(res.getColor(R.color.brite_energy_blue), getOpenCloseData(items));
        final RangeBarSeries alertData = createRangeBarSeries(res.getColor(R.color.button_orange), getNotificationData(items, 2));
        final RangeBarSeries emergencyData = createRangeBarSeries(res.getColor(R.color.button_red), getNotificationData(items, 3));

        // The alert and emergency series take priority 2 and priority 3 events, in the orange and
        // red colors shown in the legend.
        graph.getSeries().add(backgroundData);
        graph.getSeries().add(openCloseData);
        graph.getSeries().add(alertData);
        graph.getSeries().add(emergencyData);
    }

    /**
     * Binds the series to DataClass by field name, so renaming the category, value or value2
     * fields would break the chart without a compile error. The value field is the high end of
     * each bar and value2 is the low end.
     */
    private RangeBarSeries createRangeBarSeries(int color, ArrayList<DataClass> values) {
        RangeBarSeries series = new RangeBarSeries();

        FieldNameDataPointBinding categoryBinding = new FieldNameDataPointBinding("category");
        series.setCategoryBinding(categoryBinding);

        FieldNameDataPointBinding highBinding = new FieldNameDataPointBinding("value");
        series.setHighBinding(highBinding);

        FieldNameDataPointBinding lowBinding = new FieldNameDataPointBinding("value2");
        series.setLowBinding(lowBinding);

        // Every series uses the same z index and the fill matches the stroke, so the bars have no
        // outline of a different color.
        series.setZIndex(Integer.MAX_VALUE);
        series.setFillColor(color);
        series.setStrokeColor(color);
        series.setCanApplyPalette(false);

        series.setData(values);
        return series;
    }

    /**
     * Returns localized room names, each at most once, in the fixed order bedroom, bathroom,
     * living room, kitchen, exterior door and other, keeping only the rooms that at least one item
     * uses. Matching ignores case, and items without a location are skipped. Example: locations
     * Kitchen, kitchen and Garage give the kitchen string followed by the other string.
     */
    private ArrayList<String> getRooms(ArrayList<WellnessActivityItem> items) {
        ArrayList<String> rooms = new ArrayList<>();

        ArrayList<String> bedrooms = new ArrayList<>();
        ArrayList<String> bathrooms = new ArrayList<>();
        ArrayList<String> livingRooms = new ArrayList<>();
        ArrayList<String> kitchens = new ArrayList<>();
        ArrayList<String> exteriorDoors = new ArrayList<>();
        ArrayList<String> others = new ArrayList<>();

        for (WellnessActivityItem item : items) {
            if (item.getSensorLocation() == null) {
                continue;
            } else if (item.getSensorLocation().toLowerCase().equals("Bedroom".toLowerCase())) {
                bedrooms.add(item.getSensorLocation());
            } else if (item.getSensorLocation().toLowerCase().equals("Bathroom".toLowerCase())) {
                bathrooms.add(item.getSensorLocation());
            } else if (item.getSensorLocation().toLowerCase().equals("LivingRoom".toLowerCase())) {
                livingRooms.add(item.getSensorLocation());
            } else if (item.getSensorLocation().toLowerCase().equals("Kitchen".toLowerCase())) {
                kitchens.add(item.getSensorLocation());
            } else if (item.getSensorLocation().toLowerCase().equals("ExteriorDoor".toLowerCase())) {
                exteriorDoors.add(item.getSensorLocation());
            } else {
                others.add(item.getSensorLocation());
            }
        }

        // Only whether each bucket is empty matters; the stored strings themselves are never used.
        if (bedrooms.size() > 0) {
            rooms.add(getResources().getString(R.string.wellness_bedroom));
        }
        if (bathrooms.size() > 0) {
            rooms.add(getResources().getString(R.string.wellness_bathroom));
        }
        if (livingRooms.size() > 0) {
            rooms.add(getResources().getString(R.string.wellness_living_room));
        }
        if (kitchens.size() > 0) {
            rooms.add(getResources().getString(R.string.wellness_kitchen));
        }
        if (exteriorDoors.size() > 0) {
            rooms.add(getResources().getString(R.string.wellness_exterior_door));
        }
        if (others.size() > 0) {
            rooms.add(getResources().getString(R.string.wellness_other));
        }

        return rooms;
    }

    /**
     * Builds one background bar for each row the chart should show. In sensor mode each item gets
     * a bar from 1440 to 0 under its own name. In room mode the rows come from getRooms.
     */
    private ArrayList<DataClass> getBackgroundData(ArrayList<WellnessActivityItem> items) {
        // 1st data set for the background of the range bar series
        ArrayList<DataClass> defaultDataPoints = new ArrayList<>();

        ArrayList<String> rooms = getRooms(items);
        int numSpaces = 0;

        int length = items.size();
        for (int i = 0; i < length; i++) {
            if (mSensorMode) {
                String sensorName = items.get(i).getSensorName();
                defaultDataPoints.add(new DataClass(sensorName, 1440f, 0));
            } else {
                if (items.get(i).getSensorLocation() == null) {
                    continue;
                } else {
                    // In room mode, items take the distinct rooms in order one by one, whatever
                    // room each item is in. Example: locations Kitchen, Kitchen, Bedroom and
                    // Bedroom give bedroom and kitchen, followed by blank rows of one and two
                    // spaces.
                    if (!rooms.isEmpty()) {
                        String room = rooms.remove(0);
                        defaultDataPoints.add(new DataClass(room, 1440f, 0));
                    } else {
                        //this is a hack to get our empty rows to display correctly in the room view.
                        //each blank row gets a distinct category made only of spaces and an empty range
                        numSpaces += 1;
                        // Each blank row has one more space than the one before, which keeps its
                        // category distinct from the rows before it.
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < numSpaces; j++) {
                            sb.append(" ");
                        }
                        String blankRow = sb.toString();
                        defaultDataPoints.add(new DataClass(blankRow, 0, 0));
                    }
                }
            }
        }
        return defaultDataPoints;
    }

    /**
     * Turns each item's open/close events into bars. Events are read in list order, and each one
     * is compared with the event before it. In room mode the bars go to the localized room name,
     * the same text that getRooms produces, so they land on the room rows.
     */
    private ArrayList<DataClass> getOpenCloseData(ArrayList<WellnessActivityItem> items) {
        ArrayList<DataClass> openCloseDataPoints = new ArrayList<>();

        for (WellnessActivityItem wellnessItem : items) {
            //we don't want to include any sensors with null sensor locations in room view because
            // they will show up in the background of the graph even though they aren't displayed
            String sensorLocation = wellnessItem.getSensorLocation();
            if (!mSensorMode && sensorLocation == null) {
                continue;
            }

            String lastCategory = mSensorMode ? wellnessItem.getSensorName() : getSensorLocation(sensorLocation);

            // Example for a past day with events 15 at minute 480, 0 at 540 and 15 at 1200: the
            // second event adds a bar from 960 to 900, and the last one adds a bar from 240 to 0.
            int numOpenCloseItems = wellnessItem.getOpenCloseEvents().size();
            if (numOpenCloseItems > 0) {
                int start = 0;
                boolean isFirstInSeries = true;
                int prevEventType = -1;
                int firstOpenCloseMinute = 0;
                while (start < numOpenCloseItems) {
                    //if the first event of the series is a close, the sensor was open from the start of the day until then
                    WellnessSensorActivityItem openCloseItem = wellnessItem.getOpenCloseEvents().get(start);
                    // Adds a bar from the top of the day, 1440, down to the first event when that
                    // event has type 0.
                    if (isFirstInSeries && openCloseItem.getEventType() == 0) {
                        openCloseDataPoints.add(new DataClass(lastCategory, 1440f, normalizeValue(openCloseItem.getMinuteOfDay())));
                    }

                    // When the last event has type 15, its span runs to the current time for today
                    // or to the end of the day, 0, for a past day.
                    if (start == numOpenCloseItems - 1 && openCloseItem.getEventType() == 15) {
                        openCloseDataPoints.add(new DataClass(lastCategory, normalizeValue(openCloseItem.getMinuteOfDay()), currentDateIsToday() ? normalizeValue(getNowMinutes()) : 0));
                    }

                    //a close following an open adds the span between the two events
                    if (!isFirstInSeries && prevEventType == 15 && openCloseItem.getEventType() == 0) {
                        // firstOpenCloseMinute holds the minute of the previous event, so the span
                        // runs from that event to this one.
                        openCloseDataPoints.add(new DataClass(lastCategory, normalizeValue(firstOpenCloseMinute), normalizeValue(openCloseItem.getMinuteOfDay())));
                    }

                    // An event of type 100 becomes a one-minute mark. For example, minute 600
                    // gives a bar from 840 to 839.
                    if (openCloseItem.getEventType() == 100) {
                        openCloseDataPoints.add(new DataClass(lastCategory, normalizeValue(openCloseItem.getMinuteOfDay()), normalizeValue(openCloseItem.getMinuteOfDay() + 1)));
                    }
                    // Remembers this event's minute and type for the comparison on the next pass.
                    firstOpenCloseMinute = openCloseItem.getMinuteOfDay();
                    prevEventType = openCloseItem.getEventType();
                    start++;
                    isFirstInSeries = false;
                }
            } else {
                //without open close events, a sensor with status 3 is shown as open the whole day
                //motion detectors are excluded
                if (wellnessItem.getSensorType() != 26 && wellnessItem.getSensorStatus() == 3) {
                    // The bar runs from midnight to the current time for today, or to the end of
                    // the day for a past day.
                    openCloseDataPoints.add(new DataClass(lastCategory, 1440f, currentDateIsToday() ? normalizeValue(getNowMinutes()) : 0f));
                }
            }
        }

        return openCloseDataPoints;
    }

    /**
     * Maps a raw location, ignoring case, to the same localized strings that getRooms uses, with
     * other as the fallback. The argument must not be null; callers in room mode skip null
     * locations before calling it.
     */
    private String getSensorLocation(String sensorLocation) {
        if(sensorLocation.toLowerCase().equals("Bedroom".toLowerCase())) {
            return getResources().getString(R.string.wellness_bedroom);
        }
        else if(sensorLocation.toLowerCase().equals("Bathroom".toLowerCase())) {
            return getResources().getString(R.string.wellness_bathroom);
        }
        else if(sensorLocation.toLowerCase().equals("LivingRoom".toLowerCase())) {
            return getResources().getString(R.string.wellness_living_room);
        }
        else if(sensorLocation.toLowerCase().equals("Kitchen".toLowerCase())) {
            return getResources().getString(R.string.wellness_kitchen);
        }
        else if(sensorLocation.toLowerCase().equals("ExteriorDoor".toLowerCase())) {
            return getResources().getString(R.string.wellness_exterior_door);
        }
        else {
            return getResources().getString(R.string.wellness_other);
        }
    }

    /**
     * Collects a one-minute bar for every notification event whose priority equals the given
     * level. Items without a location are skipped in room mode, as in getOpenCloseData.
     */
    private ArrayList<DataClass> getNotificationData(ArrayList<WellnessActivityItem> items, int notificaitonLevel) {
        ArrayList<DataClass> alertDataPoints = new ArrayList<>();

        for (WellnessActivityItem wellnessItem : items) {
            String sensorLocation = wellnessItem.getSensorLocation();
            if (!mSensorMode && sensorLocation == null) {
                continue;
            }

            String lastCategory = mSensorMode ? wellnessItem.getSensorName() : getSensorLocation(sensorLocation);

            for (WellnessSensorActivityItem alert : wellnessItem.getNotificationEvents()) {
                if (alert.getPriority() == notificaitonLevel) {
                    // Example: a priority match at minute 600 gives start 840 and end 839, so the
                    // bar covers one minute below that point on the inverted axis.
                    float alertStart = normalizeValue(alert.getMinuteOfDay());
                    float alertEnd = normalizeValue(alert.getMinuteOfDay() + 1);
                    alertDataPoints.add(new DataClass(lastCategory, alertStart, alertEnd));
                }
            }
        }
        return alertDataPoints;
    }

    // the vertical axis runs from the end of the day at the bottom to midnight at the top
    private float normalizeValue(int value) {
        // Example: minute 0 maps to 1440 at the top, minute 570 maps to 870, and minute 1440 maps
        // to 0 at the bottom.
        return 1440.0f - value;
    }

    /**
     * The data item behind every bar. Its public field names are the binding names used in
     * createRangeBarSeries.
     */
    static class DataClass {
        /**
         * The row the bar belongs to: a sensor name, a localized room name or a string of spaces.
         */
        public String category;
        public Float value;
        public Float value2;

        public DataClass() {
            super();
        }

        public DataClass(String category, float value, float value2) {
            super();
            this.category = category;
            this.value = value;
            this.value2 = value2;
        }
    }

    /**
     * Draws each hour line as a horizontal line across the plot at the annotation's y position.
     * The content text is only used to choose the stroke and is never drawn.
     */
    private class AnnotationRenderer implements CustomAnnotationRenderer {
        /**
         * Shared by all hour lines, so the stroke width is set on every render call instead of
         * once.
         */
        Paint contentPaint;
        int minorStrokeOffset;

        public AnnotationRenderer() {
            contentPaint = new Paint();
            contentPaint.setColor(getResources().getColor(R.color.ultra_soft_gray));
            minorStrokeOffset = getResources().getDimensionPixelSize(R.dimen.wellness_annotation_minor_stroke_offset);
        }

        /**
         * Reports the pixel bounds of the content text, "Major" or "Minor" in this chart, measured
         * with contentPaint, and an empty size for null content.
         */
        @Override
        public RadSize measureContent(Object content) {
            if (content == null) {
                return RadSize.getEmpty();
            }
            String text = content.toString();
            Rect r = new Rect();
            contentPaint.getTextBounds(text, 0, text.length(), r);
            return new RadSize(r.width(), r.height());
        }

        /**
         * Draws from the left edge of the clip bounds to the full canvas width, ignoring the
         * annotation's own width. The minor lines start a dimension-sized offset further right.
         */
        @Override
        public void render(Object content, RadRect rect, Canvas canvas, Paint paint) {
            if (content == null) {
                return;
            }
            Rect clipBound = canvas.getClipBounds();
            String text = content.toString();

            float lineStartX = clipBound.left;
            float startY =  (float)rect.getY();

            if (text.equals(MAJOR_ANNOTATION_LINE_IDENTIFIER)) {
                contentPaint.setStrokeWidth(majorStrokeWidth);
            } else {
                contentPaint.setStrokeWidth(minorStrokeWidth);
                //slight offset for minor stroke so that it does not overlap it labels
                lineStartX += minorStrokeOffset;
            }
            canvas.drawLine(lineStartX, startY, canvas.getWidth(), startY, contentPaint);
        }
    }

    /**
     * Draws axis labels in two ways: time labels on the vertical axis, and category labels on the
     * horizontal axis shortened to the width of their bars.
     */
    public class CustomLabelRenderer extends CartesianAxisLabelRenderer {
        public CustomLabelRenderer(CartesianAxis cartesianAxis, Paint.Align textAlign) {
            super(cartesianAxis);
            // labelPaint is inherited, so the alignment given here applies to every label this
            // renderer draws: left for categories and right for times.
            this.labelPaint.setTextAlign(textAlign);
        }

        /**
         * Draws a vertical-axis time label. The tick text is converted back to a key in
         * mTimePeriods.
         */
        @Override
        protected void renderLabelMultiLine(Canvas canvas, RadRect layoutSlot, String text, AxisLabelModel labelModel) {
            StaticLayout textLayout = labelModel.getLabelSizeInfo().textLayout;
            float x = (float) layoutSlot.getX() + textLayout.getLineRight(0);
            float y = (float) layoutSlot.getY() + textLayout.getLineBaseline(0);

            // Example: tick text "1080" gives key 360, the time label six hours after midnight.
            // The text must be one of the five tick values, or the lookup below returns no label.
            double key = normalizeValue(Integer.valueOf(text));
            String timeString = mTimePeriods.get(key);
            String[] timeTokens = timeString.split(" ");

            // Key 1440 is the lowest label, at the end of the day, and it is raised by one label
            // margin.
            if (key == 1440.0) {
                y -= getLabelMargin();
            }
            // When the formatted time has two space-separated parts, the second is drawn on the
            // baseline and the first at the top of the slot, stacking them on two lines.
            if (timeTokens.length == 2) {
                canvas.drawText(timeTokens[1], x + getLabelMargin(), y, this.labelPaint);
                float y2 =  (float) layoutSlot.getY();
                if (key == 1440.0) {
                    y2 -= getLabelMargin();
                }
                canvas.drawText(timeTokens[0], x + getLabelMargin(), y2, this.labelPaint);
            } else {
                canvas.drawText(timeString, x + getLabelMargin(), y, this.labelPaint);
            }
        }

        /**
         * Draws a category label. It finds the background bar with the same category and, when the
         * label's slot is wider than that bar, shortens the text with an ellipsis to the bar's
         * width and starts it at the bar's left edge.
         */
        @Override
        protected void renderLabelNoFitMode(Canvas canvas, RadRect layoutSlot, String text, AxisLabelModel labelModel) {
            // Reaches the chart through the container and reads series 0, the background series,
            // which relies on the order set in populateActivityGraph and updateWellnessItems.
            RadCartesianChartView tempGraph = (RadCartesianChartView) mSensorActivityDetailGraphContainer.getChildAt(0);
            ChartSeries series = (RangeBarSeries) tempGraph.getSeries().get(0);
            DataPoint targetPoint = null;
            // The scan runs over every point without stopping early, so when categories repeat,
            // the last match is the one used.
            for (int i = 0; i < series.model().dataPoints().size(); i++) {
                DataPoint point = (DataPoint) series.model().dataPoints().get(i);
                DataClass dataClass = (DataClass)point.getDataItem();
                if (dataClass.category.equals(text)) {
                    targetPoint = point;
                }
            }
            StaticLayout textLayout = labelModel.getLabelSizeInfo().textLayout;
            float x = (float) layoutSlot.getX();
            float y = (float) layoutSlot.getY() + textLayout.getLineBaseline(0);
            if (targetPoint != null) {
                RadRect pointSlot = targetPoint.getLayoutSlot();
                CharSequence text2 = text;
                if (layoutSlot.getWidth() > pointSlot.getWidth()) {
                    text2 = TextUtils.ellipsize(text, this.labelPaint, (float)pointSlot.getWidth(), TextUtils.TruncateAt.END);
                    x = (float)pointSlot.getX();
                }
                canvas.drawText(text2, 0, text2.length(), x, y, this.labelPaint);
            } else {
                // Draws the text unchanged at its slot position when no background point has this
                // category.
                canvas.drawText(text, x, y, this.labelPaint);
            }
        }
    }
}
