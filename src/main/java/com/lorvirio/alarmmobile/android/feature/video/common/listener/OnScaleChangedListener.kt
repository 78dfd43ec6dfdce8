package com.lorvirio.alarmmobile.android.feature.video.common.listener

/**
 * Hears a video's zoom: onScaleChanged as soon as a gesture sets the scale, and
 * onSynchronizedScaleChanged once any snap-back animation has brought the view to that scale.
 */
interface OnScaleChangedListener {
    fun onScaleChanged(scaleFactor: Float)

    fun onSynchronizedScaleChanged(scaleFactor: Float)
}
