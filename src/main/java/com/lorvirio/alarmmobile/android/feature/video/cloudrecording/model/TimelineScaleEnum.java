/*
 * Defines the timeline scales for cloud recording playback; each constant pairs a clip length, a
 * jump step, a label and back and forward icons, with both lengths in milliseconds. Declaration
 * order is the order in which CCRCalendarLayout builds its scale tabs. The static helpers move a
 * date by one jump step of a scale, backward or forward, through AlarmDateUtils.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model;

import android.text.format.DateUtils;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;

import java.util.Date;

public enum TimelineScaleEnum {
    _60_SECONDS(60 * DateUtils.SECOND_IN_MILLIS, 5 * DateUtils.SECOND_IN_MILLIS, R.string.continuous_recording_timeline_scale_60_sec, R.drawable.icn_step_back_5_sec, R.drawable.icn_step_forward_5_sec),
    /**
     * Example: this scale holds a 300000 ms clip and a 15000 ms jump, so one backward jump passes
     * -15000 to AlarmDateUtils; the icons match the jump step.
     */
    _5_MINUTES(5 * DateUtils.MINUTE_IN_MILLIS, 15 * DateUtils.SECOND_IN_MILLIS, R.string.continuous_recording_timeline_scale_5_min, R.drawable.icn_step_back_15_sec, R.drawable.icn_step_forward_15_sec),
    _15_MINUTES(15 * DateUtils.MINUTE_IN_MILLIS, 30 * DateUtils.SECOND_IN_MILLIS, R.string.continuous_recording_timeline_scale_15_min, R.drawable.icn_step_back_30_sec, R.drawable.icn_step_forward_30_sec),
    _1_HOUR(DateUtils.HOUR_IN_MILLIS, 30 * DateUtils.SECOND_IN_MILLIS, R.string.continuous_recording_timeline_scale_1_hr, R.drawable.icn_step_back_30_sec, R.drawable.icn_step_forward_30_sec),
    _24_HOURS(DateUtils.DAY_IN_MILLIS, DateUtils.HOUR_IN_MILLIS, R.string.continuous_recording_timeline_scale_24_hr, R.drawable.icn_step_back_1_hr, R.drawable.icn_step_forward_1_hr)
    ;

    private final long mClipLengthInMilliSec;
    private final long mJumpLengthInMilliSec;
    private final int mDisplayStringRes;
    private final int mBackwardIconRes;
    private final int mForwardIconRes;

    TimelineScaleEnum(long clipLengthInMilliSec, long jumpLengthInMilliSec,
                      int displayStringRes, int backwardIconRes, int forwardIconRes) {
        mClipLengthInMilliSec = clipLengthInMilliSec;
        mJumpLengthInMilliSec = jumpLengthInMilliSec;
        mDisplayStringRes = displayStringRes;
        mBackwardIconRes = backwardIconRes;
        mForwardIconRes = forwardIconRes;
    }

    public long getClipLengthInMilliSec() {
        return mClipLengthInMilliSec;
    }

    public long getJumpLengthInMilliSec() {
        return mJumpLengthInMilliSec;
    }

    public int getDisplayStringRes() {
        return mDisplayStringRes;
    }

    public int getBackwardIconRes() {
        return mBackwardIconRes;
    }

    public int getForwardIconRes() {
        return mForwardIconRes;
    }

    /**
     * Returns the one-hour scale as the limit for a video stream.
     */
    public static TimelineScaleEnum getVideoStreamTimeLimit() {
        return _1_HOUR;
    }

    /**
     * The largest scale, one day; it is also the last constant declared.
     */
    public static TimelineScaleEnum getMaxScaleEnum() {
        return _24_HOURS;
    }

    /**
     * Passes the negated jump length, so with _60_SECONDS the date moves back by 5000 ms; the
     * scale argument must not be null.
     */
    public static Date getBackwardJumpDate(TimelineScaleEnum timelineScaleEnum, Date currentProgressDate) {
        return AlarmDateUtils.getPastOrFutureDate(currentProgressDate,
                -timelineScaleEnum.getJumpLengthInMilliSec());
    }

    /**
     * Same step as the backward jump with the sign kept, for example +3600000 ms for _24_HOURS.
     */
    public static Date getForwardJumpDate(TimelineScaleEnum timelineScaleEnum, Date currentProgressDate) {
        return AlarmDateUtils.getPastOrFutureDate(currentProgressDate,
                 timelineScaleEnum.getJumpLengthInMilliSec());
    }
}
