/*
 * Callback contract through which a stream reports its lifecycle, errors, progress, parameter
 * changes and audio back-channel state, mostly with the StreamSource that raised the event.
 * StreamProxy implements it to receive events from its two child streams and forwards most of them
 * to its own listener.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

public interface StreamListener {

	void onDidReceiveInvalidNalu(int naluType);

	void onDidReceiveUpstreamAudioStreamError(int errorCode);

	void onException(StreamSource stream, Exception e);

	void onStreamAspectRatioChanged(StreamSource stream, final float ratio);

	void onStreamConnectionTypeChanged(StreamSource stream, final StreamEndpointEnum which);

	void onStreamEnd(StreamSource stream);

	void onStreamError(StreamSource stream, GStreamerError error);

	void onStreamFailedToConnect(StreamSource stream);

	void onStreamProgress(StreamSource stream, long time);

	void onStreamSpsChanged(StreamSource stream, byte[] sps);

	void onStreamStabilityChanged(StreamSource stream, boolean isStable);

	void onStreamStart(StreamSource stream);

	void onStreamStartLoad(StreamSource stream);

	void onStreamStop(StreamSource stream);

	void onUpstreamAudioBackchannelReady();
}
