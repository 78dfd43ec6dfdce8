/*
 * Multiplies the touch slop of the RecyclerView held as the ViewPager2's first child by factor,
 * reading and writing its private mTouchSlop field through reflection. A larger factor makes a
 * drag travel further before paging starts.
 */
package com.lorvirio.alarmmobile.android.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.updateRecyclerViewTouchSlop(factor: Int) {
    // Scale the touch threshold of the inner RecyclerView
    val recyclerView = getChildAt(0)
    if (recyclerView is RecyclerView) {
        val touchSlopBlahField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopBlahField.isAccessible = true
        val touchSlop = touchSlopBlahField.get(recyclerView) as? Int
        touchSlop?.let {
            touchSlopBlahField.set(recyclerView, it * factor)
        }
    }
}
