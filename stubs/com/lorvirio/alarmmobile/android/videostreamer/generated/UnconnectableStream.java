// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). Without the native engine no stream can connect:
// starting one reports to its delegate that it failed to connect, stopping it that it stopped.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

import java.util.Date;

final class UnconnectableStream extends VideoStreamerStream {
    private final VideoStreamerStreamDelegate delegate;

    UnconnectableStream(VideoStreamerStreamDelegate delegate) {
        this.delegate = delegate;
    }

    @Override public void start() { if (delegate != null) delegate.streamDidFailToConnect(this); }
    @Override public void stop() { if (delegate != null) delegate.streamDidStop(this); }
    @Override public void pause() {}
    @Override public void resume() {}
    @Override public void pauseAudioPipelines() {}
    @Override public void resumeAudioPipelines() {}
    @Override public void setMicrophoneEnabled(boolean enabled) {}
    @Override public void setMicrophoneVolume(float volume) {}
    @Override public void setSpeakerEnabled(boolean enabled) {}
    @Override public void setStartTime(Date startTime) {}
    @Override public void setPlaybackRate(float rate, long position) {}
    @Override public void setOnlyAudioIn() {}
    @Override public void setOnlyAudioOut() {}
}
