/*
 * Shows a seek bar over a strip of recording events, with progress counted in whole seconds from
 * the clip start. setTimelineEvents sets the seek bar max to the clip length in seconds and hands
 * the in-range events to TimelineEventsView for drawing. User drags are passed to the listener as
 * raw progress. Progress set from code is instead turned into a pixel position on the events view
 * and checked for a gap, and any hit is reported. setTimelineEvents should run before progress is
 * pushed, so that the seconds-based max and the events view's scale agree.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model.CloudRecorderState;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.util.AlarmLogger;
import com.lorvirio.alarmmobile.android.util.StringUtils;

import java.util.Collection;
import java.util.Date;

public class TimelineScrubber extends RelativeLayout {
    //region Private Class Members
    private TextView mClipStartDateTextView;
    private TextView mClipEndDateTextView;

    /**
     * Progress is seconds since the clip start, and its max is the clip length in seconds, set in
     * setTimelineEvents.
     */
    private SeekBar mSeekBar;
    /**
     * Draws the recording events under the seek bar; its pixel width is the scale used to turn
     * progress into a position for gap checks.
     */
    private TimelineEventsView mTimelineEventsView;

    /**
     * Gradient overlays whose visibility, set in setTimelineEvents, marks that a previous or next
     * clip exists.
     */
    private View mLeftEdgeView;
    private View mRightEdgeView;

    /**
     * May be null; every callback checks it before use, so events before
     * setTimelineScrubberListener are dropped.
     */
    private TimelineScrubberListener mTimelineScrubberListener;
    //endregion

    //region Constructors
    public TimelineScrubber(Context context) {
        super(context);
        init();
    }

    public TimelineScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineScrubber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public TimelineScrubber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    //endregion

    //region Initialization
    private void init() {
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout, so the lookups below search that tree.
        View parentView = inflate(getContext(), R.layout.view_timeline_scrubber, this);

        mClipStartDateTextView = (TextView) parentView.findViewById(R.id.scrubber_start_date);
        mClipEndDateTextView = (TextView) parentView.findViewById(R.id.scrubber_end_date);
        mSeekBar = (SeekBar) parentView.findViewById(R.id.scrubber_seekbar);
        mTimelineEventsView = (TimelineEventsView) parentView.findViewById(R.id.timeline_events_view);
        mLeftEdgeView = parentView.findViewById(R.id.left_edge_view);
        mRightEdgeView = parentView.findViewById(R.id.right_edge_view);

        // With colors running black to accent, the left edge is black at its outer left side and
        // the right edge is black at its outer right side.
        setGradient(mLeftEdgeView, GradientDrawable.Orientation.LEFT_RIGHT);
        setGradient(mRightEdgeView, GradientDrawable.Orientation.RIGHT_LEFT);

        initListeners();
    }

    private void setGradient(View edgeView, GradientDrawable.Orientation orientation) {
        // The accent color is read from the branding manager on each call, so each edge uses the
        // branding current at init time.
        final int[] gradientColors = {
                ContextCompat.getColor(getContext(), R.color.black),
                AlarmMobile.getApplicationInstance().getBrandingManager().getAccentColor()};

        GradientDrawable rightEdgeDrawable = new GradientDrawable(orientation, gradientColors);
        rightEdgeDrawable.setShape(GradientDrawable.RECTANGLE);
        rightEdgeDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        edgeView.setBackground(rightEdgeDrawable);
    }

    private void initListeners() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags report raw progress; setProgress calls from playback updates come
                // through with fromUser false and go to the gap check instead.
                if (fromUser) {
                    if (mTimelineScrubberListener != null) {
                        mTimelineScrubberListener.onTimelineScrubberProgressChangedFromUser(seekBar.getProgress());
                    }
                } else {
                    handleGapsFound(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mTimelineScrubberListener != null) {
                    mTimelineScrubberListener.onTimelineScrubberStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final position is reported once, when the finger lifts, so the listener can
                // seek to it.
                if (mTimelineScrubberListener != null) {
                    mTimelineScrubberListener.onTimelineScrubberStopTrackingTouch(seekBar.getProgress());
                }
            }
        });
    }
    //endregion

    //region Private Helper Methods
    private void handleGapsFound(int progress) {
        // Map the progress to a pixel position on the events view and notify the listener if it falls in a gap
        int width = mTimelineEventsView.getWidth();
        // Scales seconds to pixels, multiplying before dividing so integer division keeps
        // precision; for example, width 600 px, max 3600 s and progress 900 give 600*900/3600 =
        // 150 px.
        int thumbPosPx = (width * progress) / mSeekBar.getMax();
        AlarmLogger.d(String.format("onProgressChanged - thumbPos: %d  progress: %d", thumbPosPx, progress));
        // A non-null result is the event found at that pixel, and it is passed on as the gap; null
        // means nothing is reported.
        ContinuousRecordingEvent intersection = mTimelineEventsView.progressIntersectsWithGap(thumbPosPx);
        if (intersection != null) {
            AlarmLogger.d(String.format("onProgressChanged - intersects with recording event - start: %s stop: %s", intersection.getParsedStartTimeUtc(), intersection.getParsedStopTimeUtc()));

            if (mTimelineScrubberListener != null) {
                mTimelineScrubberListener.onTimelineScrubberGapFound(intersection);
            }
        }
    }
    //endregion

    //region Overrides
    @Override
    public void setEnabled(boolean enabled) {
        // A ViewGroup does not pass its enabled state to its children, so the seek bar is set
        // explicitly to block or allow dragging.
        super.setEnabled(enabled);
        mSeekBar.setEnabled(enabled);
    }
    //endregion

    //region Interface
    interface TimelineScrubberListener {
        /**
         * Progress values in these callbacks are seconds from the clip start.
         */
        void onTimelineScrubberProgressChangedFromUser(int progress);

        void onTimelineScrubberGapFound(ContinuousRecordingEvent gapFound);

        void onTimelineScrubberStartTrackingTouch();

        void onTimelineScrubberStopTrackingTouch(int progress);
    }
    //endregion

    //region Public Methods
    public void setTimelineScrubberListener(TimelineScrubberListener listener) {
        mTimelineScrubberListener = listener;
    }

    public void setInitialState(Date startDate, Date endDate) {
        mClipStartDateTextView.setText(StringUtils.getHoursTimeFormatted(getContext(), startDate.getTime(), false));
        mClipEndDateTextView.setText(StringUtils.getHoursTimeFormatted(getContext(), endDate.getTime(), false));

        // The labels are made visible only once their text has been filled in here.
        mClipStartDateTextView.setVisibility(View.VISIBLE);
        mClipEndDateTextView.setVisibility(View.VISIBLE);
    }

    public void updateSeekBarProgress(Date currentProgressDate, Date startDate) {
        setSeekBarScrubberPosition(currentProgressDate, startDate);
    }

    public void setSeekBarScrubberPosition(Date currentProgressDate, Date startDate) {
        // Whole seconds between the dates, matching the seconds-based max; 90 s past the start
        // gives progress 90, and setProgress then fires onProgressChanged with fromUser false,
        // which runs the gap check.
        int scrubberPosition = AlarmDateUtils.getDeltaSeconds(currentProgressDate, startDate);
        mSeekBar.setProgress(scrubberPosition);
    }

    public void setTimelineEvents(CloudRecorderState cloudRecorderState) {
        final Date startDate = cloudRecorderState.getClipStartDate();
        final Date endDate = cloudRecorderState.getClipEndDate();

        // The clip length in seconds becomes the seek bar max; for example, a one-hour clip gives
        // 3600.
        final int maxLengthOfTimelineSeekBar = AlarmDateUtils.getDeltaSeconds(endDate, startDate);
        float maxProgress = maxLengthOfTimelineSeekBar;

        // Wraps the clip range as an event so that the selected device can filter its events to
        // those inside it.
        ContinuousRecordingEvent currentTimelineRange = new ContinuousRecordingEvent(startDate, endDate, null);
        final Collection<ContinuousRecordingEvent> eventsWithinRange = cloudRecorderState.getSelectedCloudRecordingDevice().getEventsWithinTimelineRange(currentTimelineRange);

        AlarmLogger.d("Events within range: " + eventsWithinRange);

        // The events view gets the start date and the total seconds so it can place each event in
        // proportion along its width.
        mTimelineEventsView.initAndDrawRectangles(eventsWithinRange, startDate, maxProgress);

        // Show/hide timeline edge views based on if there's a next or previous video clip
        mLeftEdgeView.setVisibility(cloudRecorderState.hasPreviousVideoClip() ? View.VISIBLE : View.GONE);
        mRightEdgeView.setVisibility(cloudRecorderState.hasNextVideoClip() ? View.VISIBLE : View.GONE);

        // Uses the same seconds value passed to the events view, so progress units and pixel
        // mapping share one scale.
        mSeekBar.setMax(maxLengthOfTimelineSeekBar);
    }

    public void seekScrubberOutsideOfGap(CloudRecorderState cloudRecorderState) {
        // Reruns the gap check at the state's current playback position without moving the seek
        // bar; any gap found goes to onTimelineScrubberGapFound.
        handleGapsFound(AlarmDateUtils.getDeltaSeconds(cloudRecorderState.getCurrentProgressDate(), cloudRecorderState.getClipStartDate()));
    }
     //endregion
}
