/*
 * Supplies a StreamListener whose every callback does nothing, so code can hold a listener without
 * null checks; since the class is open, a subclass overrides only the events it cares about.
 */
package com.lorvirio.alarmmobile.android.videostreamer

open class DummyStreamListener : StreamListener {
    override fun onStreamStart(stream: StreamSource) {}
    override fun onStreamProgress(stream: StreamSource, timestamp: Long) {}
    override fun onStreamEnd(stream: StreamSource) {}
    override fun onException(stream: StreamSource, exception: Exception?) {}
    override fun onStreamFailedToConnect(stream: StreamSource) {}
    /**
     * This callback, onStreamSpsChanged and onStreamConnectionTypeChanged are the ones that accept
     * a null stream, and all of them ignore it.
     */
    override fun onStreamStartLoad(stream: StreamSource?) {}
    override fun onStreamError(stream: StreamSource, error: GStreamerError) {}
    override fun onStreamStop(stream: StreamSource) {}
    override fun onUpstreamAudioBackchannelReady() {}
    override fun onStreamAspectRatioChanged(stream: StreamSource, aspectRatio: Float) {}
    override fun onStreamStabilityChanged(stream: StreamSource, isStable: Boolean) {}
    override fun onStreamSpsChanged(stream: StreamSource?, sps: ByteArray) {}
    override fun onStreamConnectionTypeChanged(stream: StreamSource?, connectionType: StreamEndpointEnum?) {}
    override fun onDidReceiveInvalidNalu(rawNaluType: Int) {}
    override fun onDidReceiveUpstreamAudioStreamError(upstreamAudioErrorType: Int) {}
}
