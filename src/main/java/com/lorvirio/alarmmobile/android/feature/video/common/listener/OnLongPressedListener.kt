package com.lorvirio.alarmmobile.android.feature.video.common.listener

import android.view.MotionEvent
import android.view.View

/** Hears a long press on a video. */
fun interface OnLongPressedListener {
    fun onLongPressed(view: View, event: MotionEvent)
}
