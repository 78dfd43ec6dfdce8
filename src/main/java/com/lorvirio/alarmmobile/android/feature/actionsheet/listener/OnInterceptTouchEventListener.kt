package com.lorvirio.alarmmobile.android.feature.actionsheet.listener

import android.view.MotionEvent

/**
 * Told of each touch event that ActionSheetView sees before its children; it cannot make the view
 * intercept.
 */
fun interface OnInterceptTouchEventListener {
    fun onInterceptTouchEvent(ev: MotionEvent)
}
