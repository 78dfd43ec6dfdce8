/*
 * Shows a scrubbable timeline over recorded video. Seek bar progress counts seconds from the start
 * of a segment that is one hour, one day or seven days long, depending on the scale. The owner
 * pushes state in through update, which stores the record bounds and the current progress date. It
 * rebuilds the seek bar when the scale or selected date changes, and it moves the scrubber unless
 * the user is dragging. Drags, and the left and right buttons that step by one scale unit, report
 * a chosen date through the listener. The seek bar callbacks and button handlers read the dates
 * that update stores, so update must run before either is used.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lorvirio.alarmmobile.android.databinding.SvrTimelineLayoutBinding;
import com.lorvirio.alarmmobile.android.feature.video.svr.model.SVRScale;

import java.util.Calendar;
import java.util.Date;

public class SVRTimelineView extends LinearLayout {
    private SvrTimelineLayoutBinding mBinding;
    /**
     * Last selected date passed to update. It is compared there by reference, so a new Date object
     * rebuilds the seek bar even when it holds the same instant.
     */
    private Date mSelectedPlayDate;
    /**
     * Start of the current segment: seek bar progress N means this date plus N seconds.
     */
    private Date mTimelineStartDate;
    /**
     * The base for button steps. The seek bar listener replaces it only when progress falls
     * strictly inside the recorded range.
     */
    private Date mCurrentProgressDate;
    private Date mFirstRecordDate;
    private Date mLastRecordDate;

    private OnSVRDateSelectedListener mOnSVRDateSelectedListener;

    private SVRScale mSVRScale;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, update leaves
     * the scrubber and text alone, so a drag is not overwritten.
     */
    private boolean mIsUserSeeking;

    public SVRTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default scale. update rebuilds the seek bar only when the passed scale or selected date
        // differs from the stored one.
        mSVRScale = SVRScale.HOUR;

        init();
    }

    private void init() {
        mBinding = SvrTimelineLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.svrTimelineText.setAlpha(0.5f);
        initButtons();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        SvrTimelineLayoutBindingExtensionsKt.setEnabled(mBinding, enabled);
    }

    private void updateButtons() {
        SvrTimelineLayoutBindingExtensionsKt.updateLeftButton(mBinding, isLeftButtonEnabled(), isEnabled());
        SvrTimelineLayoutBindingExtensionsKt.updateRightButton(mBinding, isRightButtonEnabled(), isEnabled());

        SvrTimelineLayoutBindingExtensionsKt.updateButtonsAccessibility(mBinding, mSVRScale.getDisplayResource());
    }

    private void initButtons() {
        mBinding.svrTimelineLeftButton.setOnClickListener(v -> onLeftButtonClicked());

        mBinding.svrTimelineRightButton.setOnClickListener(v -> onRightButtonClicked());
    }

    /**
     * Steps the current progress date back one scale unit and reports it, clamped to the first
     * record date. Example: on the HOUR scale, 10:42 gives 09:42, but if the first record is at
     * 10:05 the listener gets 10:05.
     */
    private void onLeftButtonClicked() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar firstRecordedloopCalendar = Calendar.getInstance();
        firstRecordedloopCalendar.setTime(mFirstRecordDate);
        Calendar lastRecordedloopCalendar = Calendar.getInstance();
        lastRecordedloopCalendar.setTime(mLastRecordDate);

        selectedDate.setTime(mCurrentProgressDate);
        switch (mSVRScale) {
            case HOUR:
                selectedDate.add(Calendar.HOUR_OF_DAY, -1);
                break;

            case DAY:
                selectedDate.add(Calendar.DAY_OF_YEAR, -1);
                break;

            case WEEK:
                selectedDate.add(Calendar.DAY_OF_YEAR, -7);
                break;
            default:
                break;
        }

        // Runs before the null-listener return and uses the unclamped date, so accessibility
        // reflects the step even with no listener.
        updateTimelineAccessibility(selectedDate.getTime());
        if (mOnSVRDateSelectedListener == null) {
            return;
        }

        if (firstRecordedloopCalendar.after(selectedDate)) {
            mOnSVRDateSelectedListener.onDateSelected(firstRecordedloopCalendar.getTime());
        } else if (lastRecordedloopCalendar.before(selectedDate)) {
            mOnSVRDateSelectedListener.onDateSelected(lastRecordedloopCalendar.getTime());
        } else {
            mOnSVRDateSelectedListener.onDateSelected(selectedDate.getTime());
        }
    }

    /**
     * Steps forward one scale unit, clamping only the upper bound. A result at or after
     * mLastRecordDate is replaced by mLastRecordDate. Example: on the DAY scale, Mon 20:00 with a
     * last record at Tue 08:00 reports Tue 08:00.
     */
    private void onRightButtonClicked() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(mCurrentProgressDate);

        switch (mSVRScale) {
            case HOUR:
                selectedDate.add(Calendar.HOUR_OF_DAY, 1);
                break;

            case DAY:
                selectedDate.add(Calendar.DAY_OF_YEAR, 1);
                break;

            case WEEK:
                selectedDate.add(Calendar.DAY_OF_YEAR, 7);
                break;
            default:
                break;
        }

        updateTimelineAccessibility(selectedDate.getTime());
        if (mOnSVRDateSelectedListener == null) {
            return;
        }

        if ((mLastRecordDate.getTime() - selectedDate.getTimeInMillis()) > 0) {
            mOnSVRDateSelectedListener.onDateSelected(selectedDate.getTime());
        } else {
            mOnSVRDateSelectedListener.onDateSelected(mLastRecordDate);
        }
    }

    private void initSeekbar() {
        // Must be set first, because the listener and getDateFromProgress read it.
        mTimelineStartDate = getTimeLineStartDateForCurrentProgress(mCurrentProgressDate);

        // Detaching the listener while the max changes keeps any progress callbacks that setMax
        // may cause from reaching the old listener.
        mBinding.svrSeekbar.setOnSeekBarChangeListener(null);
        mBinding.svrSeekbar.setMax(getMaxLengthOfTimelineSeekBar(mSVRScale));

        mBinding.svrSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressRel, boolean fromUser) {
                // Out-of-range progress snaps back to the unchanged mCurrentProgressDate, so the
                // scrubber cannot settle before the first record or past the last one. setProgress
                // then calls back again with fromUser false.
                if (isSeekBarPastLastRecordedDate(progressRel)) {
                    setSeekbarScrubberPosition();
                } else if (isSeekBarBeforeFirstRecordedDate(progressRel)) {
                    setSeekbarScrubberPosition();
                } else if (progressRel >= mBinding.svrSeekbar.getMax() && !fromUser) {
                    /// suggests the seekbar should move on to next timeline segment
                    advanceToNextTimelineSegment();
                } else {
                    // Only in-range progress moves the current date. Example: start 10:00:00 and
                    // progress 930 gives 10:15:30.
                    mCurrentProgressDate = getDateFromProgress(progressRel);
                }

                updateTimelineText(mCurrentProgressDate);
                updateTimelineAccessibility(mCurrentProgressDate);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsUserSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsUserSeeking = false;

                if (mOnSVRDateSelectedListener != null) {
                    // Reports the position read straight from the seek bar, not
                    // mCurrentProgressDate, which may still hold the last in-range value.
                    Date selectedDate = getDateFromProgress(seekBar.getProgress());
                    mOnSVRDateSelectedListener.onDateSelected(selectedDate);
                }
                updateTimelineAccessibility(mCurrentProgressDate);
            }
        });
    }

    public boolean isUserSeeking() {
        return this.mIsUserSeeking;
    }

    /**
     * Recomputes the segment start from mCurrentProgressDate and repositions the scrubber. If that
     * date still lies inside the old segment, the start is unchanged and the scrubber returns to
     * its offset within it.
     */
    private void advanceToNextTimelineSegment() {
        mTimelineStartDate = getTimeLineStartDateForCurrentProgress(mCurrentProgressDate);
        setSeekbarScrubberPosition();
    }

    private void updateTimelineText(Date time) {
        SvrTimelineLayoutBindingExtensionsKt.setTimelineText(mBinding, time);
    }

    private void updateTimelineAccessibility(Date time) {
        SvrTimelineLayoutBindingExtensionsKt.setTimelineAccessibility(mBinding, time);
    }

    /**
     * Largest progress value, one second short of the segment length: HOUR 3599, DAY 86399, WEEK
     * 604799. Progress from 0 to this max covers the segment exactly.
     */
    private int getMaxLengthOfTimelineSeekBar(SVRScale scale) {
        switch (scale) {
            case HOUR:
                return 60 * 60 - 1;
            case DAY:
                return 60 * 60 * 24 - 1;
            case WEEK:
                return 60 * 60 * 24 * 7 - 1;

        }
        return 60 * 60 - 1;
    }

    private Date getDateFromProgress(int progressRel) {
        Calendar ret = Calendar.getInstance();
        ret.setTime(mTimelineStartDate);
        ret.add(Calendar.SECOND, progressRel);
        return ret.getTime();
    }

    /// progress in seconds against the start of the timeline segment
    private void setSeekbarScrubberPosition() {
        // Example: start 10:00:00 and current 10:15:30.500 differ by 930500 ms, giving 930.
        // Integer division drops the millisecond remainder.
        int secondsAdvanced = (int) (mCurrentProgressDate.getTime() - mTimelineStartDate.getTime()) / 1000;
        mBinding.svrSeekbar.setProgress(secondsAdvanced);
    }

    private boolean isSeekBarPastLastRecordedDate(int progressRel) {
        Date progressDate = getDateFromProgress(progressRel);

        // Progress landing exactly on the last record date counts as past it.
        return (mLastRecordDate.getTime() - progressDate.getTime()) <= 0;
    }

    private boolean isSeekBarBeforeFirstRecordedDate(int progressRel) {
        Date progressDate = getDateFromProgress(progressRel);
        // Progress landing exactly on the first record date counts as before it.
        return (mFirstRecordDate.getTime() - progressDate.getTime()) >= 0;
    }

    public void setOnSVRDateSelectedListener(OnSVRDateSelectedListener listener) {
        mOnSVRDateSelectedListener = listener;
    }

    /**
     * Stores the record bounds and current date on every call, but rebuilds the seek bar only on a
     * scale or selected-date change. Button states are refreshed last because they read the
     * segment start that initSeekbar sets.
     */
    public void update(Date selectedDate, Date firstRecordDate, Date lastRecordDate, Date currentProgressDate, SVRScale svrScale) {
        mCurrentProgressDate = currentProgressDate;
        mFirstRecordDate = firstRecordDate;
        mLastRecordDate = lastRecordDate;

        if (mSVRScale != svrScale || mSelectedPlayDate != selectedDate) {
            mSelectedPlayDate = selectedDate;
            mSVRScale = svrScale;
            initSeekbar();
        }

        if (!isUserSeeking()) {
            updateTimelineText(mCurrentProgressDate);
            updateTimelineAccessibility(mCurrentProgressDate);
            setSeekbarScrubberPosition();
        }

        updateButtons();
    }

    /**
     * HOUR truncates to the hour and DAY to midnight in the default time zone. WEEK goes back
     * three days, then to midnight, so Thursday 15:00 gives Monday 00:00. That week segment runs
     * to Sunday 23:59:59, placing the current date near its middle.
     */
    private Date getTimeLineStartDateForCurrentProgress(Date currentDate) {
        Calendar ret = Calendar.getInstance();
        switch (mSVRScale) {
            case HOUR:
                ret.setTime(currentDate);
                ret.set(Calendar.MINUTE, 0);
                ret.set(Calendar.SECOND, 0);
                ret.set(Calendar.MILLISECOND, 0);
                return ret.getTime();
            case DAY:
                ret.setTime(currentDate);
                ret.set(Calendar.HOUR_OF_DAY, 0);
                ret.set(Calendar.MINUTE, 0);
                ret.set(Calendar.SECOND, 0);
                ret.set(Calendar.MILLISECOND, 0);
                return ret.getTime();
            case WEEK:
                ret.setTime(currentDate);
                ret.add(Calendar.DAY_OF_MONTH, -3);
                ret.set(Calendar.HOUR_OF_DAY, 0);
                ret.set(Calendar.MINUTE, 0);
                ret.set(Calendar.SECOND, 0);
                ret.set(Calendar.MILLISECOND, 0);
                return ret.getTime();
            default:
                return new Date(currentDate.getTime());
        }
    }

    /**
     * Enabled when the segment's last second, start plus the scale's max progress, is still before
     * the last record date. Example: an HOUR segment starting at 10:00 ends at 10:59:59, so a last
     * record at 11:20 enables the button and one at 10:50 does not.
     */
    private boolean isRightButtonEnabled() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(mTimelineStartDate);
        switch (mSVRScale) {
            case HOUR:
                selectedDate.add(Calendar.SECOND, (60 * 60 - 1));
                break;

            case DAY:
                selectedDate.add(Calendar.SECOND, (60 * 60 * 24 - 1));
                break;

            case WEEK:
                selectedDate.add(Calendar.SECOND, 60 * 60 * 24 * 7 - 1);
                break;
            default:
                break;
        }
        long diff = selectedDate.getTimeInMillis() - mLastRecordDate.getTime();
        return diff < 0;
    }

    private boolean isLeftButtonEnabled() {
        // Enabled only when the first record is strictly before the segment start, meaning there
        // is footage in an earlier segment.
        long diff = mFirstRecordDate.getTime() - mTimelineStartDate.getTime();
        return diff < 0;
    }

    public String getRecordingGapErrorMessage() {

        return null;
    }
}
