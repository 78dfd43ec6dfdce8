/*
 * Callbacks for aspect-ratio and surface changes, and for failures split by whether frames were
 * rendered.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

interface MediaCodecListener {
    fun onAspectRatioChanged(aspectRatio: Float)
    fun onExceptionWithFramesRendered()
    fun onExceptionWithNoRenderedFrames()
    fun onSurfaceChanged()
}
