/*
 * A do-nothing StreamSource that stands in when there is no real stream. Every action method
 * ignores its arguments and returns at once. Every query answers false, zero, null or
 * StreamEndpointEnum.NONE, except isNull, which answers true so callers can tell this placeholder
 * from a live source. Because no listener or adapter is ever stored, no stream or push-to-talk
 * callback ever comes from it.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model;

import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

import java.util.Date;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;

public class NullStreamSource implements StreamSource
{
    @Override
    public StreamEndpointEnum getStreamType()
    {
        return StreamEndpointEnum.NONE;
    }

    @Override
    public Identifier getIdentifier()
    {
        // A new Identifier is built on each call from the simple class name and an empty second
        // value.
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

    /**
     * The listener is not kept, so setting one here never leads to a callback.
     */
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

    /**
     * Reporting false lets callers treat this source as idle at all times.
     */
    @Override
    public boolean isStreaming()
    {
        return false;
    }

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
    public void unbindListeners(StreamAdapter streamAdapter, StreamListener streamListener)
    {

    }

    /**
     * This is the only query here that answers true, and it is how callers detect the placeholder.
     */
    @Override
    public boolean isNull()
    {
        return true;
    }

    /**
     * Returns null instead of endpoint properties, so any caller must check before using the
     * result.
     */
    @Override
    public StreamProperties createDirectEndpoint()
    {
        return null;
    }

    @Override
    public StreamProperties createVPNEndpoint()
    {
        return null;
    }

    @Override
    public boolean canDirectConnectionWork()
    {
        return false;
    }

    /**
     * No endpoint is chosen; a null comes back.
     */
    @Override
    public EndPointUrl endPointToUse()
    {
        return null;
    }

    /**
     * Zero means no forced delay is reported for the VPN path.
     */
    @Override
    public int getVPNForcedDelay()
    {
        return 0;
    }

    /**
     * Hand-off registers none of the given listeners, so nothing is handed over.
     */
    @Override
    public void handOffStream(StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener)
    {

    }

    @Override
    public void setMicrophoneVolume(float volume)
    {

    }

    @Override
    public void setStartTime(Date startTime)
    {

    }

    @Override
    public boolean supportsFullDuplex()
    {
        return false;
    }

    @Override
    public boolean isDownstreamAudioMutedOnStart()
    {
        return false;
    }

    @Override
    public boolean hasFullDuplexStarted()
    {
        return false;
    }

    @Override
    public void setMainThreadHandler(MainThreadHandler mainThreadHandler)
    {

    }

    /**
     * No VideoStreamerStream is created and the delegate is ignored; callers receive null.
     */
    @Override
    public VideoStreamerStream toVideoStreamerStream(VideoStreamerStreamDelegate videoStreamerStreamDelegate)
    {
        return null;
    }
}
