package com.lorvirio.alarmmobile.android.feature.video.common.listener

/** Hears a double tap on the left third of a video (rewind) or on its right third (fast forward). */
interface OnDoubleTapPositionalListener {
    fun onDoubleTapToRewind()

    fun onSingleTapToFastForward()
}
