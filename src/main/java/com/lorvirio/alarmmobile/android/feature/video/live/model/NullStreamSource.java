package com.lorvirio.alarmmobile.android.feature.video.live.model;

import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;

/**
 * Stands in for a stream when there is none: every command does nothing, every query returns false
 * and isNull returns true.
 */
public class NullStreamSource implements StreamSource
{
    @Override
    public StreamEndpointEnum getStreamType()
    {
        // Reports NONE so callers can tell this source apart from a real endpoint.
        return StreamEndpointEnum.NONE;
    }

    /**
     * Builds a new Identifier on each call, so callers get distinct instances from the class's
     * simple name.
     */
    @Override
    public Identifier getIdentifier()
    {
        return new Identifier(NullStreamSource.class.getSimpleName(), "");
    }

    @Override
    public boolean supportsUpstreamAudio()
    {
        return false;
    }

    @Override
    public boolean supportsDownstreamAudio()
    {
        return false;
    }

    @Override
    public void pauseAudioPipelines()
    {

    }

    @Override
    public void resumeAudioPipelines()
    {

    }

    @Override
    public void setOutputSurface(Surface surface)
    {

    }

    @Override
    public void setStreamListener(StreamListener listener)
    {

    }

    @Override
    public void setStreamAdapter(StreamAdapter adapter)
    {

    }

    @Override
    public void setPushToTalkListener(PushToTalkListener listener)
    {

    }

    @Override
    public void play()
    {

    }

    @Override
    public void record()
    {

    }

    @Override
    public void playBack()
    {

    }

    @Override
    public void setPlaybackRate(float speed,
                                long seekTimestampMs)
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void stop()
    {

    }

    @Override
    public boolean isStreaming()
    {
        return false;
    }

    @Override
    public void reconfigure(Surface surface)
    {

    }

    @Override
    public boolean isMicrophoneEnabled()
    {
        return false;
    }

    @Override
    public void setMicrophoneEnabled(boolean microphoneEnabled)
    {

    }

    @Override
    public boolean isSpeakerEnabled()
    {
        return false;
    }

    @Override
    public void setSpeakerEnabled(boolean speakerEnabled)
    {

    }

    @Override
    public boolean isBeingHandedOff()
    {
        return false;
    }

    @Override
    public boolean isStreamingDuringHandoff()
    {
        return false;
    }

    @Override
    public void setIsBeingHandedOff(boolean beingHandedOff)
    {

    }

    @Override
    public void unbindListeners(StreamAdapter streamAdapter)
    {

    }

    @Override
    public boolean isNull()
    {
        return true;
    }
}
