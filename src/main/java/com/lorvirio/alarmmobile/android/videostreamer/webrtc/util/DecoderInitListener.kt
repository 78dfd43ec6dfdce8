/*
 * Callbacks that report, per stream id, when decoder initialization starts, finishes or is
 * cancelled.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.util

interface DecoderInitListener {

    fun onDecoderInitStart(streamId: String)

    fun onDecoderInitFinished(streamId: String)

    fun onDecoderInitCancelled(streamId: String)
}
