// Stand-in for the video streamer's native stream binding (generated Java over the NDK engine,
// which no registry serves and which isn't rebuilt). It declares the calls the app makes on a
// running stream; only the native factories create one.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

import java.util.Date;

public abstract class VideoStreamerStream {
    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void pauseAudioPipelines();

    public abstract void resumeAudioPipelines();

    public abstract void setMicrophoneEnabled(boolean enabled);

    public abstract void setMicrophoneVolume(float volume);

    public abstract void setSpeakerEnabled(boolean enabled);

    public abstract void setStartTime(Date startTime);

    public abstract void setPlaybackRate(float rate, long position);

    public abstract void setOnlyAudioIn();

    public abstract void setOnlyAudioOut();
}
