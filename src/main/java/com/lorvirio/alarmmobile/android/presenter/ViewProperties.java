package com.lorvirio.alarmmobile.android.presenter;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What a presenter may ask of its view's screen, read when the view attaches.
 */
public class ViewProperties {

    private final boolean mDarkMode;

    public ViewProperties(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        mDarkMode = nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isDarkMode() {
        return mDarkMode;
    }
}
