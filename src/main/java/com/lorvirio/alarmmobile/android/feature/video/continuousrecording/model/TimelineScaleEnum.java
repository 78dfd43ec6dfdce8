/*
 * Defines the timeline zoom levels for continuous-recording playback. Each level pairs the time
 * span the timeline shows with the step used by the back and forward jump buttons, plus a
 * localized label resource, a fixed label and the two step icons. The static helpers name the
 * scale used as the video stream time limit and the largest scale. They also move a date one jump
 * earlier or later through BaseDateUtils.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;

import java.util.Date;

public enum TimelineScaleEnum {
    /**
     * Both lengths are in milliseconds, and the L suffix keeps the arithmetic in long; for
     * example, _5_MINUTES shows 5 * 60 * 1000 = 300000 ms and jumps 15000 ms.
     */
    _60_SECONDS(60 * 1000L, 5 * 1000L,   R.string.continuous_recording_timeline_scale_60_sec, "60 S", R.drawable.icn_step_back_5_sec, R.drawable.icn_step_forward_5_sec),
    _5_MINUTES( 5 * 60 * 1000L, 15 * 1000L,  R.string.continuous_recording_timeline_scale_5_min,  "5 MIN", R.drawable.icn_step_back_15_sec, R.drawable.icn_step_forward_15_sec),
    _15_MINUTES(15 * 60 * 1000L, 30 * 1000L, R.string.continuous_recording_timeline_scale_15_min, "15 MIN", R.drawable.icn_step_back_30_sec, R.drawable.icn_step_forward_30_sec),
    _1_HOUR(60 * 60 * 1000L, 30 * 1000L, R.string.continuous_recording_timeline_scale_1_hr,  "1 HR", R.drawable.icn_step_back_30_sec, R.drawable.icn_step_forward_30_sec),
    _24_HOURS(24 * 60 * 60 * 1000L, 60 * 60 * 1000L, R.string.continuous_recording_timeline_scale_24_hr, "24 HR", R.drawable.icn_step_back_1_hr, R.drawable.icn_step_forward_1_hr);

    private final long mClipLengthInMilliSec;
    private final long mJumpLengthInMilliSec;

    private final int mDisplayStringRes;
    private final String mNonLocalizedString;

    private final int mBackwardIconRes;
    private final int mForwardIconRes;

    TimelineScaleEnum(long clipLength, long jumpLength, int displayStringRes, String nonLocalizedString, int backwardIconRes, int forwardIconRes) {
        mClipLengthInMilliSec = clipLength;
        mJumpLengthInMilliSec = jumpLength;
        mDisplayStringRes = displayStringRes;
        mNonLocalizedString = nonLocalizedString;
        mBackwardIconRes = backwardIconRes;
        mForwardIconRes = forwardIconRes;
    }

    public long getClipLengthInMilliSec() {
        return mClipLengthInMilliSec;
    }

    /**
     * Integer division by two: _60_SECONDS gives 30000 ms and _24_HOURS gives 43200000 ms.
     */
    public long getHalfClipLengthInMilliSec() {
        return mClipLengthInMilliSec / 2;
    }

    public long getJumpLengthInMilliSec() {
        return mJumpLengthInMilliSec;
    }

    public int getDisplayStringRes() { return mDisplayStringRes; }
    public String getNonLocalizedString() {
        return mNonLocalizedString;
    }

    public int getBackwardIconRes() { return mBackwardIconRes; }
    public int getForwardIconRes() { return mForwardIconRes; }

    /**
     * The stream limit scale is _1_HOUR, a span of 3600000 ms.
     */
    public static TimelineScaleEnum getVideoStreamTimeLimit() { return _1_HOUR; }
    public static TimelineScaleEnum getMaxScaleEnum() {
        return _24_HOURS;
    }

    /**
     * Negating the jump length moves the date into the past; with _1_HOUR the result is 30000 ms
     * earlier than the given date.
     */
    public static Date getBackwardJumpDate(TimelineScaleEnum timelineScaleEnum, Date date) {
        return BaseDateUtils.getPastOrFutureDate(date, -timelineScaleEnum.getJumpLengthInMilliSec());
    }

    /**
     * Same offset as the backward helper without the sign change; with _24_HOURS the date moves
     * 3600000 ms later.
     */
    public static Date getForwardJumpDate(TimelineScaleEnum timelineScaleEnum, Date date) {
        return BaseDateUtils.getPastOrFutureDate(date, timelineScaleEnum.getJumpLengthInMilliSec());
    }
}
