package com.lorvirio.alarmmobile.android.view.gauge

/**
 * A view which animates the drawing/setting of a value.
 */
interface ValueAnimatable {
    /**
     * Sets the displayed value to zero and then animates it to [currentValue] after a delay.
     */
    fun animateValue(currentValue: Float)
}
