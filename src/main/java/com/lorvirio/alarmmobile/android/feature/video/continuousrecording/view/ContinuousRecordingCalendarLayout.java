/*
 * Extends the inherited calendar picker with a row of tabs, one per TimelineScaleEnum value, so a
 * timeline scale is chosen together with a date. A tab change only records the chosen scale in a
 * field, and nothing is reported at that point. When the done button is pressed, the picked date
 * is first checked for a recording gap through the date-selected listener. If a gap intersects, an
 * error naming the gap's start and end is shown and shaken. Otherwise the scale listener receives
 * the stored scale and then the inherited date-selected callback runs.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.TimelineScaleEnum;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRCalendarLayout;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class ContinuousRecordingCalendarLayout extends SVRCalendarLayout {

    /**
     * Receives the scale only when the done button passes the gap check, not on each tab change.
     */
    public interface TimelineScaleSelectedListener {
        void onTimelineScaleSelected(TimelineScaleEnum scaleSelected);
    }

    private TimelineScaleSelectedListener mTimelineScaleListener;
    /**
     * Written only by the tab listener from the selected tab's tag, and sent as it stands when the
     * done button succeeds.
     */
    private TimelineScaleEnum mSelectedTimelineScaleEnum;
    /**
     * Loaded once in init and used as a String.format pattern, filled in order with the formatted
     * gap start and gap end.
     */
    private String mRecordingGapErrorMessage;

    public ContinuousRecordingCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();

        binding.ccrTimelineScaleContainer.setVisibility(View.VISIBLE);

        int openSensorGlyphColor = ContextCompat.getColor(getContext(), R.color.open_sensor_glyph);

        // Branding colours come from the running application, so they are skipped in the layout
        // editor preview. Unselected tab text uses the open-sensor glyph colour and selected text
        // uses the accent.
        if (!isInEditMode()) {
            int accentColor = getAlarmApplication().getBrandingManager().getAccentColor();
            binding.ccrTimelineScaleTitle.setTextColor(accentColor);
            binding.ccrTimelineScaleTabLayout.setTabTextColors(openSensorGlyphColor, accentColor);
            binding.ccrTimelineScaleTabLayout.setSelectedTabIndicatorColor(accentColor);
        }

        // Registered before initTabs, so any selection TabLayout makes while tabs are being added
        // is also recorded.
        binding.ccrTimelineScaleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab added in initTabs carries its enum value as the tag, so this cast
                // holds for each of them.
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

        mRecordingGapErrorMessage = getContext().getResources().getString(R.string.continuous_date_time_picker_recording_gap_error_message);
    }

    /**
     * Adds the tabs in enum declaration order, with each value's own string resource as the text.
     * The value itself is stored as the tag, so a selection maps straight back to the scale
     * without index arithmetic.
     */
    private void initTabs() {
        for (TimelineScaleEnum timelineScaleEnum: TimelineScaleEnum.values()) {
            String displayString = getResources().getString(timelineScaleEnum.getDisplayStringRes());
            binding.ccrTimelineScaleTabLayout.addTab(binding.ccrTimelineScaleTabLayout.newTab().setText(displayString).setTag(timelineScaleEnum));
        }
    }

    public void setTimelineScaleListener(TimelineScaleSelectedListener listener) {
        mTimelineScaleListener = listener;
    }

    /**
     * Matches on tag identity, which is enough because enum constants are single instances. An
     * argument that matches no tab, such as null, selects nothing and leaves the stored scale as
     * it was. Selecting a tab updates the stored scale through the tab listener but does not call
     * the scale listener.
     */
    public void setSelectedTimelineScale(TimelineScaleEnum rhsTimelineScale) {
        for (int i = 0; i < binding.ccrTimelineScaleTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.ccrTimelineScaleTabLayout.getTabAt(i);
            if (tab != null && tab.getTag() == rhsTimelineScale) {
                tab.select();
            }
        }
    }

    @Override
    protected void calendarDoneButtonClicked() {

        // A non-null pair is the gap that the picker's date falls into, with the left value as its
        // start and the right value as its end.
        final ImmutablePair<Date, Date> recordingGapIntersection = mOnSVRDateSelectedListener.findAnyRecordingGapIntersection(getDateFromPickers());
        if (recordingGapIntersection != null) {
            // Each gap bound is formatted from its epoch milliseconds before being placed into the
            // message pattern.
            binding.ccrDateSelectedInRecordingGapErrorMessage.setText(String.format(getRecordingGapErrorMessage(), StringUtils.formatCloudRecordingGapTime(getContext(), recordingGapIntersection.left.getTime()),
                    StringUtils.formatCloudRecordingGapTime(getContext(), recordingGapIntersection.right.getTime())));
            binding.ccrDateSelectedInRecordingGapErrorMessageLayout.setVisibility(VISIBLE);
            binding.ccrDateSelectedInRecordingGapErrorMessageLayout.startAnimation(mShakeAnimation);
        }
        else {
            // Both callbacks run only when no gap intersects, so a rejected date also leaves the
            // scale unreported.
            timelineListenerTimelineScaleSelected();
            dateSelectedListenerOnDateSelected();
        }
    }

    @Override
    public String getRecordingGapErrorMessage() {
        return mRecordingGapErrorMessage;
    }

    /**
     * Sends the last recorded scale, which may be unchanged since the previous done; does nothing
     * when no listener is set.
     */
    private void timelineListenerTimelineScaleSelected() {
        if (mTimelineScaleListener != null) {
            mTimelineScaleListener.onTimelineScaleSelected(mSelectedTimelineScaleEnum);
        }
    }
}
