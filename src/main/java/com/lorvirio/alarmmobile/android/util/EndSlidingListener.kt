package com.lorvirio.alarmmobile.android.util

/**
 * Told when a view has slid out of sight.
 */
fun interface EndSlidingListener {
    fun onAnimationEnd()
}
