/*
 * Extends the SVR calendar with a row of timeline-scale tabs, one per TimelineScaleEnum value in
 * declaration order. The branding accent color is used for the title, the selected tab text and
 * the indicator. Selecting a tab only records its scale; the registered listener hears of it when
 * the calendar's done button is clicked, just before the date listener is notified.
 * setSelectedTimelineScale lets callers preselect a tab.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model.TimelineScaleEnum;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRCalendarLayout;

public class CCRCalendarLayout extends SVRCalendarLayout {

    public interface TimelineScaleSelectedListener {
        void onTimelineScaleSelected(TimelineScaleEnum timelineScaleEnum);
    }

    private TabLayout mTimelineScaleTabs;
    private TimelineScaleSelectedListener mTimelineScaleListener;
    /**
     * Last scale chosen on the tabs; it is null until a tab is selected and is passed to the
     * listener as it is.
     */
    private TimelineScaleEnum mSelectedTimelineScaleEnum;

    public CCRCalendarLayout(Context context) {
        super(context);
    }

    public CCRCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        LinearLayout timelineScaleContainer = (LinearLayout) findViewById(R.id.timeline_scale_container);
        timelineScaleContainer.setVisibility(View.VISIBLE);
        TextView timelineScaleTitle = (TextView) timelineScaleContainer.findViewById(R.id.timeline_scale_title_text_view);
        mTimelineScaleTabs = (TabLayout) timelineScaleContainer.findViewById(R.id.timeline_scale_tabs);

        int unselectedTabTextColor = ContextCompat.getColor(getContext(), 2131689762);
        int selectedTabTextColor = getAlarmApplication().getBrandingManager().getAccentColor();
        timelineScaleTitle.setTextColor(selectedTabTextColor);
        mTimelineScaleTabs.setTabTextColors(unselectedTabTextColor, selectedTabTextColor);
        mTimelineScaleTabs.setSelectedTabIndicatorColor(selectedTabTextColor);

        // Registered before initTabs, so it also records the tab that TabLayout selects on its own
        // when the first tab is added.
        mTimelineScaleTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mSelectedTimelineScaleEnum = (TimelineScaleEnum) tab.getTag();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTabs();
    }

    private void initTabs() {
        for (TimelineScaleEnum timelineScaleEnum : TimelineScaleEnum.values()) {
            String tabTitle = getResources().getString(timelineScaleEnum.getDisplayStringRes());
            // Each tab carries its enum constant as its tag, which the listener and
            // setSelectedTimelineScale read back.
            mTimelineScaleTabs.addTab(mTimelineScaleTabs.newTab().setText(tabTitle).setTag(timelineScaleEnum));
        }
    }

    public void setTimelineScaleListener(TimelineScaleSelectedListener listener) {
        mTimelineScaleListener = listener;
    }

    /**
     * Compares tags by identity, which is enough for enum constants; a scale with no matching tab,
     * or null, selects nothing. Selecting a tab fires onTabSelected, which updates
     * mSelectedTimelineScaleEnum.
     */
    public void setSelectedTimelineScale(TimelineScaleEnum timelineScale) {
        for (int i = 0; i < mTimelineScaleTabs.getTabCount(); i++) {
            TabLayout.Tab tab = mTimelineScaleTabs.getTabAt(i);
            if (tab != null) {
                if (tab.getTag() == timelineScale) {
                    tab.select();
                }
            }
        }
    }

    @Override
    protected void calendarDoneButtonClicked() {
        timelineListenerTimelineScaleSelected();
        dateSelectedListenerOnDateSelected();
    }

    private void timelineListenerTimelineScaleSelected() {
        if (mTimelineScaleListener != null) {
            mTimelineScaleListener.onTimelineScaleSelected(mSelectedTimelineScaleEnum);
        }
    }
}
