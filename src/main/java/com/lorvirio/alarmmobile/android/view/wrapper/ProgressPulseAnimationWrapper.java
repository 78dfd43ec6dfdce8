package com.lorvirio.alarmmobile.android.view.wrapper;

import android.view.View;

import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;

/**
 * Holds the pulse a device view shows while a command is polled: startPolling pulses the given
 * glyph and status text (once, until cleared), clearPolling stops it.
 */
public class ProgressPulseAnimationWrapper {
    private ProgressPulseAnimation mAnimation;

    public void startPolling(View glyph, View status) {
        if (mAnimation == null) {
            mAnimation = new ProgressPulseAnimation(glyph, status);
            mAnimation.start();
        }
    }

    public void clearPolling(boolean shouldStopAfterCurrent) {
        if (mAnimation != null) {
            mAnimation.stop(shouldStopAfterCurrent);
            mAnimation = null;
        }
    }
}
