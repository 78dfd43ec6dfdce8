/*
 * Passes every touch it receives to AlarmPlayerView.onTouchEvent and returns false, so the touch
 * is not reported as handled.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {

    final AlarmPlayerView playerView;

    TouchForwarder(AlarmPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        playerView.onTouchEvent(event);
        return false;
    }
}
