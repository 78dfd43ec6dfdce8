/*
 * Immutable bundle of RTSP stream settings behind StreamProperties. The four shorter constructors
 * each fill fixed defaults and delegate to the full constructor. createVPNEndpoint and
 * createDirectEndpoint return copies for each connection path, and toVideoStreamerStream turns the
 * active endpoint plus the audio settings into a stream through RtspStreamFactory.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import com.lorvirio.alarmmobile.android.videostreamer.generated.AudioParameters;
import com.lorvirio.alarmmobile.android.videostreamer.generated.RtspAudioParameters;
import com.lorvirio.alarmmobile.android.videostreamer.generated.RtspStreamFactory;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

public class RtspStreamProperties implements StreamProperties {

    public final boolean supportsDownstreamAudio;
    public final boolean supportsUpstreamAudio;
    public final float upstreamAudioVolume;
    public final String login;
    public final String password;
    /**
     * Alternative endpoint promoted by createDirectEndpoint; both derived copies store null here.
     */
    public final EndPointUrl directRtspEndpoint;
    public final boolean isContinuousCloud;
    public final boolean supportsFullDuplex;
    public final Identifier streamIdentifier;
    public final boolean isDownstreamAudioMutedOnStart;
    public final boolean supportsRtsps;
    /**
     * Handed unchanged to RtspStreamFactory.
     */
    private final String audioDumpFileLocation;
    private final boolean directConnectionMayWork;
    /**
     * The first two constructors set -1; the value is exposed through getVPNForcedDelay.
     */
    private final int vpnForcedDelayMs;
    private final EndPointUrl rtspEndpointToUse;


    /**
     * No upstream audio, empty login and password, no direct endpoint, direct connection flag
     * false, delay -1, and continuous cloud, full duplex and RTSPS all false.
     */
    public RtspStreamProperties(boolean supportsDownstreamAudio,
                                float upstreamAudioVolume,
                                String audioDumpFileLocation,
                                EndPointUrl rtspUrl,
                                Identifier identifier,
                                boolean isDownstreamAudioMuted) {

        this(supportsDownstreamAudio, false, upstreamAudioVolume, audioDumpFileLocation, "", "", rtspUrl, isDownstreamAudioMuted,
                null, false, -1, identifier, false, false, false);
    }

    /**
     * All audio off at volume 0, not muted, empty credentials, no direct endpoint, delay -1; this
     * is the only short constructor that sets isContinuousCloud true.
     */
    public RtspStreamProperties(EndPointUrl rtspUrl, Identifier identifier, String audioDumpFileLocation) {

        this(false, false, 0, audioDumpFileLocation, "", "", rtspUrl, false, null, false, -1, identifier, true, false, false);
    }

    /**
     * Audio off with empty credentials, but keeps the caller's direct endpoint, direct connection
     * flag, delay and mute setting.
     */
    public RtspStreamProperties(EndPointUrl rtspEndpointToUse, EndPointUrl directRtspEndpoint, String audioDumpFileLocation, boolean directConnectionMayWork,int vpnForcedDelayMs, Identifier streamIdentifier, boolean isDownstreamAudioMutedOnStart) {
        this(false, false, 0, audioDumpFileLocation, "", "", rtspEndpointToUse, isDownstreamAudioMutedOnStart,
                directRtspEndpoint, directConnectionMayWork, vpnForcedDelayMs, streamIdentifier, false, false, false);
    }

    /**
     * Downstream audio is always muted on start here; continuous cloud, full duplex and RTSPS are
     * false.
     */
    public RtspStreamProperties(boolean supportsDownstreamAudio,
                                boolean supportsUpstreamAudio,
                                float upstreamAudioVolume,
                                String audioDumpFileLocation,
                                String login,
                                String password,
                                EndPointUrl rtspEndpointToUse,
                                EndPointUrl directRtspEndpoint, boolean directConnectionMayWork, int vpnForcedDelayMs, Identifier streamIdentifier) {

        this(supportsDownstreamAudio, supportsUpstreamAudio, upstreamAudioVolume, audioDumpFileLocation, login, password,
                rtspEndpointToUse, true, directRtspEndpoint, directConnectionMayWork, vpnForcedDelayMs, streamIdentifier, false, false, false);
    }

    /**
     * Full constructor; note that isDownstreamAudioMutedOnStart comes before directRtspEndpoint
     * here, unlike the parameter order of the constructor above.
     */
    public RtspStreamProperties(boolean supportsDownstreamAudio,
                                boolean supportsUpstreamAudio,
                                float upstreamAudioVolume,
                                String audioDumpFileLocation,
                                String login,
                                String password,
                                EndPointUrl rtspEndpointToUse,
                                boolean isDownstreamAudioMutedOnStart, EndPointUrl directRtspEndpoint, boolean directConnectionMayWork, int vpnForcedDelayMs, Identifier streamIdentifier, boolean isContinuousCloud, boolean supportsFullDuplex, boolean supportsRtsps) {

        this.supportsDownstreamAudio = supportsDownstreamAudio;
        this.supportsUpstreamAudio = supportsUpstreamAudio;
        this.upstreamAudioVolume = upstreamAudioVolume;
        this.audioDumpFileLocation = audioDumpFileLocation;
        this.login = login;
        this.password = password;
        this.rtspEndpointToUse = rtspEndpointToUse;
        this.isDownstreamAudioMutedOnStart = isDownstreamAudioMutedOnStart;
        this.directRtspEndpoint = directRtspEndpoint;
        this.directConnectionMayWork = directConnectionMayWork;
        this.vpnForcedDelayMs = vpnForcedDelayMs;
        this.streamIdentifier = streamIdentifier;
        this.isContinuousCloud = isContinuousCloud;
        this.supportsFullDuplex = supportsFullDuplex;
        this.supportsRtsps = supportsRtsps;
    }

    @Override
    public boolean supportsDownstreamAudio() {

        return supportsDownstreamAudio;
    }

    @Override
    public boolean supportsUpstreamAudio() {

        return supportsUpstreamAudio;
    }

    @Override
    public boolean supportsFullDuplex() {

        return supportsFullDuplex;
    }


    @Override
    public boolean isDownstreamAudioMutedOnStart() {

        return isDownstreamAudioMutedOnStart;
    }

    @Override
    public EndPointUrl endPointToUse() {

        return rtspEndpointToUse;
    }

    /**
     * Returns the stored flag only; it does not look at directRtspEndpoint.
     */
    @Override
    public boolean canDirectConnectionWork() {
        return directConnectionMayWork;
    }

    /**
     * Keeps the current endpoint and copies every setting, clearing only the direct endpoint.
     */
    @Override
    public StreamProperties createVPNEndpoint()
    {
        return new RtspStreamProperties( supportsDownstreamAudio,
                supportsUpstreamAudio,
                upstreamAudioVolume,
                audioDumpFileLocation,
                login,
                password,
                rtspEndpointToUse,
                isDownstreamAudioMutedOnStart,
                null,
                directConnectionMayWork,
                vpnForcedDelayMs,
                streamIdentifier,
                isContinuousCloud, supportsFullDuplex, supportsRtsps);
    }

    /**
     * Makes directRtspEndpoint the endpoint to use in the copy and clears the direct endpoint; the
     * other settings are copied.
     */
    @Override
    public StreamProperties createDirectEndpoint()
    {
        return new RtspStreamProperties( supportsDownstreamAudio,
                supportsUpstreamAudio,
                upstreamAudioVolume,
                audioDumpFileLocation,
                login,
                password,
                directRtspEndpoint,
                isDownstreamAudioMutedOnStart,
                null,
                directConnectionMayWork,
                vpnForcedDelayMs,
                streamIdentifier,
                isContinuousCloud, supportsFullDuplex, supportsRtsps );
    }

    /**
     * URL, upstream audio URL and buffer length all come from endPointToUse(), so a copy from
     * createDirectEndpoint streams from the direct endpoint.
     */
    @Override
    public VideoStreamerStream toVideoStreamerStream(VideoStreamerStreamDelegate delegate) {

        // Mute and full-duplex flags travel inside AudioParameters, while login and password go
        // with the upstream audio URL in RtspAudioParameters; isContinuousCloud is not passed to
        // the factory.
        AudioParameters audioParameters = new AudioParameters(supportsDownstreamAudio, supportsUpstreamAudio, upstreamAudioVolume, isDownstreamAudioMutedOnStart, supportsFullDuplex);
        RtspAudioParameters rtspAudioParameters = new RtspAudioParameters(endPointToUse().upstreamAudioUrl, login, password);

        return RtspStreamFactory.create(endPointToUse().url, audioParameters, audioDumpFileLocation, rtspAudioParameters, endPointToUse().bufferForMobileRtspStreamingInMs, supportsRtsps, delegate);
    }

    @Override
    public int getVPNForcedDelay() {
        return vpnForcedDelayMs;
    }

    @Override
    public Identifier getIdentifier() {
        return streamIdentifier;
    }
}
