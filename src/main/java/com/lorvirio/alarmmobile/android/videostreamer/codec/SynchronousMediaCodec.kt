/*
 * Operations on the decoder that the factory returns: start it, queue input buffers with a config
 * flag and a timestamp, change the surface or rendering, flush it, and stop and release it.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

import android.view.Surface
import java.nio.ByteBuffer

internal interface SynchronousMediaCodec {
    fun flush()
    val codecName: String
    fun queueBuffer(videoByteBuffer: ByteBuffer, isConfigData: Boolean, timestampInSeconds: Long)
    fun setOutputSurface(surface: Surface)
    fun setRenderStatus(shouldRender: Boolean)
    fun startMediaCodec()
    fun stopAndReleaseMediaCodec()
}
