/*
 * Smooth scroller for the groups list that takes a fixed 0.6 ms per pixel, whatever the screen
 * density, and lines the target item up with the top.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 0.6f
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
