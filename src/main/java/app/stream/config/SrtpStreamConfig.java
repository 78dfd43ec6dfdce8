/*
 * Mutable holder for SRTP keying and counter values, filled through setters and turned into
 * SrtpStreamProperties by createStreamProperties. Salt and key secret are stored as given and
 * converted from base64 to hex each time their getters run, while master key and mki are returned
 * unchanged. The cipher and authentication types are fixed to AES_CM_128 and HMAC_SHA1_80, so only
 * the keys, counters, port and ssrc vary between instances. Setters must be called before
 * createStreamProperties, since unset fields are passed on as null or 0.
 */
package app.stream.config;

import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.generated.EncryptionAuthType;
import com.lorvirio.alarmmobile.android.videostreamer.generated.EncryptionCipherType;

import app.util4.StringUtils;

public class SrtpStreamConfig {

    private String sessionId;

    private String streamPath;

    private String masterKey;

    private String sessionKey;

    private String authKey;

    private String salt;

    private int port;

    private String keySecret;

    private String mki;

    private int keyDerivationIndex;

    private long timestampStart;

    private long packetCount;

    private long sequenceStart;

    private String host;

    /**
     * Runs on every read, so values given to setSalt and setKeySecret are expected in base64 and
     * the fields keep that form.
     */
    private String resolveValue(String val) {
        return StringUtils.base64ToHex(val);
    }

    public SrtpStreamProperties createStreamProperties(float quality, Identifier requester, boolean isDebugLoggingEnabled, String timeZoneId) {
        // The same cipher and auth pair is passed twice, once before the salt and once before the
        // key secret.
        EncryptionCipherType cipherType = EncryptionCipherType.AES_CM_128;
        EncryptionAuthType authType = EncryptionAuthType.HMAC_SHA1_80;
        // Arguments are matched by position only, so swapping two of the long values (sequence
        // start, timestamp start, packet count) would still compile but hand over the wrong
        // numbers.
        return new SrtpStreamProperties(
                getMki(),
                getMasterKey(),
                getKeyDerivationIndex(),
                getSsrc(),
                getSequenceStart(),
                getTimestampStart(),
                getPacketCount(),
                cipherType,
                authType,
                getSalt(),
                cipherType,
                authType,
                getKeySecret(),
                quality,
                isDebugLoggingEnabled,
                getPort(),
                requester,
                timeZoneId
        );
    }

    public int getPort() {
        return port;
    }

    /**
     * Returns hex rather than the stored base64, converting again on each call.
     */
    public String getKeySecret() {
        return resolveValue(keySecret);
    }

    public String getMki() {
        return mki;
    }

    public int getKeyDerivationIndex() {
        return keyDerivationIndex;
    }

    public long getTimestampStart() {
        return timestampStart;
    }

    public long getPacketCount() {
        return packetCount;
    }

    public long getSequenceStart() {
        return sequenceStart;
    }


    public String getSalt() {
        return resolveValue(salt);
    }

    public int getSsrc() {
        return ssrc;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setStreamPath(String streamPath) {
        this.streamPath = streamPath;
    }

    public void setHost(String host) {
        this.host = host;
    }


    public void setKeySecret(String keySecret) {
        this.keySecret = keySecret;
    }


    public void setMki(String mki) {
        this.mki = mki;
    }


    public void setKeyDerivationIndex(int keyDerivationIndex) {
        this.keyDerivationIndex = keyDerivationIndex;
    }


    public void setTimestampStart(long timestampStart) {
        this.timestampStart = timestampStart;
    }


    public void setPacketCount(long packetCount) {
        this.packetCount = packetCount;
    }


    public void setSequenceStart(long sequenceStart) {
        this.sequenceStart = sequenceStart;
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }


    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }


    public void setSalt(String salt) {
        this.salt = salt;
    }


    /**
     * Unlike salt and key secret, returned exactly as stored with no base64-to-hex conversion.
     */
    public String getMasterKey() {
        return masterKey;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    /**
     * Read by getSsrc and passed to SrtpStreamProperties right after the key derivation index.
     */
    private int ssrc;

    public void setSsrc(int ssrc) {
        this.ssrc = ssrc;
    }
}
