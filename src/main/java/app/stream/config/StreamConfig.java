/*
 * Groups the settings for one stream: an RTSP config, an SRTP config, a StreamProtocol value and a
 * WebRTC endpoint, each with a plain getter and setter. Nothing is validated or defaulted, so any
 * field not set reads back as null, and callers must check the one they need before using it.
 */
package app.stream.config;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint;

import app.camera.presentation.StreamProtocol;

public class StreamConfig {

    private RtspStreamConfig rtspConfig;

    public RtspStreamConfig getRtspConfig() {
        return rtspConfig;
    }

    public SrtpStreamConfig getSrtpConfig() {
        return srtpConfig;
    }

    public StreamProtocol getConnectionParams() {
        return connectionParams;
    }

    public WebRTCStreamEndpoint getWebRtcEndpoint() {
        return webRtcEndpoint;
    }

    private SrtpStreamConfig srtpConfig;

    private StreamProtocol connectionParams;

    private WebRTCStreamEndpoint webRtcEndpoint;

    public void setRtspConfig(RtspStreamConfig rtspConfig) {
        this.rtspConfig = rtspConfig;
    }


    public void setSrtpConfig(SrtpStreamConfig srtpConfig) {
        this.srtpConfig = srtpConfig;
    }


    public void setConnectionParams(StreamProtocol connectionParams) {
        this.connectionParams = connectionParams;
    }


    public void setWebRtcEndpoint(WebRTCStreamEndpoint webRtcEndpoint) {
        this.webRtcEndpoint = webRtcEndpoint;
    }
}
