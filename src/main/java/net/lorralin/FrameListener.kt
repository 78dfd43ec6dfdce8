/*
 * Receives incoming stream frames through four callbacks: data, reset, response headers and
 * request headers, each tagged with its stream id. Three of the callbacks return a Boolean. The
 * companion's defaultListener implements all four with no state.
 */
package net.lorralin

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface FrameListener {
    /**
     * byteCount is the number of bytes of this frame to take from source. The default listener
     * consumes exactly that many.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean
    fun onReset(streamId: Int, errorCode: ErrorCode)
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    companion object {
        // Skips incoming data and accepts every frame.
        @JvmField
        val defaultListener: FrameListener = object : FrameListener {
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Skipping exactly byteCount bytes leaves the source at the end of this frame's
                // data.
                source.skip(byteCount.toLong())
                return true
            }

            // Resets are ignored, and no per-stream state is kept.
            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }
        }
    }
}
