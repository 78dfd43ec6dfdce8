package net.lorralin

import app.streams.g

/**
 * Callbacks for one stream's frames, keyed by streamId.
 */
interface FrameListener {
    fun onData(streamId: Int, source: g, byteCount: Int, last: Boolean): Boolean
    fun onReset(streamId: Int, errorCode: AccessControlDashboardCard)
    fun onHeaders(streamId: Int, responseHeaders: List<GridLayout>, last: Boolean): Boolean
    fun onRequest(streamId: Int, requestHeaders: List<GridLayout>): Boolean

    companion object {
        // Skips incoming data and accepts every frame.
        @JvmField
        val defaultListener: FrameListener = object : FrameListener {
            override fun onData(streamId: Int, source: g, byteCount: Int, last: Boolean): Boolean {
                // Consumes exactly byteCount bytes even though nothing reads them.
                source.skip(byteCount.toLong())
                return true
            }

            // Resets are ignored; no per-stream state is kept here.
            override fun onReset(streamId: Int, errorCode: AccessControlDashboardCard) {
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<GridLayout>, last: Boolean): Boolean {
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<GridLayout>): Boolean {
                return true
            }
        }
    }
}
