package com.lorvirio.alarmmobile.android.view;

import android.view.View;

/**
 * Observes scrolling changes for a view.
 *
 */
public interface ScrollStateListener {
    /**
     * Reports each scroll offset change with the current and previous positions.
     */
    public void onScrollChanged(View view, int x, int y, int oldX, int oldY);

    public void onScrollStopped();
}
