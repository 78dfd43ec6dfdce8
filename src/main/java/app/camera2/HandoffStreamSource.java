/*
 * Wraps a replaceable inner stream source and forwards nearly every playback, audio and listener
 * call to it, so a live stream can pass to a new owner without being torn down. persistStream
 * copies the wrapper around the same inner source, flags that source as handed off, rebinds its
 * listeners, then leaves this wrapper holding a NullStreamSource. The endpoint methods return
 * fixed values instead of forwarding. stop checks the handoff flag first, so a handed-off stream
 * is released without being stopped.
 */
package app.camera2;

import android.content.Context;
import android.view.Surface;

import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler;
import com.lorvirio.alarmmobile.android.videostreamer.NullStreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

import java.util.Date;

public class HandoffStreamSource implements StreamSource {

    /**
     * The live source behind every forwarded call; the no-argument constructor starts it as a
     * NullStreamSource, and nullifySource swaps it back to one.
     */
    protected StreamSource streamSource;

    public HandoffStreamSource() {
        this.setStreamSource(new NullStreamSource());
    }

    public HandoffStreamSource(StreamSource streamSource) {
        this.setStreamSource(streamSource);
    }

    /**
     * The copy shares the same inner source object rather than duplicating the stream. Being
     * protected, it can be overridden, and persistStream returns whatever it gives.
     */
    protected HandoffStreamSource copy() {
        return new HandoffStreamSource(streamSource);
    }

    public StreamSource getStreamSource() {
        return streamSource;
    }

    public void setStreamSource(StreamSource streamSource) {
        this.streamSource = streamSource;
    }

    /**
     * Endpoint work is not forwarded: this reports that a direct connection cannot work, and the
     * endpoint, delay and video stream methods return null or zero whatever the inner source
     * supports.
     */
    @Override
    public boolean canDirectConnectionWork() {
        return false;
    }

    @Override
    public StreamProperties createDirectEndpoint() {
        return null;
    }

    @Override
    public StreamProperties createVPNEndpoint() {
        return null;
    }

    /**
     * Same handoff as persistStream, passing null as the new listener to the inner source's
     * unbindListeners.
     */
    public HandoffStreamSource persist(Context context) {
        return persistStream(context, null);
    }

    @Override
    public EndPointUrl endPointToUse() {
        return null;
    }

    public HandoffStreamSource persistStream(Context context, StreamListener listener) {
        // Copy first, because nullifySource below replaces this wrapper's source and the copy must
        // still hold the live one.
        HandoffStreamSource handoffStreamSource = copy();
        // Set on the shared inner source, so the copy reports it too. Until someone calls
        // setIsBeingHandedOff(false), stop on the copy releases the source without stopping it.
        streamSource.setIsBeingHandedOff(true);
        // The inner source is rebound to a placeholder adapter built from the context plus the
        // given listener, before this wrapper lets go of it.
        unbindListeners(new DummyStreamAdapter(context), listener);
        nullifySource();
        // Logs the copy's identifier, which still comes from the live source.
        Logger2.logDebugPii("Persisting stream " + handoffStreamSource.getIdentifier());
        return handoffStreamSource;
    }

    private void nullifySource() {
        // Returns early when the source already reports null, so repeated stops neither log again
        // nor create another NullStreamSource.
        if (streamSource.isNull()) {
            return;
        }
        Logger2.logDebugPii("Nullifying stream source: " + getIdentifier());
        streamSource = new NullStreamSource();
    }

    @Override
    public Identifier getIdentifier() {
        return streamSource.getIdentifier();
    }

    @Override
    public StreamEndpointEnum getStreamType() {
        return streamSource.getStreamType();
    }

    @Override
    public int getVPNForcedDelay() {
        return 0;
    }

    @Override
    public void handOffStream(StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener) {
        streamSource.handOffStream(streamListener, streamAdapter, pushToTalkListener);
    }

    @Override
    public boolean hasFullDuplexStarted() {
        return streamSource.hasFullDuplexStarted();
    }

    @Override
    public boolean isBeingHandedOff() {
        return streamSource.isBeingHandedOff();
    }

