/*
 * Shows one video clip as a SeekBar whose range is the clip length in seconds. Beneath it, an
 * events view draws the recording events across the same width, and gradient edges appear when a
 * previous or next clip exists. setTimelineEvents has to run for each clip before positions mean
 * anything, because it sets the SeekBar max that both progress setting and the gap lookup depend
 * on. Touch tracking and user-made progress changes go to a single listener. Every progress
 * change, whether from the user or from code, is turned into a pixel offset and checked against
 * the events view, and any gap found there is also reported to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.TimelineScrubberLayoutBinding;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecorderState;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.Date;
import java.util.List;

public class TimelineScrubber extends RelativeLayout {

    /**
     * Package-private, so only classes in this package can implement it and register.
     */
    interface TimelineScrubberListener {
        void onTimelineScrubberProgressChangedFromUser(int progress);
        void onTimelineScrubberStartTrackingTouch();
        void onTimelineScrubberStopTrackingTouch(int progress);
        void onTimelineScrubberGapFound(ContinuousRecordingEvent timelineEvent);
    }

    private TimelineScrubberListener mTimelineScrubberListener;

    private TimelineScrubberLayoutBinding mBinding;

    public TimelineScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // Attached to this view on inflation, so the layout's contents become this scrubber's
        // children.
        mBinding = TimelineScrubberLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The edge gradients read the accent colour from the application instance, so they are
        // skipped in the editor preview.
        if (!isInEditMode()) {
            setGradient(mBinding.timelineScrubberLeftEdge, GradientDrawable.Orientation.LEFT_RIGHT);
            setGradient(mBinding.timelineScrubberRightEdge, GradientDrawable.Orientation.RIGHT_LEFT);
        }

        initListeners();

    }

    /**
     * Each gradient runs from medium gray to the accent in the given direction. The left edge uses
     * LEFT_RIGHT and the right edge uses RIGHT_LEFT, so both are gray at the outer side and accent
     * toward the middle.
     */
    private void setGradient(final View view, final GradientDrawable.Orientation orientation) {
        final int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.medium_gray), AlarmMobile.getApplicationInstance().getBrandingManager().getAccentColor()};
        final GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(gradientDrawable);
    }

    private void initListeners() {
        mBinding.timelineScrubberSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded as progress. The gap check below also runs for
                // programmatic setProgress calls, so setSeekBarScrubberPosition can raise gap
                // callbacks too.
                if (fromUser && mTimelineScrubberListener != null) {
                    mTimelineScrubberListener.onTimelineScrubberProgressChangedFromUser(seekBar.getProgress());
                }
                handleGapsFound(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mTimelineScrubberListener != null) {
                    mTimelineScrubberListener.onTimelineScrubberStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTimelineScrubberListener != null) {
                    // Reports the final progress when the finger lifts; the start callback carries
                    // no progress.
                    mTimelineScrubberListener.onTimelineScrubberStopTrackingTouch(seekBar.getProgress());
                }
            }
        });
    }

    private void handleGapsFound(final int progress) {
        // Scales progress in seconds to pixels across the events view. For example, with a max of
        // 600, a width of 1200 and progress 150, the result is 150*1200/600 = 300. Multiplying
        // before dividing keeps integer truncation to a single step. Before layout the width is 0,
        // so every progress maps to pixel 0.
        final int thumbPosition = progress * mBinding.timelineScrubberEventsView.getWidth() / mBinding.timelineScrubberSeekbar.getMax();

        BaseLogger.d(String.format("onProgressChanged - thumbPos: %d  progress: %d", thumbPosition, progress));
        // A non-null result is the gap event at that pixel; on null nothing is reported.
        final ContinuousRecordingEvent gapEvent = mBinding.timelineScrubberEventsView.progressIntersectsWithGap(thumbPosition);
        if (gapEvent != null) {
            BaseLogger.d(String.format("onProgressChanged - intersects with recording event - start: %s stop: %s", gapEvent.getParsedStartTimeUtc(), gapEvent.getParsedStopTimeUtc()));
            if (mTimelineScrubberListener != null) {
                mTimelineScrubberListener.onTimelineScrubberGapFound(gapEvent);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling the RelativeLayout does not reach its children, so the SeekBar is switched
        // explicitly to accept or refuse touches.
        mBinding.timelineScrubberSeekbar.setEnabled(enabled);
    }

    public void setTimelineScrubberListener(TimelineScrubberListener timelineScrubberListener) {
        mTimelineScrubberListener = timelineScrubberListener;
    }

    public void setInitialState(final Date currentDate, final Date endDate) {
        // Extension functions on the binding fill in and show the start and end date labels.
        TimelineScrubberLayoutBindingExtensionsKt.setStartDateAndShowIt(mBinding, currentDate);
        TimelineScrubberLayoutBindingExtensionsKt.setEndDateAndShowIt(mBinding, endDate);
    }

    /**
     * Same as setSeekBarScrubberPosition. The second date's offset from the clip begin becomes the
     * progress.
     */
    public void updateSeekBarProgress(final Date clipBeginTime,
                                      final Date clipEndTime) {
        setSeekBarScrubberPosition(clipBeginTime, clipEndTime);
    }

    public void setSeekBarScrubberPosition(final Date clipBeginTime,
                                           final Date requestedEventDate) {
        // Progress is measured in seconds from the clip begin, the same unit as the max set in
        // setTimelineEvents. SeekBar clamps any value outside 0 to max.
        final int deltaInSeconds = BaseDateUtils.getDeltaSeconds(clipBeginTime, requestedEventDate);

        // Set the position of scrubber.
        mBinding.timelineScrubberSeekbar.setProgress(deltaInSeconds);
    }

    public void setTimelineEvents(final ContinuousRecorderState continuousRecorderState) {
        final Date currentClipBeginDate = continuousRecorderState.getClipStartDate();
        final Date currentClipEndDate = continuousRecorderState.getClipEndDate();
        // The clip length in seconds serves both as the events view's scale and as the SeekBar
        // max, so one progress unit covers one second of the drawn timeline.
        final int totalClipLength = BaseDateUtils.getDeltaSeconds(currentClipEndDate, currentClipBeginDate);
        // A query event spanning the clip, used only to fetch the device model's events in that
        // range.
        final ContinuousRecordingEvent queryEvent = new ContinuousRecordingEvent(currentClipBeginDate, currentClipEndDate, null);
        List<ContinuousRecordingEvent> timelineEvents = continuousRecorderState.getSelectedContinuousRecordingDeviceModel().getEventsWithinTimelineRange(queryEvent);

        BaseLogger.d("Events within range: " + timelineEvents);
        mBinding.timelineScrubberEventsView.initAndDrawRectangles(timelineEvents, currentClipBeginDate, totalClipLength);

        // Each gradient edge is shown only while an adjacent clip exists on that side.
        mBinding.timelineScrubberLeftEdge.setVisibility(continuousRecorderState.hasPreviousVideoClip() ? View.VISIBLE : View.GONE);
        mBinding.timelineScrubberRightEdge.setVisibility(continuousRecorderState.hasNextVideoClip() ? View.VISIBLE : View.GONE);

        // Set the seekbar's max value to the clip length in seconds.
        mBinding.timelineScrubberSeekbar.setMax(totalClipLength);
    }

    public void seekScrubberOutsideOfGap(final ContinuousRecorderState continuousRecorderState) {
        // Runs the gap check for the current playback date's offset from the clip start without
        // moving the bar, so the only possible callback is onTimelineScrubberGapFound.
        final int deltaInSeconds = BaseDateUtils.getDeltaSeconds(continuousRecorderState.getCurrentProgressDate(), continuousRecorderState.getClipStartDate());

        handleGapsFound(deltaInSeconds);
    }
}
