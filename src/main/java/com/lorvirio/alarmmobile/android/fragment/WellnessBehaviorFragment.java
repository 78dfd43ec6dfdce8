/*
 * Shows one swipeable chart page per wellness behavior, plotting seven days of values as distances
 * from the behavior's average, measured in standard deviations, with week-by-week navigation. Data
 * comes from a cached or freshly requested behavior response, is copied into
 * mWellnessBehaviorItems and handed to WellnessPagerAdapter, which builds one WellnessPagerPage
 * per item. Every page reads the shared fields mWeekOffset and mMostRecentBehaviorDate, so
 * changing the week refreshes all pages together. The fragment opens the current page's tooltip
 * after layout, page settling, drawer closing or touch release, and closes it on touch, drag or
 * menu use. Each page's selected point index is saved and restored with the instance state.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.wellness.WellnessHelper;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.WellnessPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.request.WellnessBehaviorRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetWellnessBehaviorResponse;
import com.lorvirio.alarmmobile.android.webservice.response.WellnessBehaviorItem;
import com.telerik.android.common.Function;
import com.telerik.android.common.Util;
import com.telerik.android.common.math.RadRect;
import com.telerik.android.primitives.widget.tooltip.RadTooltipView;
import com.telerik.android.primitives.widget.tooltip.contracts.TooltipContentAdapter;
import com.telerik.android.primitives.widget.tooltip.views.TooltipPresenterBase;
import com.telerik.widget.chart.engine.axes.MajorTickModel;
import com.telerik.widget.chart.engine.axes.common.AxisLabelFitMode;
import com.telerik.widget.chart.engine.axes.common.AxisPlotMode;
import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.engine.databinding.FieldNameDataPointBinding;
import com.telerik.widget.chart.visualization.annotations.cartesian.CartesianGridLineAnnotation;
import com.telerik.widget.chart.visualization.behaviors.ChartDataContext;
import com.telerik.widget.chart.visualization.behaviors.ChartTooltipBehavior;
import com.telerik.widget.chart.visualization.behaviors.ChartTooltipContentAdapter;
import com.telerik.widget.chart.visualization.behaviors.DataPointInfo;
import com.telerik.widget.chart.visualization.behaviors.TooltipTriggerMode;
import com.telerik.widget.chart.visualization.cartesianChart.CartesianChartGrid;
import com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.telerik.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;
import com.telerik.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.telerik.widget.chart.visualization.cartesianChart.series.categorical.DataPointIndicatorRenderer;
import com.telerik.widget.chart.visualization.cartesianChart.series.categorical.LineSeries;
import com.telerik.widget.chart.visualization.common.ChartSeries;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The week offset, current page and per-page selected indices go into the saved state and are read
 * back in onCreateView, before the navigation arrows are set up.
 */
public class WellnessBehaviorFragment extends AlarmFragment {


    /**
     * Owned copy of the latest behavior list; its size decides whether a new pager adapter is
     * built or the existing pages are refreshed in place.
     */
    private ArrayList<WellnessBehaviorItem> mWellnessBehaviorItems;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayout mPrevWeekButton;
    private LinearLayout mNextWeekButton;
    private TextView mTimeFrame;
    private RelativeLayout mSensorActivityDetailsButtonLayout;

    private TextView mLegendTextUnusual;
    private TextView mLegendTextNotable;
    private TextView mLegendTextRoutine;
    private ImageView mLegendUnusual;
    private ImageView mLegendNotable;
    private ImageView mLegendRoutine;

    /**
     * Anchor for the dates shown on the x axis; when null, getData counts back from the current
     * time instead of from the day after this date.
     */
    private Date mMostRecentBehaviorDate;

    private TextView mNoWellnessText;

    private ProgressBar mProgressBar;

    private ViewPager mWellnessPager;

    private LinearLayout mPageIconLayout;
    /**
     * One indicator per page, or null when there are fewer than two pages; onPageSelected checks
     * for null before using it.
     */
    private ImageView[] mPageIcons;

    private WellnessHelper helper;

    /**
     * Number of weeks back from the most recent week, where 0 is the latest week. It is shared by
     * every page, so all pages always show the same week.
     */
    private int mWeekOffset;
    private int mCurrentPage;

    private View mContent;

    /**
     * Saved selectedIndex of each page, in page order; the adapter constructor only applies it
     * when its length equals the item count.
     */
    private int[] selectedIndices;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //noinspection deprecation
        super.onCreateView(inflater, container, savedInstanceState);

        // Some layouts lack wellness_refresh_layout. In that case the tablet refresh layout and
        // the main layout are used directly; otherwise the scrollable content is inflated
        // separately and added inside the refresh layout.
        helper = WellnessHelper.get(getContext());

        final View view = inflater.inflate(R.layout.wellness_fragment, container, false);