    @Override
    public boolean isDownstreamAudioMutedOnStart() {
        return streamSource.isDownstreamAudioMutedOnStart();
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return streamSource.isMicrophoneEnabled();
    }

    @Override
    public boolean isNull() {
        return streamSource.isNull();
    }

    @Override
    public boolean isSpeakerEnabled() {
        return streamSource.isSpeakerEnabled();
    }

    @Override
    public boolean isStreaming() {
        return streamSource.isStreaming();
    }

    @Override
    public boolean isStreamingDuringHandoff() {
        // When the inner source is itself a wrapper, the answer is false without asking it, so
        // nested wrappers are not followed.
        if (streamSource instanceof HandoffStreamSource) return false;
        return streamSource.isStreamingDuringHandoff();
    }

    @Override
    public void pause() {
        streamSource.pause();
    }

    @Override
    public void pauseAudioPipelines() {
        streamSource.pauseAudioPipelines();
    }

    @Override
    public void play() {
        streamSource.play();
    }

    @Override
    public void playBack() {
        streamSource.playBack();
    }

    @Override
    public void record() {
        streamSource.record();
    }

    @Override
    public void resume() {
        streamSource.resume();
    }

    @Override
    public void resumeAudioPipelines() {
        streamSource.resumeAudioPipelines();
    }

    @Override
    public void setIsBeingHandedOff(boolean isBeingHandOff) {
        streamSource.setIsBeingHandedOff(isBeingHandOff);
    }

    @Override
    public void setMainThreadHandler(MainThreadHandler mainThreadHandler) {
        streamSource.setMainThreadHandler(mainThreadHandler);
    }

    @Override
    public void setMicrophoneEnabled(boolean microphoneEnabled) {
        streamSource.setMicrophoneEnabled(microphoneEnabled);
    }

    @Override
    public void setMicrophoneVolume(float microphoneVolume) {
        streamSource.setMicrophoneVolume(microphoneVolume);
    }

    @Override
    public void setOutputSurface(Surface outputSurface) {
        streamSource.setOutputSurface(outputSurface);
    }

    @Override
    public void setPlaybackRate(float rate, long startPlaybackAt) {
        streamSource.setPlaybackRate(rate, startPlaybackAt);
    }

    @Override
    public void setPushToTalkListener(PushToTalkListener pushToTalkListener) {
        streamSource.setPushToTalkListener(pushToTalkListener);
    }

    @Override
    public void setSpeakerEnabled(boolean speakerEnabled) {
        streamSource.setSpeakerEnabled(speakerEnabled);
    }

    @Override
    public void setStartTime(Date startTime) {
        streamSource.setStartTime(startTime);
    }

    @Override
    public void setStreamAdapter(StreamAdapter streamAdapter) {
        streamSource.setStreamAdapter(streamAdapter);
    }

    @Override
    public void setStreamListener(StreamListener streamListener) {
        streamSource.setStreamListener(streamListener);
    }

    @Override
    public void stop() {
        // A handed-off stream belongs to the copy made by persistStream, so only this reference is
        // dropped and the inner source keeps running.
        if (isBeingHandedOff()) {
            nullifySource();
            return;
        }
        streamSource.stop();
        // After either path, every forwarded call reaches a NullStreamSource.
        nullifySource();
    }

    @Override
    public boolean supportsDownstreamAudio() {
        return streamSource.supportsDownstreamAudio();
    }

    @Override
    public boolean supportsFullDuplex() {
        return streamSource.supportsFullDuplex();
    }

    @Override
    public boolean supportsUpstreamAudio() {
        return streamSource.supportsUpstreamAudio();
    }

    @Override
    public VideoStreamerStream toVideoStreamerStream(VideoStreamerStreamDelegate object) {
        return null;
    }

    @Override
    public void unbindListeners(StreamAdapter streamAdapter) {
        // Forwards with a null listener, the same as the two-argument form given no listener.
        unbindListeners(streamAdapter, null);
    }

    @Override
    public void unbindListeners(StreamAdapter newStreamAdapter, StreamListener newStreamListener) {
        streamSource.unbindListeners(newStreamAdapter, newStreamListener);
    }

}
