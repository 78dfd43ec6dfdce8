package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import java.util.Date;

/**
 * Told when the user picks a date on the SVR timeline or calendar.
 */
public interface OnSVRDateSelectedListener {
    void onDateSelected(Date date);
}
