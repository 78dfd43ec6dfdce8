/*
 * Shows a customer's power-meter usage as a downloaded graph image, with a meter picker, a choice
 * of a 24-hour, 7-day or 21-day window, an optional prior-period comparison, and arrow or fling
 * paging through time. On resume the fragment either reuses its stored meter list or sends a
 * meter-list request, and the response comes back through onEventReceived to fill the shared list
 * and show or hide the controls. Meter selection, time-span, checkbox, arrow and fling handlers
 * all end in loadEnergyGraph, which hands the current meter and start, end and prior calendars to
 * the image downloader. The three calendars survive recreation through the saved-instance bundle.
 */
package com.lorvirio.alarmmobile.android.feature.energy.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.alarmmobile.android.view.EnergyUsageView;
import com.lorvirio.alarmmobile.android.webservice.response.GetPowerMeterListResponse;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import energy.usage.EnergyUsageImageDownloader;

import app.analytics5.PendoAnalytics;
import app.model4.StatusMessage;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ui.DarkThemeState;
import app.util2.AnalyticsEvents;
import app.util4.Logger2;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.GetPowerMeterListRequest;
import app.teldezo.MwsRequest;
import app.ambient.data2.SessionManager2;

import analytics.VisitorIdProvider;

import io.EnergyUsageImageRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class EnergyUsageFragment extends AlarmFragment implements View.OnClickListener, VisitorIdProvider {

    /**
     * Caps how many 100 ms re-posts loadEnergyGraph makes while the graph image has no measured
     * size yet.
     */
    private static final int LOAD_RETRY_LIMIT = 10;
    /**
     * Bundle keys for the three window calendars, which are stored with putSerializable because
     * Calendar is Serializable.
     */
    private static final String START_DATE_KEY = "START_DATE_KEY";
    private static final String END_DATE_KEY = "END_DATE_KEY";
    private static final String PRIOR_DATE_KEY = "PRIOR_DATE_KEY";

    private AlarmSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Mirrors the prior checkbox; when false, loadEnergyGraph passes null instead of priorDate.
     */
    private boolean compareWithPrior;
    /**
     * The default span and the default button id below must name the same span, since
     * onTimeSpanClicked compares clicks against the id and fromButtonId maps the id back to a
     * span.
     */
    private TimeSpan timeSpan = TimeSpan.SEVEN_DAYS;
    /**
     * startDate and endDate bound the window shown; priorDate sits one span length before
     * startDate. All three are moved together by shiftDates and rebuilt by resetDates.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Calendar priorDate;
    private int timeSpanButtonId = ViewIds.energy_usage_time_span_1week;
    /**
     * Despite its name, this counts layout-wait retries in loadEnergyGraph; every caller zeroes it
     * first so each user action gets a fresh retry budget.
     */
    private int scrollOffset;
    /**
     * Set by the drawer listeners and read by the refresh layout's touch listener.
     */
    private boolean drawerOpen;

    // view
    private ImageView graphImage;
    private ProgressBar progressBar;
    private EnergyUsageView usageView;
    private RadioGroup timeSpanRadioGroup;
    private GestureDetector gestureDetector;
    View.OnTouchListener touchListener;
    private SlidingDrawer slidingDrawer;
    private CheckBox priorCheckBox;
    private TextView leftArrow;
    private TextView rightArrow;
    private Spinner meterSpinner;

    /**
     * The same list object backs meterAdapter, so storeMeters and doRefresh change it in place and
     * then notify the adapter instead of replacing it.
     */
    private ArrayList<StatusMessage> meters;
    private MeterAdapter meterAdapter;
    /**
     * Must be non-null before loadEnergyGraph runs, because that method reads its code without a
     * check; it is set by the spinner listener and by updateMeterViews.
     */
    private StatusMessage selectedMeter;
    private TextView noMetersText;
    private View spinnerDivider;
    private ImageView spinnerGlyph;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list and adapter are built here rather than in onCreateView so that meters loaded
        // from a cached response survive view recreation.
        meters = new ArrayList<>();
        meterAdapter = new MeterAdapter(LayoutIds.spinner_item, meters);

        // If getCard supplies a meter-list response, its meters are copied in now, so onResume can
        // skip the network request.
        GetPowerMeterListResponse meterList = getCard(GetPowerMeterListResponse.class);
        if (meterList != null) {
            storeMeters(meterList);
        }

        // Only the dates are restored; span, checkbox and selection come back from the widgets'
        // own view state, which updateMeterViews reads later.
        if (savedInstanceState != null) {
            startDate = (Calendar) savedInstanceState.getSerializable(START_DATE_KEY);
            endDate = (Calendar) savedInstanceState.getSerializable(END_DATE_KEY);
            priorDate = (Calendar) savedInstanceState.getSerializable(PRIOR_DATE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        swipeRefreshLayout = (AlarmSwipeRefreshLayout) inflater.inflate(LayoutIds.energy_usage_fragment, container, false);
        usageView = (EnergyUsageView) swipeRefreshLayout.findViewById(ViewIds.energy_usage_view);
        timeSpanRadioGroup = (RadioGroup) swipeRefreshLayout.findViewById(ViewIds.energy_usage_time_span_radio_group);

        RadioButton oneDayButton = (RadioButton) swipeRefreshLayout.findViewById(ViewIds.energy_usage_time_span_1day);
        RadioButton oneWeekButton = (RadioButton) swipeRefreshLayout.findViewById(ViewIds.energy_usage_time_span_1week);
        RadioButton oneMonthButton = (RadioButton) swipeRefreshLayout.findViewById(ViewIds.energy_usage_time_span_1month);
        priorCheckBox = (CheckBox) swipeRefreshLayout.findViewById(ViewIds.energy_usage_time_span_prior_checkbox);

        graphImage = (ImageView) usageView.findViewById(ViewIds.energy_usage_graph);
        leftArrow = (TextView) usageView.findViewById(ViewIds.energy_usage_left_arrow);
        rightArrow = (TextView) usageView.findViewById(ViewIds.energy_usage_right_arrow);

        progressBar = (ProgressBar) usageView.findViewById(ViewIds.progress_bar);
        noMetersText = (TextView) usageView.findViewById(ViewIds.energy_usage_no_meters_text_view);

        slidingDrawer = (SlidingDrawer) usageView.findViewById(ViewIds.energy_usage_sliding_drawer);

        meterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDivider = swipeRefreshLayout.findViewById(ViewIds.meter_spinner_divider);
        LinearLayout spinnerLinearLayout = (LinearLayout) swipeRefreshLayout.findViewById(ViewIds.choose_meter_spinner_linear_layout);
        meterSpinner = (Spinner) swipeRefreshLayout.findViewById(ViewIds.choose_meter_spinner);
        spinnerGlyph = (ImageView) swipeRefreshLayout.findViewById(ViewIds.choose_meter_spinner_glyph);
        meterSpinner.setAdapter(meterAdapter);
        // Picking a meter restarts the layout-retry counter and reloads the graph for the new
        // meter with the current dates.
        meterSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMeter = (StatusMessage) meterSpinner.getItemAtPosition(position);
                scrollOffset = 0;
                loadEnergyGraph();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        // The glyph and the surrounding layout both open the spinner's dropdown, so the whole row
        // acts as one control.
        spinnerGlyph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meterSpinner.performClick();
            }
        });

        // Tapping anywhere on the spinner LinearLayout should go to the spinner.
        spinnerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meterSpinner.performClick();
            }
        });

        drawerOpen = false;
        // One detector is shared by the graph image and the usage view; it forwards flings to
        // FlingListener, which pages the dates.
        gestureDetector = new GestureDetector(new FlingListener());
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's result, which is false for the gestures handled here, so
                // the views' own click handling still gets the events.
                return gestureDetector.onTouchEvent(event);
            }
        };

        graphImage.setOnClickListener(this);
        graphImage.setOnTouchListener(touchListener);

        usageView.setOnClickListener(this);
        usageView.setOnTouchListener(touchListener);

        priorCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is updated even when there are no meters, so a later load still honours
                // the checkbox.
                compareWithPrior = ((CheckBox) v).isChecked();
                if (meters.size() == 0) {
                    return;
                }
                scrollOffset = 0;
                if (compareWithPrior) {
                    PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "Compare Prior 7 Days");
                }
                loadEnergyGraph();
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "Scroll Left");
                shiftDates(true);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "Scroll Right");
                shiftDates(false);
            }
        });

        // All three span buttons share onTimeSpanClicked; only the analytics label differs.
        oneDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "View 24 Hours");
                onTimeSpanClicked(v);
            }
        });
        oneWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "View 7 Days");
                onTimeSpanClicked(v);
            }
        });
        oneMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "View 21 Days");
                onTimeSpanClicked(v);
            }
        });

        // The drawer handle swaps between down and up images to show which way it will move next,
        // and drawerOpen records the state for the touch listener below.
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                PendoAnalytics.trackLocationEvent("Energy", "Feature Screen", "View Legend");
                slidingDrawer.getHandle().setBackgroundResource(DrawableResources.drawer_down);
                drawerOpen = true;
            }
        });
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                slidingDrawer.getHandle().setBackgroundResource(DrawableResources.drawer_up);
                drawerOpen = false;
            }
        });

        // Returning true while the legend drawer is open consumes the touch before the refresh
        // layout's own handling, so dragging the drawer cannot start a pull-to-refresh.
        swipeRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return drawerOpen;
            }
        });

        // With a saved bundle the dates were already restored in onCreate, so they are rebuilt
        // only on a first creation.
        if (savedInstanceState == null) {
            resetDates(timeSpan);
        }

        return swipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public String getVisitorId() {
        return "energy";
    }

    @Override
    public int getTitleId() {
        return StringResources.menu_energy;
    }

    @Override
    public void doRefresh() {
        // While refreshing, prevent the user from selecting meters.
        meterSpinner.setClickable(false);
        meters.clear();
        meterAdapter.notifyDataSetChanged();

        // The response is delivered later to onEventReceived and the request's end to
        // onRequestFinished, which re-enables the spinner.
        GetPowerMeterListRequest request = new GetPowerMeterListRequest(getCustomerId());
        request.setListener(new MwsRequest<>(request, getAppComponent()));
        new SessionManager2().submitRequest(request);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(START_DATE_KEY, startDate);
        outState.putSerializable(END_DATE_KEY, endDate);
        outState.putSerializable(PRIOR_DATE_KEY, priorDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored meters are reused only when the list is non-empty and hasComponent reports no
        // meter-list response; otherwise a fresh list is requested.
        if (meters.size() != 0 && !hasComponent(GetPowerMeterListResponse.class)) {
            updateMeterViews();
        } else {
            Logger2.logInfo("Meter list empty or stale, making meter list request");
            doRefresh();
        }
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isTablet() {
        // True when the dark theme is active or the navigation callback reports the feature as
        // disabled.
        return DarkThemeState.isDarkThemeActive() || !navigationCallback.isFeatureEnabled();
    }

    public void onTimeSpanClicked(View v) {
        // Clicking the already selected span is ignored, as is any span click before meters exist.
        if (meters.size() == 0 || v.getId() == timeSpanButtonId) {
            return;
        }

        timeSpanButtonId = v.getId();
        timeSpan = TimeSpan.fromButtonId(timeSpanButtonId);
        // Changing span discards any paging: the window is rebuilt to end at tomorrow's midnight.
        resetDates(timeSpan);
        scrollOffset = 0;
        loadEnergyGraph();
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    private void updateCompareCheckBoxText() {
        priorCheckBox.setText(timeSpan.getCompareLabelRes());
    }

    private void loadEnergyGraph() {
        // A zero width or height means the image has not been laid out, so the load is re-posted
        // every 100 ms. Starting from 0, the counter goes up to 11 over eleven re-posts, about 1.1
        // seconds, and the twelfth call sees 11 > 10 and gives up silently.
        if (graphImage.getMeasuredWidth() == 0 || graphImage.getMeasuredHeight() == 0) {
            if (scrollOffset > LOAD_RETRY_LIMIT) {
                return;
            }

            scrollOffset++;
            // The graph image has not been laid out yet, so try again shortly
            graphImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadEnergyGraph();
                }
            }, 100);
            return;
        }
        scrollOffset = 0;
        int meterId = selectedMeter.getCode();
        // The prior calendar is sent only when comparison is on; the downloader gets null
        // otherwise.
        Calendar prior = compareWithPrior ? priorDate : null;
        EnergyUsageImageDownloader.getInstance().showEnergyImage(getActivityHost(), getCustomerId(), meterId, startDate, endDate, prior, graphImage, progressBar, usageView);

        AnalyticsEvents.trackEnergyView(getActivityHost());

    }

    /**
     * Runs after the meter list is stored, possibly off the UI thread, so selectedMeter is set
     * here but all widget changes are posted through runOnUiThreadSafe.
     */
    private void updateMeterViews() {
        if (meters.size() > 0) {
            Logger2.logInfo("Found meters, making an energy image request.");
            selectedMeter = meters.get(0);
            runOnUiThreadSafe(new Runnable() {
                @Override
                public void run() {
                    // Span and comparison state are read back from the widgets, which keeps them
                    // in line with checked states restored by the framework.
                    compareWithPrior = priorCheckBox.isChecked();
                    timeSpanButtonId = timeSpanRadioGroup.getCheckedRadioButtonId();
                    timeSpan = TimeSpan.fromButtonId(timeSpanButtonId);
                    updateCompareCheckBoxText();
                    meterAdapter.notifyDataSetChanged();
                    // The graph is not loaded directly here; loading is left to the spinner's
                    // selection listener.
                    meterSpinner.setSelection(0);
                    meterSpinner.setVisibility(View.VISIBLE);
                    spinnerGlyph.setVisibility(View.VISIBLE);
                    spinnerDivider.setVisibility(View.VISIBLE);
                    priorCheckBox.setVisibility(View.VISIBLE);
                    timeSpanRadioGroup.setVisibility(View.VISIBLE);
                    noMetersText.setVisibility(View.INVISIBLE);
                    graphImage.setVisibility(View.VISIBLE);
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                    usageView.findViewById(ViewIds.energy_usage_sliding_drawer).setVisibility(View.VISIBLE);
                }
            });
        } else {
            Logger2.logInfo("Customer has no meters.");
            runOnUiThreadSafe(new Runnable() {
                @Override
                public void run() {
                    // With no meters, every control is hidden and only the no-meters text stays;
                    // the graph image uses INVISIBLE rather than GONE, so it keeps its space in
                    // the layout.
                    meterSpinner.setVisibility(View.GONE);
                    spinnerGlyph.setVisibility(View.GONE);
                    spinnerDivider.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    priorCheckBox.setVisibility(View.GONE);
                    timeSpanRadioGroup.setVisibility(View.GONE);
                    noMetersText.setVisibility(View.VISIBLE);
                    graphImage.setVisibility(View.INVISIBLE);
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.GONE);
                    usageView.findViewById(ViewIds.energy_usage_sliding_drawer).setVisibility(View.GONE);
                }
            });
        }
        // Runs in both branches, so the refresh indicator stops even when the customer has no
        // meters.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each calendar comes from its own call so that add() on one does not move the others. For
     * SEVEN_DAYS, the end is tomorrow at 00:00, which includes all of today; the start is seven
     * days earlier; and the prior date is fourteen days earlier, one full span before the start.
     */
    private void resetDates(TimeSpan timeSpan) {
        priorDate = getTomorrowMidnightCalendar();
        startDate = getTomorrowMidnightCalendar();
        endDate = getTomorrowMidnightCalendar();

        switch (timeSpan) {
            case TWENTY_FOUR_HOURS: {
                startDate.add(Calendar.DATE, -1);
                priorDate.add(Calendar.DATE, -2);
                break;
            }
            case SEVEN_DAYS: {
                startDate.add(Calendar.DATE, -7);
                priorDate.add(Calendar.DATE, -14);
                break;
            }
            case TWENTY_ONE_DAYS: {
                startDate.add(Calendar.DATE, -21);
                priorDate.add(Calendar.DATE, -42);
                break;
            }
        }

        // The checkbox label follows the span, for example the 24-hour comparison text when the
        // day button is chosen.
        updateCompareCheckBoxText();
    }

    /**
     * goBack moves the whole window one span earlier, and otherwise later. For example, on
     * SEVEN_DAYS one press of the left arrow moves the start, the end and the prior date back
     * seven days each, so the window length and the prior offset stay the same.
     */
    private void shiftDates(boolean goBack) {
        if (meters.size() == 0) {
            // There are no meters, do nothing.
            return;
        }

        switch (timeSpan) {
            case TWENTY_FOUR_HOURS: {
                priorDate.add(Calendar.DATE, goBack ? -1 : 1);
                startDate.add(Calendar.DATE, goBack ? -1 : 1);
                endDate.add(Calendar.DATE, goBack ? -1 : 1);
                break;
            }
            case SEVEN_DAYS: {
                priorDate.add(Calendar.DATE, goBack ? -7 : 7);
                startDate.add(Calendar.DATE, goBack ? -7 : 7);
                endDate.add(Calendar.DATE, goBack ? -7 : 7);
                break;
            }
            case TWENTY_ONE_DAYS: {
                priorDate.add(Calendar.DATE, goBack ? -21 : 21);
                startDate.add(Calendar.DATE, goBack ? -21 : 21);
                endDate.add(Calendar.DATE, goBack ? -21 : 21);
                break;
            }
            default:
                return;
        }

        scrollOffset = 0;
        loadEnergyGraph();
    }

    /**
     * Builds today's date at 00:00:00.000 in the device's default time zone.
     */
    private static Calendar getMidnightCalendar() {
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        return now;
    }

    /**
     * Calendar.add rolls over month and year boundaries, so on the last day of a month this gives
     * the first of the next month.
     */
    private static Calendar getTomorrowMidnightCalendar() {
        Calendar tomorrow = getMidnightCalendar();
        tomorrow.add(Calendar.DATE, 1);
        return tomorrow;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T alarmResponse, Bundle savedInstanceState) {
        if (alarmResponse instanceof GetPowerMeterListResponse) {
            onMeterListLoaded((GetPowerMeterListResponse) alarmResponse);
        }
    }

    @Override
    public boolean handlesRequest(String tag) {
        // Requests are matched by the canonical class names of the two request types this fragment
        // sends or relies on.
        return GetPowerMeterListRequest.class.getCanonicalName().equals(tag) ||
                EnergyUsageImageRequest.class.getCanonicalName().equals(tag);
    }

    private void onMeterListLoaded(GetPowerMeterListResponse response) {
        storeMeters(response);
        updateMeterViews();

        // Analytics is recorded only after the list is stored and the views are updated.
        AnalyticsEvents.trackErrorMessage("Polling");
    }

    /**
     * Replaces the contents of the shared list, keeping the same object that the adapter holds.
     */
    private void storeMeters(GetPowerMeterListResponse response) {
        meters.clear();
        for (StatusMessage meter : response.getPowerMeters()) {
            meters.add(meter);
        }
    }

    @Override
    public void onRequestFinished(Bundle savedInstanceState) {
        // Runs once the request has finished, after doRefresh disabled the spinner, so the meter
        // picker becomes usable again.
        super.onRequestFinished(savedInstanceState);
        // Re-enable the spinner.
        meterSpinner.setClickable(true);
        stopRefreshing();
    }

    /**
     * Adapts the shared meter list for the spinner; the closed spinner uses the stock row, and
     * only the dropdown rows get custom formatting.
     */
    private class MeterAdapter extends ArrayAdapter<StatusMessage> {

        public MeterAdapter(int resourceId, List<StatusMessage> meterList) {
            super(getActivityHost(), resourceId, meterList);
        }

        @Override
        public View getDropDownView(int position, View row, ViewGroup container) {
            // Reuses a recycled row when one is given and inflates the dropdown layout only when
            // there is none.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(LayoutIds.spinner_dropdown_item, container, false);
            }

            StatusMessage meter = getItem(position);
            TextView rowText = (TextView) row.findViewById(android.R.id.text1);
            // Entries whose count is 0 are shown bold with no indent; all others are indented by
            // five spaces and drawn in the normal weight.
            rowText.setText((meter.getCount() == 0 ? "" : "     ") + meter.getText());
            rowText.setTypeface(Typeface.DEFAULT, meter.getCount() == 0 ? Typeface.BOLD : Typeface.NORMAL);
            return row;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }

    }

    /**
     * Turns a mostly horizontal fling into paging: vertical drift over 150 px cancels it, and it
     * needs over 180 px of horizontal travel at more than 1800 px/s.
     */
    class FlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Any exception, such as a null start event, is swallowed so that a fling can never
            // crash the view.
            try {
                if (Math.abs(event1.getY() - event2.getY()) > 150.0F) {
                    return false;
                }
                // scroll left
                if (event1.getX() - event2.getX() > 180.0F && Math.abs(velocityX) > 1800.0F) {
                    // A finger moving right to left pages forward in time, and left to right pages
                    // back.
                    shiftDates(false);
                }
                // scroll right
                else if (event2.getX() - event1.getX() > 180.0F && Math.abs(velocityX) > 1800.0F) {
                    shiftDates(true);
                }
            } catch (Exception e) {
                // nothing
            }
            // Always returns false, so the fling is never reported as consumed.
            return false;
        }
    }

    /**
     * Links each span to its radio-button id and its comparison label; the day counts themselves
     * live in resetDates and shiftDates.
     */
    enum TimeSpan {
        TWENTY_FOUR_HOURS(ViewIds.energy_usage_time_span_1day),
        SEVEN_DAYS(ViewIds.energy_usage_time_span_1week),
        TWENTY_ONE_DAYS(ViewIds.energy_usage_time_span_1month);

        public final int buttonId;

        TimeSpan(int buttonId) {
            this.buttonId = buttonId;
        }

        /**
         * An unknown id, such as the -1 that RadioGroup returns when no button is checked, falls
         * back to SEVEN_DAYS.
         */
        public static TimeSpan fromButtonId(int buttonId) {
            for (TimeSpan timeSpan : values()) {
                if (buttonId == timeSpan.buttonId) {
                    return timeSpan;
                }
            }
            return SEVEN_DAYS;
        }

        /**
         * SEVEN_DAYS is handled by the default branch, so the method returns a label for every
         * span.
         */
        public int getCompareLabelRes() {
            switch (this) {
                case TWENTY_FOUR_HOURS:
                    return StringResources.compare_prior_twenty_four_hours;
                case TWENTY_ONE_DAYS:
                    return StringResources.compare_prior_twenty_one_days;
                default:
                    return StringResources.compare_prior_seven_days;
            }
        }
    }

}
