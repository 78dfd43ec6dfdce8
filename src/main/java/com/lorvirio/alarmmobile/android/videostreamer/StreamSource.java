/*
 * Declares the calls that the screens and managers driving a stream make on it. The endpoint
 * queries, the audio-ability queries and toVideoStreamerStream have the same signatures as those
 * of StreamProperties. Callbacks reach the source through the StreamListener, StreamAdapter,
 * PushToTalkListener and MainThreadHandler it is given, either one at a time through the setters
 * or together through handOffStream.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

import java.util.Date;

/**
 * A playable camera stream: its endpoints and audio abilities, the playback and audio controls,
 * and the listeners and surface it reports to, which can be handed off to another screen.
 */
public interface StreamSource {
    Identifier getIdentifier();

    StreamEndpointEnum getStreamType();

    boolean isNull();

    boolean isBeingHandedOff();

    void setIsBeingHandedOff(boolean isBeingHandedOff);

    boolean isStreamingDuringHandoff();

    StreamProperties createDirectEndpoint();

    StreamProperties createVPNEndpoint();

    boolean canDirectConnectionWork();

    EndPointUrl endPointToUse();

    int getVPNForcedDelay();

    /**
     * Takes in one call the three callbacks that setStreamListener, setStreamAdapter and
     * setPushToTalkListener set separately.
     */
    void handOffStream(StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener);

    void setStreamListener(StreamListener streamListener);

    void setStreamAdapter(StreamAdapter streamAdapter);

    void unbindListeners(StreamAdapter streamAdapter);

    /**
     * Like the one-argument form, but the stream listener to unbind is named as well.
     */
    void unbindListeners(StreamAdapter streamAdapter, StreamListener streamListener);

    void play();

    void record();

    void playBack();

    void stop();

    void resume();

    void pause();

    void setOutputSurface(Surface surface);

    void setMicrophoneEnabled(boolean enabled);

    boolean isStreaming();

    void setMicrophoneVolume(float volume);

    void setStartTime(Date startTime);

    void setSpeakerEnabled(boolean enabled);

    boolean isSpeakerEnabled();

    boolean isMicrophoneEnabled();

    boolean supportsUpstreamAudio();

    boolean supportsDownstreamAudio();

    boolean supportsFullDuplex();

    boolean isDownstreamAudioMutedOnStart();

    void pauseAudioPipelines();

    void resumeAudioPipelines();

    boolean hasFullDuplexStarted();

    void setPushToTalkListener(PushToTalkListener pushToTalkListener);

    void setPlaybackRate(float rate, long startTime);

    /**
     * The handler that the streamer's callbacks are posted to so they run on the main thread.
     */
    void setMainThreadHandler(MainThreadHandler mainThreadHandler);

    VideoStreamerStream toVideoStreamerStream(VideoStreamerStreamDelegate videoStreamerStreamDelegate);
}
