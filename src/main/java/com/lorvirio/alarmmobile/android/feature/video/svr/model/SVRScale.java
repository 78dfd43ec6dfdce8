package com.lorvirio.alarmmobile.android.feature.video.svr.model;

import com.lorvirio.alarmmobile.android.R;

/**
 * The span the SVR timeline shows: one hour, one day or seven days, with the label of its tab.
 */
public enum SVRScale {
    HOUR(R.string.svr_timeline_scale_hour),
    DAY(R.string.svr_timeline_scale_day),
    WEEK(R.string.svr_timeline_scale_week);

    private final int mDisplayResource;

    SVRScale(int displayResource) {
        mDisplayResource = displayResource;
    }

    public int getDisplayResource() {
        return mDisplayResource;
    }
}
