/*
 * Wraps a StreamSource and forwards every playback, audio and listener call to it, keeping its own
 * copies of the stream and push-to-talk listeners for the getters. A null source is replaced by a
 * NullStreamSource, so the forwarded calls always have a target. persist hands the current source
 * to a new player and leaves this one with a NullStreamSource and no listeners. After that, later
 * calls on this player reach only the null source.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model;

import android.content.Context;
import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;

/**
 * Plays one stream source and can hand it on to another screen without stopping it: persist marks
 * the source as being handed off and returns a copy that holds it, while this player goes back to no
 * stream. The next screen inits its player with the copy's source and, finding it still streaming
 * during the handoff, rebinds its listeners and surface instead of playing it again.
 */
public class PersistentStreamPlayer {
    /**
     * Protected so that subclasses, including those overriding copyPersistentPlayer, can reach the
     * source; init and persist replace it.
     */
    protected StreamSource mStreamSource;
    /**
     * Held only to answer getStreamListener; the source receives the same listener through the
     * setter.
     */
    private StreamListener mStreamListener;
    private PushToTalkListener mPushToTalkListener;

    public PersistentStreamPlayer() {
        this(new NullStreamSource());
    }

    public PersistentStreamPlayer(StreamSource streamSource) {
        init(streamSource);
    }

    public void init(StreamSource streamSource) {
        // Calling init again swaps the source without moving the stored listeners onto it.
        mStreamSource = streamSource == null ? new NullStreamSource() : streamSource;
    }

    public StreamSource getStreamSource() {
        return mStreamSource;
    }

    public Identifier getIdentifier() {
        return mStreamSource.getIdentifier();
    }

    public StreamEndpointEnum getStreamType() {
        return mStreamSource.getStreamType();
    }

    public boolean isNull() {
        return mStreamSource.isNull();
    }

    public boolean isStreaming() {
        return mStreamSource.isStreaming();
    }

    public boolean isStreamingDuringHandoff() {
        return mStreamSource.isStreamingDuringHandoff();
    }

    public void setIsBeingHandedOff(boolean isBeingHandedOff) {
        mStreamSource.setIsBeingHandedOff(isBeingHandedOff);
    }

    public boolean hasFullDuplexStarted() {
        return mStreamSource.hasFullDuplexStarted();
    }

    public StreamListener getStreamListener() {
        return mStreamListener;
    }

    public void setStreamListener(StreamListener streamListener) {
        // The field and the source are set together, but persist can later give the source a
        // different listener without touching this field.
        mStreamListener = streamListener;
        mStreamSource.setStreamListener(streamListener);
    }

    public PushToTalkListener getPushToTalkListener() {
        return mPushToTalkListener;
    }

    public void setPushToTalkListener(PushToTalkListener pushToTalkListener) {
        mPushToTalkListener = pushToTalkListener;
        mStreamSource.setPushToTalkListener(pushToTalkListener);
    }

    public void setMainThreadHandler(MainThreadHandler mainThreadHandler) {
        mStreamSource.setMainThreadHandler(mainThreadHandler);
    }

    public void unbindListeners(StreamAdapter streamAdapter) {
        mStreamSource.unbindListeners(streamAdapter);
    }

    public void setOutputSurface(Surface surface) {
        mStreamSource.setOutputSurface(surface);
    }

    public void play() {
        mStreamSource.play();
    }

    public void record() {
        mStreamSource.record();
    }

    public void playBack() {
        mStreamSource.playBack();
    }

    public void stop() {
        mStreamSource.stop();
    }

    public void pause() {
        mStreamSource.pause();
    }

    public void resume() {
        mStreamSource.resume();
    }

    public void setMicrophoneEnabled(boolean enabled) {
        mStreamSource.setMicrophoneEnabled(enabled);
    }

    public boolean isMicrophoneEnabled() {
        return mStreamSource.isMicrophoneEnabled();
    }

    public void setSpeakerEnabled(boolean enabled) {
        mStreamSource.setSpeakerEnabled(enabled);
    }

    public boolean isSpeakerEnabled() {
        return mStreamSource.isSpeakerEnabled();
    }

    public boolean supportsUpstreamAudio() {
        return mStreamSource.supportsUpstreamAudio();
    }

    public boolean supportsDownstreamAudio() {
        return mStreamSource.supportsDownstreamAudio();
    }

    public PersistentStreamPlayer persist(Context context) {
        return persist(context, null);
    }

    /**
     * Hands the stream on. Until the next screen takes it, stopStreamCallback (when given) listens to
     * the stream, so a stream that stops in between is still reported.
     */
    public PersistentStreamPlayer persist(Context context, StreamListener stopStreamCallback) {
        // Flagged before the copy is made, so the copy's source, which is the same object, already
        // reports the handoff.
        mStreamSource.setIsBeingHandedOff(true);
        if (stopStreamCallback != null) {
            // Without a callback the source keeps the listener it had.
            mStreamSource.setStreamListener(stopStreamCallback);
        }
        // The copy wraps the same source but gets none of this player's listener fields.
        PersistentStreamPlayer persisted = copyPersistentPlayer();
        // From here on this player no longer touches the handed-off stream; stopping or pausing it
        // reaches only the null source.
        mStreamSource = new NullStreamSource();
        mStreamListener = null;
        mPushToTalkListener = null;
        return persisted;
    }

    /**
     * Subclasses can override this to return their own player type; the default wraps the same
     * source object rather than a copy of it.
     */
    protected PersistentStreamPlayer copyPersistentPlayer() {
        return new PersistentStreamPlayer(mStreamSource);
    }
}
