/*
 * RecyclerView that can be told to stop intercepting touches, and that forwards scroll changes and
 * an explicit stop signal to an optional listener.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.view.ScrollStateListener

class DashboardRecyclerView : RecyclerView {
    /**
     * When this is false, onInterceptTouchEvent returns false without asking the superclass, so
     * touches go to the child views instead of starting a scroll.
     */
    var shouldIntercept = true
    var onScrollViewListener: ScrollStateListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Nothing in this class calls this, so the listener hears about a stop only when a caller
     * invokes it.
     */
    fun notifyScrollStopped() {
        onScrollViewListener?.onScrollStopped()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return shouldIntercept && super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // The superclass runs first, so the listener sees the view after the scroll change has
        // been applied.
        onScrollViewListener?.onScrollChanged(this, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
