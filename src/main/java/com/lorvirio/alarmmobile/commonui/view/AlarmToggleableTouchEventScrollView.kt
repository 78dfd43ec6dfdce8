/*
 * A nested scroll view whose scrolling can be switched off. While the flag is false, both touch
 * hooks return false without calling super, so the view neither intercepts nor consumes touches.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** A [NestedScrollView] which scrolling can be enabled or disabled. **/
class
AlarmToggleableTouchEventScrollView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {

    // Starts true, so the view scrolls normally until setScrollingEnabled(false) is called.
    private var scrollingEnabled = true

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean =
        scrollingEnabled && super.onInterceptTouchEvent(motionEvent)

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean =
        scrollingEnabled && super.onTouchEvent(motionEvent)

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
