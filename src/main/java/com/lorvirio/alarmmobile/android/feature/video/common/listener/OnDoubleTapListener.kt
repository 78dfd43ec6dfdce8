package com.lorvirio.alarmmobile.android.feature.video.common.listener

/**
 * Hears taps on a video that is not zoomed: onDoubleTap for a double tap, onSingleTap once a tap is
 * known not to be the first half of one.
 */
interface OnDoubleTapListener {
    fun onDoubleTap()

    fun onSingleTap()
}
