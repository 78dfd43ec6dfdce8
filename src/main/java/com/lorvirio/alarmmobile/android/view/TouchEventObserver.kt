package com.lorvirio.alarmmobile.android.view

import android.view.MotionEvent
import android.view.View

/** Told of every touch on the screen, and whether it fell on [view]. */
interface TouchEventObserver {
    val view: View

    fun onTouchEvent(event: MotionEvent, touchedView: Boolean)
}
