/*
 * Immutable holder for the settings of one SRTP audio/video session: destination hosts and ports,
 * SSRC values, per-media cipher, auth type and key, audio volume, mute, channel count and bind
 * address. All values are set once in the constructor and read through public final fields. Of the
 * StreamProperties methods, only the identifier, the start-muted flag and the three audio
 * capability flags give real answers. The connection-selection and stream-building methods log an
 * error through AlarmVideoLogger.pe and return false, null or 0, so this type cannot drive the
 * direct/VPN switching or build a VideoStreamerStream itself.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import com.lorvirio.alarmmobile.android.videostreamer.generated.EncryptionAuthType;
import com.lorvirio.alarmmobile.android.videostreamer.generated.EncryptionCipherType;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

public class SrtpStreamProperties implements StreamProperties {

    public final String destinationAudioHost;

    public final String destinationVideoHost;

    public final int destinationAudioPort;

    public final int destinationVideoPort;

    public final long destinationAudioSSRC;

    public final long incomingAudioSSRC;

    public final long incomingVideoSSRC;

    public final EncryptionCipherType videoEncryptionCipher;

    public final EncryptionAuthType videoEncryptionAuth;

    public final String videoEncryptionKey;

    public final EncryptionCipherType audioEncryptionCipher;

    public final EncryptionAuthType audioEncryptionAuth;

    public final String audioEncryptionKey;

    public final float upstreamAudioVolume;

    public final boolean isDownstreamAudioMutedOnStart;

    public final int audioChannels;

    public final String bindAddress;

    /**
     * Returned by getIdentifier and written into every invalid-use error message below.
     */
    public final Identifier streamIdentifier;

    /**
     * The parameter order differs from the field order: streamIdentifier comes before bindAddress.
     * No argument is checked, so null hosts, keys or enums are stored as given.
     */
    public SrtpStreamProperties(final String destinationAudioHost,
                                final String destinationVideoHost,
                                final int destinationAudioPort,
                                final int destinationVideoPort,
                                final long destinationAudioSSRC,
                                final long incomingAudioSSRC,
                                final long incomingVideoSSRC,
                                final EncryptionCipherType videoEncryptionCipher,
                                final EncryptionAuthType videoEncryptionAuth,
                                final String videoEncryptionKey,
                                final EncryptionCipherType audioEncryptionCipher,
                                final EncryptionAuthType audioEncryptionAuth,
                                final String audioEncryptionKey,
                                final float upstreamAudioVolume,
                                final boolean isDownstreamAudioMutedOnStart,
                                final int audioChannels,
                                final Identifier streamIdentifier,
                                final String bindAddress) {

        this.streamIdentifier = streamIdentifier;
        this.destinationAudioHost = destinationAudioHost;
        this.destinationVideoHost = destinationVideoHost;
        this.destinationAudioPort = destinationAudioPort;
        this.destinationVideoPort = destinationVideoPort;
        this.destinationAudioSSRC = destinationAudioSSRC;
        this.incomingAudioSSRC = incomingAudioSSRC;
        this.incomingVideoSSRC = incomingVideoSSRC;
        this.videoEncryptionCipher = videoEncryptionCipher;
        this.videoEncryptionAuth = videoEncryptionAuth;
        this.videoEncryptionKey = videoEncryptionKey;
        this.audioEncryptionCipher = audioEncryptionCipher;
        this.audioEncryptionAuth = audioEncryptionAuth;
        this.audioEncryptionKey = audioEncryptionKey;
        this.upstreamAudioVolume = upstreamAudioVolume;
        this.isDownstreamAudioMutedOnStart = isDownstreamAudioMutedOnStart;
        this.audioChannels = audioChannels;
        this.bindAddress = bindAddress;
    }

    @Override
    public boolean canDirectConnectionWork() {
        // Returns false, so StreamProxy.createDirectStream takes its Stream.createStream branch
        // instead of building a proxy with two child streams.
        AlarmVideoLogger.pe(String.format("Invalid use of canDirectConnectionWork in %s identifier = %s",
                this.getClass().getSimpleName(), getIdentifier()));
        return false;
    }

    @Override
    public StreamProperties createDirectEndpoint() {
        // No endpoint is built for this type, so the result is always null after the error log.
        AlarmVideoLogger.pe(String.format("Invalid use of createDirectEndpoint in %s identifier = %s",
                this.getClass().getSimpleName(), getIdentifier()));
        return null;
    }

    @Override
    public StreamProperties createVPNEndpoint() {
        AlarmVideoLogger.pe(String.format("Invalid use of createVPNEndpoint in %s identifier = %s",
                this.getClass().getSimpleName(), getIdentifier()));
        return null;
    }

    @Override
    public EndPointUrl endPointToUse() {
        // Always null, so there is no endpoint whose streamType could be read.
        AlarmVideoLogger.pe(String.format("Invalid use of endPointToUse in %s identifier = %s",
                this.getClass().getSimpleName(), getIdentifier()));
        return null;
    }

    @Override
    public Identifier getIdentifier() {
        return streamIdentifier;
    }

    @Override
    public int getVPNForcedDelay() {
        // A delay of 0 is returned after the log line, not an actual configured value.
        AlarmVideoLogger.pe(String.format("Invalid use of getVPNForcedDelay in %s identifier = %s",
                this.getClass().getSimpleName(), getIdentifier()));
        return 0;
    }

    @Override
    public boolean isDownstreamAudioMutedOnStart() {
        return isDownstreamAudioMutedOnStart;
    }

    /**
     * Fixed capabilities: downstream and upstream audio are reported as supported, but full duplex
     * is not, whatever the fields hold.
     */
    @Override
    public boolean supportsDownstreamAudio() {
        return true;
    }

    @Override
    public boolean supportsFullDuplex() {
        return false;
    }

    @Override
    public boolean supportsUpstreamAudio() {
        return true;
    }

    @Override
    public VideoStreamerStream toVideoStreamerStream(final VideoStreamerStreamDelegate delegate) {
        // Always null; this object only carries settings and never creates the native stream.
        AlarmVideoLogger.pe(String.format("Invalid use of toVideoStreamerStream in %s identifier = %s",
                this.getClass().getSimpleName(), getIdentifier()));
        return null;
    }
}