        mNoWellnessText = (TextView) view.findViewById(R.id.wellness_no_wellness_found_text);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.wellness_refresh_layout);

        if (mSwipeRefreshLayout == null) {
            mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.wellness_refresh_layout_tablet);
            mContent = (LinearLayout) view.findViewById(R.id.wellness_main_layout);
        } else {
            final View content = inflater.inflate(R.layout.wellness_fragment_scrollable_content, null, false);
            mContent = (LinearLayout) content.findViewById(R.id.wellness_scrollable_content);
            mSwipeRefreshLayout.addView(content);
            // The touch listener is attached only to the scrollable variant, so that scrolling
            // hides the tooltip and releasing shows it again.
            content.setOnTouchListener(mTouchListener);
        }

        mPrevWeekButton = (LinearLayout) mContent.findViewById(R.id.wellness_prev_arrow);
        mNextWeekButton = (LinearLayout) mContent.findViewById(R.id.wellness_next_arrow);
        mTimeFrame = (TextView) mContent.findViewById(R.id.wellness_time_frame);
        mSensorActivityDetailsButtonLayout = (RelativeLayout) mContent.findViewById(R.id.wellness_sensor_activity_details_button_layout);

        mLegendTextUnusual = (TextView) mContent.findViewById(R.id.legend_text_1);
        mLegendTextNotable = (TextView) mContent.findViewById(R.id.legend_text_2);
        mLegendTextRoutine = (TextView) mContent.findViewById(R.id.legend_text_3);
        mLegendUnusual = (ImageView) mContent.findViewById(R.id.legend_glyph_1);
        mLegendNotable = (ImageView) mContent.findViewById(R.id.legend_glyph_2);
        mLegendRoutine = (ImageView) mContent.findViewById(R.id.legend_glyph_3);

        mProgressBar = (ProgressBar) mContent.findViewById(R.id.wellness_activity_progress_bar);

        mPageIconLayout = (LinearLayout) mContent.findViewById(R.id.page_indicator_layout);

        mWellnessPager = (ViewPager) mContent.findViewById(R.id.wellness_view_pager);
        mWellnessPager.addOnPageChangeListener(mPageChangeListener);

        // State is restored before initNavigationView runs, because that method reads mWeekOffset
        // to decide which arrows start visible.
        if (savedInstanceState != null) {
            mWeekOffset = savedInstanceState.getInt("EXTRA_WEEK_OFFSET");
            mCurrentPage = savedInstanceState.getInt("EXTRA_CURRENT_PAGE");
            selectedIndices = savedInstanceState.getIntArray("EXTRA_SELECTED_INDICES");
        }

        initNavigationView();
        initLegendView();

        // Hide the default title and info button.
        mContent.findViewById(R.id.title).setVisibility(View.GONE);
        mContent.findViewById(R.id.standard_controls).setVisibility(View.GONE);

        // Hide the chart frame -- we use it for the layout, but display a custom visualization.
        mContent.findViewById(R.id.wellness_sensor_activity_graph_container).setVisibility(View.GONE);

        // Center the graph controls.
        RelativeLayout controlLayout = (RelativeLayout) mContent.findViewById(R.id.control_layout);
        controlLayout.setGravity(Gravity.CENTER);

        // Starts empty, so the first non-empty response always counts as a size change and creates
        // the adapter.
        mWellnessBehaviorItems = new ArrayList<>();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("EXTRA_WEEK_OFFSET", mWeekOffset);
        outState.putInt("EXTRA_CURRENT_PAGE", mCurrentPage);

        if (mWellnessPager != null) {
            WellnessPagerAdapter adapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
            if (adapter != null) {
                int count = adapter.getCount();

                // The existing array is reused when its length still matches the page count;
                // otherwise a new one is allocated.
                if (selectedIndices == null || selectedIndices.length != count) {
                    selectedIndices = new int[count];
                }
                // Copies each page's selectedIndex, where -1 means none, so the same points can be
                // selected again after recreation.
                for (int i = 0; i < count; i++) {
                    WellnessPagerPage page = adapter.pages.get(i);
                    selectedIndices[i] = page.selectedIndex;
                }
                outState.putIntArray("EXTRA_SELECTED_INDICES", selectedIndices);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A cached response is drawn at once without a network call. A request is made only when
        // there is no cached response and shouldRefreshCachedResponse allows it.
        GetWellnessBehaviorResponse resp = getCachedResponse(GetWellnessBehaviorResponse.class);
        if (resp != null) {
            updateWellnessItems(resp);
        } else if (shouldRefreshCachedResponse(GetWellnessBehaviorResponse.class) ) {
            doRefresh();
        }
    }

    /**
     * ACTION_DOWN and ACTION_MOVE return false so the scroll container still gets the gesture;
     * ACTION_UP and ACTION_CANCEL are consumed after the tooltip is reopened.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    closeTooltip(mCurrentPage);
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    openTooltip(mCurrentPage);
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tooltips float above the content, so they are closed before the menu action changes the
        // screen.
        WellnessPagerAdapter adapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
        if (adapter != null) {
            adapter.closeTooltips();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Hide the tooltip when the navigation drawer is being dragged.
        if (newState == DrawerLayout.STATE_DRAGGING) {
            WellnessPagerAdapter adapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
            if (adapter != null) {
                adapter.closeTooltips();
            }
        }
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // Reopens the tooltip that onDrawerStateChanged closed; openTooltip itself waits until the
        // drawer state is idle.
        openTooltip(mCurrentPage);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new WellnessPermissionsChecker();
    }

    @Override
    public void doRefresh() {
        // No request is sent when getSelectedCustomerId returns -1. The response comes back
        // through doHandleUpdate after isUpdateRelevant matches this request's class name.
        int customerId = getSelectedCustomerId();
        if (customerId != -1) {
            final WellnessBehaviorRequest req = new WellnessBehaviorRequest(customerId);
            req.setListener(new BaseModelRequestListener<>(req, getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(req);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(final T obj, final Bundle bundle) {
        // The cast relies on isUpdateRelevant having accepted only WellnessBehaviorRequest
        // updates.
        GetWellnessBehaviorResponse resp = (GetWellnessBehaviorResponse) obj;
        updateWellnessItems(resp);
    }

    @Override
    public boolean isUpdateRelevant(final String code) {
        return code.equals(WellnessBehaviorRequest.class.getCanonicalName());
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_wellness;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    /**
     * Prev moves one week further back and Next one week forward. The click handlers repeat the
     * range checks, so an extra click can never push mWeekOffset below 0 or past the current
     * page's maxWeeksBack.
     */
    private void initNavigationView() {
        mPrevWeekButton.setVisibility(mWeekOffset == 8 ? View.INVISIBLE : View.VISIBLE);

        mPrevWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WellnessPagerAdapter wellnessPagerAdapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
                // The limit comes from the page being viewed. Other pages with fewer weeks then
                // show their no-data text for that offset.
                WellnessPagerPage page = wellnessPagerAdapter.pages.get(mCurrentPage);

                if (mWeekOffset < page.maxWeeksBack) {
                    mWeekOffset++;
                    handleNavigationButtonClick();
                }
            }
        });

        mNextWeekButton.setVisibility(mWeekOffset == 0 ? View.INVISIBLE : View.VISIBLE);

        mNextWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWeekOffset > 0) {
                    mWeekOffset--;
                    handleNavigationButtonClick();
                }
            }
        });

        mSensorActivityDetailsButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewFragment(new WellnessActivityFragment(), true);
            }
        });

        setButtonDim(mPrevWeekButton);
        setButtonDim(mNextWeekButton);
        setButtonDim(mSensorActivityDetailsButtonLayout);
    }

    private void initLegendView() {
        mLegendUnusual.setBackgroundResource(R.drawable.donut_red);
        mLegendNotable.setBackgroundResource(R.drawable.donut_orange);
        mLegendRoutine.setBackgroundResource(R.drawable.donut_green);

        mLegendTextUnusual.setText(getResources().getString(R.string.wellness_unusual));
        mLegendTextNotable.setText(getResources().getString(R.string.wellness_notable));
        mLegendTextRoutine.setText(getResources().getString(R.string.wellness_routine));
    }

    /**
     * Every page is rebuilt for the new mWeekOffset. The tooltip is opened in a posted runnable so
     * the new charts have been laid out and their data points have positions first.
     */
    private void handleNavigationButtonClick() {
        WellnessPagerAdapter wellnessPagerAdapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
        wellnessPagerAdapter.refreshPages(mWellnessBehaviorItems);
        updateUI(mCurrentPage);

        mWellnessPager.post(new Runnable() {
            @Override
            public void run() {
                openTooltip(mCurrentPage);
            }
        });
    }

    /**
     * The most recent date has to be set before the list is processed, because the pages build
     * their dates from it while refreshing.
     */
    private void updateWellnessItems(GetWellnessBehaviorResponse resp) {
        mMostRecentBehaviorDate = resp.getMostRecentBehaviorDateParsed();
        updateWellnessItems(resp.getBehaviorList());
    }

    /**
     * The size is compared before the list is cleared. A different count needs a new adapter and
     * new page indicators; the same count lets the existing pages be refreshed in place.
     */
    private void updateWellnessItems(ArrayList<WellnessBehaviorItem> items) {
        boolean countChanged = items.size() != mWellnessBehaviorItems.size();

        mWellnessBehaviorItems.clear();
        for (WellnessBehaviorItem i : items) {
            mWellnessBehaviorItems.add(i);
        }

        // With no items, the pager, controls, legend and details button are hidden and only the
        // no-data text is shown.
        if (mWellnessBehaviorItems.size() > 0) {
            if (countChanged) {
                mWellnessPager.setAdapter(new WellnessPagerAdapter(mWellnessBehaviorItems));
                initializePageIcons(mWellnessBehaviorItems.size());
            } else {
                ((WellnessPagerAdapter) mWellnessPager.getAdapter()).refreshPages(mWellnessBehaviorItems);
            }

            mWellnessPager.setVisibility(View.VISIBLE);

            mContent.findViewById(R.id.control_layout).setVisibility(View.VISIBLE);
            mContent.findViewById(R.id.legend_view).setVisibility(View.VISIBLE);
            mContent.findViewById(R.id.sensor_activity_button_divider).setVisibility(View.VISIBLE);
            mSensorActivityDetailsButtonLayout.setVisibility(View.VISIBLE);

            mNoWellnessText.setVisibility(View.GONE);

            mWellnessPager.setCurrentItem(mCurrentPage);

            // The tooltip can only be placed once the pager has a real height. The listener waits
            // for a layout pass with a positive height, opens the tooltip once and then removes
            // itself.
            mWellnessPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Check if the chart is visible.
                    if (mWellnessPager.getHeight() > 0) {
                        openTooltip(mCurrentPage);

                        mWellnessPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            updateUI(mCurrentPage);
        } else {
            mWellnessPager.setVisibility(View.GONE);

            mContent.findViewById(R.id.control_layout).setVisibility(View.GONE);
            mContent.findViewById(R.id.legend_view).setVisibility(View.GONE);
            mContent.findViewById(R.id.sensor_activity_button_divider).setVisibility(View.GONE);
            mSensorActivityDetailsButtonLayout.setVisibility(View.GONE);

            mNoWellnessText.setVisibility(View.VISIBLE);
        }
        // Runs on both the empty and the non-empty path, so the swipe spinner always stops.
        clearRefreshing();
    }

    private void initializePageIcons(int pageCount) {
        mPageIconLayout.removeAllViews();

        // A single page needs no indicator, so mPageIcons stays null and the layout stays empty.
        if (pageCount < 2) {
            mPageIcons = null;
        } else {
            mPageIcons = new ImageView[pageCount];

            // Padding of 8 density-independent units turned into pixels; at density 2.0 this is
            // Math.round(16.0) = 16 px on each side.
            int px = Math.round(getResources().getDisplayMetrics().density * 8);
            for (int i = 0; i < pageCount; i++) {
                ImageView view = new ImageView(getAlarmActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                view.setPaddingRelative(px, px, px, px);
                view.setImageResource(R.drawable.page_circle_inactive);

                mPageIconLayout.addView(view);
                mPageIcons[i] = view;
            }

            // A restored mCurrentPage can be past the new page count, for example 3 when only 2
            // pages exist. In that case the first indicator is marked active instead.
            int activePage = mCurrentPage >= mPageIcons.length ? 0 : mCurrentPage;
            mPageIcons[activePage].setImageResource(R.drawable.page_circle_active);
        }
    }

    /**
     * Closes every page's tooltip before refreshing the header, the content visibility and the
     * arrows for the page at this position; callers reopen the tooltip afterwards.
     */
    private void updateUI(int position) {
        WellnessPagerAdapter wellnessPagerAdapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
        if (wellnessPagerAdapter != null) {

            wellnessPagerAdapter.closeTooltips();

            WellnessPagerPage page = wellnessPagerAdapter.pages.get(position);

            updateTimeFrame(position);
            page.showContentIfRequired();

            updateNavigationArrows(page);
        }
    }

    private void updateTimeFrame(int position) {
        WellnessPagerAdapter wellnessPagerAdapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
        if (wellnessPagerAdapter != null) {

            WellnessPagerPage page = wellnessPagerAdapter.pages.get(position);

            // TODO: Look for the custom renderer instead?
            if (page.weeklyValues.size() == 7) {
                RadCartesianChartView chartView = (RadCartesianChartView) page.contentView.getChildAt(0);
                LineSeries xySeries = (LineSeries) chartView.getSeries().get(0);
                ArrayList<DataClass> series = (ArrayList<DataClass>) xySeries.getData();

                // Past weeks show their first and last x-axis labels joined by " - ". The latest
                // week shows a fixed "last week" string.
                if (mWeekOffset > 0) {
                    DataClass d1 = series.get(0);
                    DataClass d2 = series.get(series.size() - 1);
                    StringBuffer s = new StringBuffer(d1.category).append(" - ").append(d2.category);
                    mTimeFrame.setText(s.toString());
                } else {
                    mTimeFrame.setText(getResources().getString(R.string.wellness_last_week));
                }
            } else {
                mTimeFrame.setText("-");
            }
        }
    }

    /**
     * At offset 0 only Prev can show, and only if the page holds more than one week. At the page's
     * limit only Next shows; in between both show.
     */
    private void updateNavigationArrows(WellnessPagerPage page) {
        if (mWeekOffset == 0) {
            mPrevWeekButton.setVisibility(page.maxWeeksBack > 0 ? View.VISIBLE : View.INVISIBLE);
            mNextWeekButton.setVisibility(View.INVISIBLE);
        } else {
            if (mWeekOffset >= page.maxWeeksBack) {
                mPrevWeekButton.setVisibility(View.INVISIBLE);
                mNextWeekButton.setVisibility(View.VISIBLE);
            } else {
                mPrevWeekButton.setVisibility(View.VISIBLE);
                mNextWeekButton.setVisibility(View.VISIBLE);
            }
        }

        // The enabled state follows visibility, so an invisible arrow can't receive clicks.
        mPrevWeekButton.setEnabled(mPrevWeekButton.getVisibility() == View.VISIBLE);
        mNextWeekButton.setEnabled(mNextWeekButton.getVisibility() == View.VISIBLE);
    }

    private void openTooltip(int position) {
        WellnessPagerAdapter wellnessPagerAdapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
        // Nothing opens while the drawer, tracked by the inherited drawer state, is moving or
        // open.
        if (wellnessPagerAdapter != null && mDrawerState == DrawerLayout.STATE_IDLE) {

            WellnessPagerPage page = wellnessPagerAdapter.pages.get(position);

            if (page.weeklyValues.size() == 7) {
                RadCartesianChartView chartView = (RadCartesianChartView) page.contentView.getChildAt(0);
                ChartSeries series = (LineSeries) chartView.getSeries().get(0);

                // Only the current week opens its tooltip automatically, defaulting to the last day.
                if (mWeekOffset == 0) {
                    ArrayList dataPoints = series.model().dataPoints();
                    // Reuses the point the user last selected on this page; with no selection, -1,
                    // it opens the seventh, most recent day.
                    int index = page.selectedIndex == -1 ? dataPoints.size() - 1 : page.selectedIndex;
                    page.openTooltip((DataPoint) dataPoints.get(index));
                }
            }
        }
    }

    private void closeTooltip(int position) {
        WellnessPagerAdapter wellnessPagerAdapter = (WellnessPagerAdapter) mWellnessPager.getAdapter();
        if (wellnessPagerAdapter != null) {
            WellnessPagerPage page = wellnessPagerAdapter.pages.get(position);
            page.closeTooltip();
        }
    }

    private class WellnessPagerAdapter extends PagerAdapter {

        private ArrayList<WellnessPagerPage> pages;

        /**
         * Page i receives selectedIndices[i] only when the saved array matches the item count, so
         * a response with a different count never applies stale selections.
         */
        public WellnessPagerAdapter(ArrayList<WellnessBehaviorItem> items) {

            pages = new ArrayList<>();

            int i = 0;
            for (WellnessBehaviorItem item : items) {
                WellnessPagerPage page = new WellnessPagerPage(item);
                if (selectedIndices != null && items.size() == selectedIndices.length) {
                    page.selectedIndex = selectedIndices[i++];
                }
                pages.add(page);
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the keys returned by instantiateItem, so a view belongs to a key when it
            // is that page's root view.
            return view == ((WellnessPagerPage) o).getPage();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WellnessPagerPage page = pages.get(position);
            // The same inflated view is kept by the page and added again each time the pager asks
            // for it; destroyItem only detaches it.
            container.addView(page.getPage(), 0);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            WellnessPagerPage page = (WellnessPagerPage) object;
            container.removeView(page.getPage());
        }

        /**
         * Expects items to have at least as many entries as there are pages, matched by index.
         * That holds because a change in count creates a new adapter instead.
         */
        public void refreshPages(ArrayList<WellnessBehaviorItem> items) {
            for (int i = 0; i < pages.size(); i++) {
                WellnessPagerPage p = pages.get(i);
                // Going back to the latest week clears each page's selection, so the auto-opened
                // tooltip falls back to the last day.
                if (mWeekOffset == 0) {
                    p.selectedIndex = -1;
                }
                p.refresh(items.get(i));
            }
        }

        public void closeTooltips() {
            for (WellnessPagerPage p : pages) {
                p.closeTooltip();
            }
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever
         * notifyDataSetChanged runs, so it instantiates the pages again.
         */
        @Override
        public int getItemPosition(Object object) {
            // This allows us to refresh pages.
            return POSITION_NONE;
        }
    }

    /**
     * The series binds by the field names "category" and "value" (see createBehaviorGraph), so
     * renaming these fields breaks the chart binding.
     */
    static class DataClass {
        public String category;
        public Float value;
        public Float value2;
    }

    /**
     * Holds one behavior's inflated view, chart, tooltip behavior and weekly window. refresh
     * rebuilds everything from the item and the fragment's current mWeekOffset.
     */
    private class WellnessPagerPage {

        private View page;

        private WellnessBehaviorItem item;
        /**
         * Set as a side effect of createBehaviorGraph; it stays null until a chart has been built,
         * which openTooltip and closeTooltip check for.
         */
        private ChartTooltipBehavior chartTooltipBehavior;
        private String averageLabelText;
        private String minLabelText;
        private String maxLabelText;
        private int labelSize;
        private int labelMargin;
        private int annotationStrokeWidth;
        /**
         * The displayed week's values as strings. Exactly seven entries means a chart is drawn;
         * any other count shows the no-data text.
         */
        private ArrayList<String> weeklyValues;
        /**
         * Day shift, zero or negative, that getData subtracts when placing the first date, so the
         * labels match where the shown window actually starts in the list.
         */
        private int dayOffset;

        /**
         * Largest usable week offset for this page; getWeeklyValuesForIncompleteDataSet can lower
         * it to the current offset.
         */
        private int maxWeeksBack;
        private int selectedIndex;

        private FrameLayout contentView;
        private TextView title;
        private TextView avgText;
        private TextView noDataText;

        /**
         * The y axis runs from MIN_VALUE to MAX_VALUE standard deviations. getData clamps points
         * to plus or minus 2.8 so they stay inside that fixed range.
         */
        private final int Y_AXIS_LABEL_INTERVAL = 3;
        private final int X_AXIS_LABEL_INTERVAL = 6;
        private final int TICK_COUNT = 7;
        private final int LINE_THICKNESS = 1;
        private final int MAX_VALUE = 3;
        private final int MIN_VALUE = -3;

        /**
         * Maps each plotted, normalized value to the text shown in its tooltip. getData keeps the
         * values unique so every key points to one day.
         */
        final HashMap<Float, String> dataPointMap = new HashMap<>();

        @SuppressWarnings("deprecation")
        public WellnessPagerPage(WellnessBehaviorItem item) {
            // Inflated against the pager for layout params without attaching it; instantiateItem
            // attaches it later.
            page = LayoutInflater.from(getAlarmActivity()).inflate(R.layout.wellness_pager_page, mWellnessPager, false);
            contentView = (FrameLayout) page.findViewById(R.id.content_view);
            title = (TextView) page.findViewById(R.id.wellness_page_title);
            avgText = (TextView) page.findViewById(R.id.wellness_average_text);
            noDataText = (TextView) page.findViewById(R.id.wellness_no_data_text);

            labelSize = getResources().getDimensionPixelSize(R.dimen.wellness_axis_label_text_size);
            labelMargin = getResources().getDimensionPixelSize(R.dimen.wellness_axis_label_margin);
            annotationStrokeWidth = getResources().getDimensionPixelSize(R.dimen.wellness_annotation_stroke_width);

            minLabelText = getResources().getString(R.string.wellness_below_text);
            maxLabelText = getResources().getString(R.string.wellness_above_text);

            int subType = item.getBehaviorSubType();
            // For sub types 2 and 3 the axis ends are labelled with the early and late strings
            // instead of the below and above strings.
            if (subType == 2 || subType == 3) {
                minLabelText = getResources().getString(R.string.wellness_early_text);
                maxLabelText = getResources().getString(R.string.wellness_late_text);
            }

            selectedIndex = -1;
            refresh(item);
        }

        public View getPage() {
            return page;
        }

        /**
         * maxWeeksBack has to be computed before getWeeklyValues, which reads it and may lower it.
         * For example, 15 values give ceil(15 / 7.0) = 3 weeks, so maxWeeksBack is 2.
         */
        public void refresh(WellnessBehaviorItem item) {
            this.item = item;

            int weeksInResponse = (int) Math.ceil(item.getBehaviorValues().size() / 7.0);
            maxWeeksBack = weeksInResponse - 1;

            weeklyValues = getWeeklyValues(item.getBehaviorValues());

            // Old charts are always removed, so a week without seven values leaves the content
            // empty instead of showing a stale chart.
            contentView.removeAllViews();
            if (weeklyValues.size() == 7) {
                title.setText(item.getBehaviorName());

                StringBuilder sb = new StringBuilder(getResources().getString(R.string.wellness_average_text)).append(":  ");
                int subType = item.getBehaviorSubType();
                // Sub types 1 to 3 hold times of day in minutes.
                if (subType == 1 || subType == 2 || subType == 3) {
                    // For sub type 1 the axis label uses the plain H:MM form from
                    // getDisplayStringFromDate; the other time sub types use the helper's short
                    // form.
                    boolean isBedTime = (item.getBehaviorSubType() == 1);

                    Date date = getDisplayDateFromValue(item.getBehaviorAverage());
                    sb.append(StringUtils.getWellnessTimeFormatted(getAlarmActivity(), date.getTime(), isBedTime, true));

                    if (isBedTime) {
                        averageLabelText = getDisplayStringFromDate(date);
                    } else {
                        averageLabelText = StringUtils.getWellnessTimeFormatted(getAlarmActivity(), date.getTime(), false, false);
                    }
                } else {
                    // Non-time behaviors show the average with two decimals; for example 4.5
                    // becomes "4.50". That same string becomes the label at the zero line.
                    String value = String.format("%.2f", Double.valueOf(item.getBehaviorAverage()));
                    sb.append(value);
                    sb.append("  ");
                    sb.append(item.getBehaviorDescription());
                    averageLabelText = value;
                }
                avgText.setText(sb.toString());

                contentView.addView(createBehaviorGraph(item));
            }
            showContentIfRequired();
        }

        private void showContentIfRequired() {
            boolean dataAvailable = weeklyValues.size() == 7;
            title.setVisibility(dataAvailable ? View.VISIBLE : View.GONE);
            avgText.setVisibility(dataAvailable ? View.VISIBLE : View.GONE);

            noDataText.setVisibility(dataAvailable ? View.GONE : View.VISIBLE);
            if (!dataAvailable) {
                noDataText.setText(getString(R.string.wellness_data_not_available_yet));
            }
        }

        /**
         * Opens the tooltip only if the point seems to lie inside the visible part of the screen.
         * The point's vertical position is estimated from the content, pager and header text
         * offsets and compared with the content bottom and the pager's visible rectangle.
         */
        private void openTooltip(DataPoint d) {
            int top = mContent.getTop();
            int bottom = mContent.getBottom();

            int marker = mWellnessPager.getTop() + (mWellnessPager.getMeasuredHeight() - (int) d.getCenterY());
            int infoTextbox = title.getMeasuredHeight() + avgText.getMeasuredHeight();

            int markerTop = infoTextbox + (int) d.getCenterY();
            markerTop += top + mWellnessPager.getTop();

            Rect r = new Rect();
            mWellnessPager.getGlobalVisibleRect(r);
            markerTop += r.top;

            boolean showTooltip = marker < bottom && markerTop < r.bottom;

            // Not opening an already displayed tooltip stops repeated layout and scroll callbacks
            // from reopening it. Each open stores the point's index as the page selection.
            if (chartTooltipBehavior != null && !chartTooltipBehavior.isTooltipDisplayed() && showTooltip) {
                chartTooltipBehavior.open(d);
                updateSelectedIndex(d);
            }
        }

        private void closeTooltip() {
            if (chartTooltipBehavior != null && chartTooltipBehavior.isTooltipDisplayed()) {
                chartTooltipBehavior.close();
            }
        }

        /**
         * The y value is a signed number of standard deviations from the average, with the average
         * as a highlighted line at 0. The x axis holds one formatted date per day.
         */
        private RadCartesianChartView createBehaviorGraph(WellnessBehaviorItem item) {
            RadCartesianChartView chartView = new RadCartesianChartView(getAlarmActivity());

            LinearAxis yAxis = new LinearAxis();
            yAxis.setLabelFormat("%.0f");
            yAxis.setLabelMargin(labelMargin);
            yAxis.setLabelSize(labelSize);
            yAxis.setLabelTextColor(Color.GRAY);
            yAxis.setTickColor(Color.TRANSPARENT);
            yAxis.setLineColor(Color.TRANSPARENT);
            yAxis.setCanApplyPalette(false);
            yAxis.setLabelInterval(Y_AXIS_LABEL_INTERVAL);
            yAxis.setDesiredTickCount(TICK_COUNT);
            yAxis.setMinimum(MIN_VALUE);
            yAxis.setMaximum(MAX_VALUE);
            // Only the ticks at MIN_VALUE, MAX_VALUE and 0 get text: the two end labels and the
            // average label. Every other tick returns an empty string.
            yAxis.setLabelValueToStringConverter(new Function<Object, String>() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public String apply(Object o) {
                    MajorTickModel tickModel = (MajorTickModel) o;

                    if (tickModel.value() == MIN_VALUE) {
                        return minLabelText;
                    } else if (tickModel.value() == MAX_VALUE) {
                        return maxLabelText;
                    } else if (tickModel.value() == 0) {
                        return averageLabelText;
                    }

                    return "";
                }
            });

            final CategoricalAxis xAxis = new CategoricalAxis();
            xAxis.setLabelFitMode(AxisLabelFitMode.MULTI_LINE);
            xAxis.setMajorTickInterval(X_AXIS_LABEL_INTERVAL);
            xAxis.setLabelMargin(labelMargin);
            xAxis.setLabelSize(labelSize);
            xAxis.setLabelTextColor(Color.GRAY);
            xAxis.setTickColor(Color.TRANSPARENT);
            xAxis.setLineColor(Color.TRANSPARENT);
            xAxis.setPlotMode(AxisPlotMode.ON_TICKS_PADDED);
            xAxis.setCanApplyPalette(false);

            double standardDeviation = item.getBehaviorStandardDeviation();
            float average =  (float) item.getBehaviorAverage();

            // The tooltip behavior is created here, which sets the chartTooltipBehavior field that
            // the indicator renderer below receives; the renderer would get null if these steps
            // were swapped.
            chartView.getBehaviors().add(createChartTooltipBehavior(xAxis));

            LineSeries lineSeries = new LineSeries();
            lineSeries.setStrokeThickness(Util.getDimen(LINE_THICKNESS, 2));

            lineSeries.setCategoryBinding(new FieldNameDataPointBinding("category"));
            lineSeries.setValueBinding(new FieldNameDataPointBinding("value"));
            lineSeries.setStrokeColor(Color.LTGRAY);
            lineSeries.setCanApplyPalette(false);

            lineSeries.setData(getData(item));
            lineSeries.setDataPointIndicatorRenderer(new CustomDataPointIndicatorRenderer(lineSeries, chartTooltipBehavior, average, (float) standardDeviation));

            chartView.setVerticalAxis(yAxis);
            chartView.setHorizontalAxis(xAxis);
            chartView.getSeries().add(lineSeries);

            CartesianChartGrid grid = new CartesianChartGrid();
            grid.setMajorYLinesRenderMode(7);
            grid.setLineColor(Color.GRAY);
            grid.setLineThickness(LINE_THICKNESS);
            grid.setMajorLinesVisibility(2);
            grid.setStripLinesVisibility(0);
            grid.setCanApplyPalette(false);
            grid.setMajorYLineDashArray(new float[]{10, 10});
            chartView.setGrid(grid);

            // Horizontal line at y = 0, where a value equal to the behavior's average lands after
            // normalization.
            CartesianGridLineAnnotation line = new CartesianGridLineAnnotation(yAxis, 0);
            line.setStrokeColor(getResources().getColor(R.color.button_green));
            line.setStrokeWidth(annotationStrokeWidth);
            line.setCanApplyPalette(false);
            line.setClipToPlotArea(false);   // Draw over the axis line.
            chartView.getAnnotations().add(line);

            chartView.setEmptyContent("");

            return chartView;
        }

        private void updateSelectedIndex(DataPoint d) {
            selectedIndex = d.index();
        }

        /**
         * Tooltips open on tap. The custom presenter records the tapped point as the page
         * selection each time it positions the popup, so a selection made by hand is also saved
         * and restored.
         */
        private ChartTooltipBehavior createChartTooltipBehavior(CategoricalAxis categoryAxis) {
            ChartTooltipContentAdapter adapter = new CustomTooltipAdapter(getAlarmActivity(), categoryAxis);

            chartTooltipBehavior = new ChartTooltipBehavior(getAlarmActivity()) {
                @Override
                protected TooltipPresenterBase createPresenter(Context context) {
                    return new RadTooltipView(context, this) {

                        @Override
                        protected RadRect adjustPosition(RadRect result, Point offset) {
                            // Use our own positioning hacks and make sure the updated index is used.
                            RadRect r = super.adjustPosition(result, offset);

                            ChartDataContext c = chartTooltipBehavior.getLastChartContext();
                            DataPoint d = c.getClosestDataPoint().getDataPoint();

                            updateSelectedIndex(d);

                            // A popup placed above the top edge (y below 1) is pushed down by the
                            // pointer offset so it stays on screen.
                            if (r != null && r.getY() < 1) {
                                r = new RadRect(r.getX(), r.getY() + offset.y, r.getWidth(), r.getHeight());
                            }

                            return r;
                        }
                    };
                }

                @Override
                public TooltipContentAdapter contentAdapter() {
                    return adapter;
                }
            };

            chartTooltipBehavior.setTriggerMode(TooltipTriggerMode.TAP);

            return chartTooltipBehavior;
        }

        /**
         * The cast binds before %, so the fraction is dropped first. For example, 1410 minutes
         * gives 1410 % 60 = 30 and 1410 / 60 = 23, so 23:30 today. Calendar is lenient by default,
         * so 1500 minutes sets hour 25, which rolls to 01:00 the next day.
         */
        private Date getDisplayDateFromValue(double valueInMinutes) {
            int minute = (int) valueInMinutes % 60;
            int hour = (int) (valueInMinutes / 60);

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);

            return cal.getTime();
        }

        /**
         * Formats as hour without padding and two-digit minutes; for example 23:05 or 7:30.
         */
        private String getDisplayStringFromDate(Date date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return String.format("%d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        }

        /**
         * Dates start at the day after the most recent date, or at now when that date is null, go
         * back (offset + 1) * 7 days, and then shift by -dayOffset. For example, with 20 values
         * and offset 2, dayOffset is -1: the start is 20 - 20 = 0 days relative to index 0,
         * matching list index 0.
         */
        private ArrayList<DataClass> getData(WellnessBehaviorItem item) {
            ArrayList<DataClass> data = new ArrayList<>();

            Calendar cal = Calendar.getInstance();
            if (mMostRecentBehaviorDate != null) {
                cal.setTime(mMostRecentBehaviorDate);
                cal.add(Calendar.DATE, 1);
            }

            int daysToSubtract = (mWeekOffset + 1) * -7;
            cal.add(Calendar.DATE, daysToSubtract - dayOffset);

            // HACK: We normalize the values in order to override the auto-range behavior. Since we
            // only have one series and constant range, they just all look the same if we use the
            // actual values. Adding a very small constant ensures each point is unique and available
            // for the tooltip.
            float epsilon = 0.000001f;

            for (String wellnessValue : weeklyValues) {

                Date date = cal.getTime();
                DataClass dc = new DataClass();
                dc.category = StringUtils.getWellnessDateFormatted(getAlarmActivity(), date.getTime());

                // Example with average 30 and standard deviation 10: a raw value of 45 gives (30 -
                // 45) / 10 = -1.5, inverted to 1.5, which is the notable band. A value of 70 gives
                // 4, clamped to 2.8, which is unusual. A value of 30 gives exactly 0 plus epsilon.
                int rawValue = Integer.valueOf(wellnessValue).intValue();
                double average = item.getBehaviorAverage();

                // Treat 0 as the average, one unit per standard deviation.
                double stdDev = item.getBehaviorStandardDeviation();
                // A zero standard deviation puts every point on the average line instead of
                // dividing by zero.
                double value = stdDev != 0 ? (average - rawValue) / stdDev : 0;
                value = -1 * value;             // Invert the direction.
                if (value > 0) {
                    value = Math.min(value, 2.8f + epsilon);
                } else if (value < 0) {
                    value = Math.max(value, -2.8f - epsilon);
                } else {
                    value += epsilon;
                }
                epsilon += 0.000001f;           // Have to make each normalized value unique.

                dc.value = (float) value;
                data.add(dc);

                // The tooltip text is keyed by the same float stored in dc.value, because the
                // tooltip adapter looks it up by the point's plotted value.
                addToDataPointMap(dc.value, rawValue, item.getBehaviorSubType());

                cal.add(Calendar.DATE, 1);
            }
            return data;
        }

        private void addToDataPointMap(Float value, int rawValue, int subType) {
            if (subType == 1 || subType == 2 || subType == 3) {

                // Negative raw values are shown as minute 0 in time formats; non-time behaviors
                // show the raw number as it is.
                Date date = getDisplayDateFromValue(rawValue >= 0 ? rawValue : 0);
                boolean isBedTime = (subType == 1);

                if (isBedTime) {
                    dataPointMap.put(value, getDisplayStringFromDate(date));
                } else {
                    dataPointMap.put(value, StringUtils.getWellnessTimeFormatted(getAlarmActivity(), date.getTime(), false, false));
                }
            } else {
                dataPointMap.put(value, String.valueOf(rawValue));
            }
        }

        /**
         * Takes the seven values that end (offset * 7) entries before the end of the list. For
         * example, with 20 values: offset 0 gives indices 13 to 19. Offset 2 starts at -1, so the
         * window is clamped to 0 to 6 and dayOffset becomes -1.
         */
        private ArrayList<String> getWeeklyValues(ArrayList<Integer> list) {
            ArrayList<String> values = new ArrayList<>();
            // An offset beyond this page's range returns an empty list, which shows the no-data
            // text.
            if (mWeekOffset <= maxWeeksBack) {
                int start = list.size() - ((mWeekOffset + 1) * 7);

                boolean startsBeforeList = (start < 0);
                boolean containsInvalid = false;

                int j = 0;
                int first = startsBeforeList ? 0 : start;
                for (int i = first; i < first + 7 && i < list.size(); i++) {
                    int val = list.get(i);
                    if (val < 0) {
                        containsInvalid = true;
                        // j ends at the last negative value in the window; only values before it
                        // decide whether the gaps are shown as they are.
                        j = i;
                    }
                    values.add(String.valueOf(val));
                }

                // Negative values are kept and plotted if any valid value exists earlier in the
                // list. Otherwise the window is rebuilt by getWeeklyValuesForIncompleteDataSet.
                if (containsInvalid && !shouldShowIrregularData(j, list)) {
                    values = getWeeklyValuesForIncompleteDataSet(start, list);
                } else {
                    dayOffset = startsBeforeList ? start : 0;
                }
            }
            return values;
        }

        /**
         * Returns true as soon as any non-negative value is found before index start; returns
         * false when all earlier values are negative or start is 0.
         */
        private boolean shouldShowIrregularData(int start, ArrayList<Integer> list) {
            for (int i = start - 1; i >= 0; i--) {
                int val = list.get(i);
                if (val >= 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Skips the run of negative values at the window's start and takes the seven values after
         * it. For example, with 21 values, offset 1 and maxWeeksBack 2, start is 7. Two leading
         * negatives make i = 9, the values are indices 9 to 15, and dayOffset is -2, so getData
         * starts at 21 - 14 + 2 = day 9.
         */
        private ArrayList<String> getWeeklyValuesForIncompleteDataSet(int start, ArrayList<Integer> list) {
            ArrayList<String> values = new ArrayList<>();

            int i = start >= 0 ? start : 0;
            int countInvalid = 0;
            while (i < start + 7 && list.get(i) < 0) {
                i++;
                countInvalid++;
            }

            // A window that began before the list and contains only negative values yields no
            // week.
            if (start < 0 && i == start + 7) {
                return values;
            }

            // At offset 0, or when all seven values are negative, no values are returned and the
            // page shows its no-data text.
            if (mWeekOffset == 0 || countInvalid == 7) {
                dayOffset = 0;
            } else {
                for (int j = i; j < i + 7; j++) {
                    values.add(String.valueOf(list.get(j)));
                }
                // At the oldest week, the shift also includes the part of the window before the
                // list. For example, with 20 values, offset 2 and two leading negatives, start is
                // -1 and dayOffset is -3, so the dates begin at list index 2.
                dayOffset = mWeekOffset == maxWeeksBack ? start - countInvalid : -countInvalid;
            }

            // Blocks navigation past this week, because older data on this page starts with
            // nothing valid.
            maxWeeksBack = mWeekOffset;

            return values;
        }

        private class CustomTooltipAdapter extends ChartTooltipContentAdapter {

            CategoricalAxis axis;

            public CustomTooltipAdapter(Context context, CategoricalAxis a) {
                super(context);
                axis = a;
            }

            @SuppressLint("InflateParams")
            @Override
            public View getView(Object[] dataPoints) {

                // Finds the tapped category again on the axis to get that day's data point, which
                // supplies both the color and the lookup key.
                Object label = ((CategoricalDataPoint) dataPoints[0]).getCategory();
                CategoricalDataPoint point = (CategoricalDataPoint) axis.getDataPointsForValue(label).get(0);

                LinearLayout value = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tooltip_layout, null, false);
                TextView valueLabel = (TextView) value.findViewById(R.id.category_view);
                TextView valueText = (TextView) value.findViewById(R.id.value_view);

                // The popup background, its border and the pointer all use the color
                // WellnessHelper gives for the normalized value.
                int color = helper.getBehaviorColor(point.getValue());
                GradientDrawable background = (GradientDrawable) value.getBackground();
                background.setColor(color);
                background.setStroke(1, color);

                valueLabel.setText(label.toString());
                // Finds the text by the plotted float value saved in dataPointMap by getData; this
                // depends on each value being unique.
                valueText.setText(dataPointMap.get((float) point.getValue()));

                RadTooltipView presenter = (RadTooltipView) chartTooltipBehavior.getPopupPresenter();
                presenter.pointerLayout().setPointerColor(color);

                return value;
            }
        }
    }

    /**
     * Draws each point's marker as a donut bitmap chosen by its band of standard deviations. The
     * point the tooltip last targeted is drawn with the selected bitmap, tinted by the band color.
     */
    private class CustomDataPointIndicatorRenderer extends DataPointIndicatorRenderer {

        Paint unusual;
        Paint notable;
        Paint routine;
        Bitmap donutUnusual;
        Bitmap donutNotable;
        Bitmap donutRoutine;
        Bitmap donutSelected;

        float positiveGreenValue;
        float negativeGreenValue;
        float positiveOrangeValue;
        float negativeOrangeValue;

        float average;
        float standardDeviation;

        ChartTooltipBehavior chartTooltipBehavior;

        public CustomDataPointIndicatorRenderer(ChartSeries chartSeries, ChartTooltipBehavior t, float a, float std) {
            super(chartSeries);

            chartTooltipBehavior = t;
            average = a;
            standardDeviation = std;

            unusual = new Paint();
            unusual.setAntiAlias(true);
            unusual.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.button_red), PorterDuff.Mode.MULTIPLY));

            notable = new Paint();
            notable.setAntiAlias(true);
            notable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.button_orange), PorterDuff.Mode.MULTIPLY));

            routine = new Paint();
            routine.setAntiAlias(true);
            routine.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.button_green), PorterDuff.Mode.MULTIPLY));

            donutUnusual = BitmapFactory.decodeResource(getResources(), R.drawable.donut_red);
            donutNotable = BitmapFactory.decodeResource(getResources(), R.drawable.donut_orange);
            donutRoutine = BitmapFactory.decodeResource(getResources(), R.drawable.donut_green);
            donutSelected = BitmapFactory.decodeResource(getResources(), R.drawable.donut_selected);

            // The band limits in standard deviations, matching the legend: routine, notable, and
            // beyond them unusual.
            positiveGreenValue = 1.0f;
            negativeGreenValue = -1.0f;
            positiveOrangeValue = 2.0f;
            negativeOrangeValue = -2.0f;
        }

        @Override
        protected void drawDataPointIndicator(Canvas canvas, float x, float y) {
            // TODO: This method draws the color based on the data point value. This is not ideal;
            // it should always be colored by the data context. Looping over all the data points
            // could be expensive here.

            Paint paint;
            Bitmap bitmap;

            float currentVal = 0;
            DataPoint currentDataPoint = null;

            // Finds the data point drawn at (x, y) by comparing its layout slot, truncated to int.
            // If none matches, currentVal stays 0 and the routine colors are used.
            for (DataPoint d : owner.model().dataPoints()) {
                int xVal = (int) d.getLayoutSlot().getX();
                int yVal = (int) d.getLayoutSlot().getY();
                if (xVal == x && yVal == y) {
                    currentDataPoint = d;
                    DataClass dc = (DataClass) d.getDataItem();
                    currentVal = dc.value;
                    break;
                }
            }

            // The bands are (-1, 1] for routine and (1, 2] or (-2, -1] for notable; anything else,
            // including the clamped plus or minus 2.8, is unusual.
            if (currentVal <= positiveGreenValue && currentVal > negativeGreenValue) {
                paint = routine;
                bitmap = donutRoutine;
            } else if (
                    (currentVal <= positiveOrangeValue && currentVal > positiveGreenValue) ||
                            (currentVal <= negativeGreenValue && currentVal > negativeOrangeValue)) {
                paint = notable;
                bitmap = donutNotable;
            } else {
                paint = unusual;
                bitmap = donutUnusual;
            }

            boolean selected = false;
            ChartDataContext c = chartTooltipBehavior.getLastChartContext();
            if (c != null) {
                DataPointInfo d = c.getClosestDataPoint();
                if (d != null) {
                    DataPoint p = d.getDataPoint();
                    if (p != null && currentDataPoint != null) {
                        DataClass aSelected = (DataClass) p.getDataItem();
                        DataClass aCurrent = (DataClass) currentDataPoint.getDataItem();
                        // A point counts as selected when its date label matches, ignoring case,
                        // the closest point of the tooltip's last chart context.
                        if (aCurrent.category.equalsIgnoreCase(aSelected.category)) {
                            bitmap = donutSelected;
                            selected = true;
                        }
                    }
                }
            }

            // Only the selected marker uses the tinted band paint over the selected bitmap. The
            // others are drawn with the inherited pointIndicatorPaint, because their bitmaps
            // already carry the band color.
            canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), y - (bitmap.getHeight() / 2), selected ? paint : pointIndicatorPaint);
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            // Records the page before updateUI so that later tooltip, save and navigation calls
            // all use the new position.
            mCurrentPage = position;

            if (mPageIcons != null) {
                for (int i = 0; i < mPageIcons.length; i++) {
                    mPageIcons[i].setImageResource(position == i ? R.drawable.page_circle_active : R.drawable.page_circle_inactive);
                }
            }

            updateUI(position);
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
            // The tooltip is reopened only after a swipe has fully settled, when the new page's
            // chart has stopped moving.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                openTooltip(mCurrentPage);
            }
        }

    };

}
