package com.lorvirio.alarmmobile.android.util

/**
 * Three floats set together, such as the enhanced-mode point and zoom of a live camera (x, y,
 * scale); all are 0 until [setValues] runs.
 */
class FloatTriplet {
    var first: Float = 0f
        private set
    var second: Float = 0f
        private set
    var third: Float = 0f
        private set

    fun setValues(first: Float, second: Float, third: Float) {
        this.first = first
        this.second = second
        this.third = third
    }
}
