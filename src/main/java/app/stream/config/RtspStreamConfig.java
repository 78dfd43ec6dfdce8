/*
 * Mutable holder for an RTSP connection's SSL flag, host and port that turns them into
 * RtspStreamProperties for the video streamer. Callers set host, port and useSsl before
 * createProperties, and unset fields are passed on as false, null and 0.
 */
package app.stream.config;

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;

import app.video.clips.ClipStorageDirectory;

public class RtspStreamConfig {

    private boolean useSsl;
    private String host;

    public boolean isUseSsl() {
        return useSsl;
    }

    public int getPort() {
        return port;
    }

    private int port;

    public void setPort(int port) {
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public void setUseSsl(boolean useSsl) {
        this.useSsl = useSsl;
    }

    public void setHost(String host) {
        this.host = host;
    }


    /**
     * The endpoint is always tagged VPN whatever the host, and the clip storage path comes from a
     * fresh ClipStorageDirectory on each call.
     */
    public RtspStreamProperties createProperties(float quality, Identifier requester, boolean isDebugLoggingEnabled) {
        return new RtspStreamProperties(
            isUseSsl(),
            quality,
            new ClipStorageDirectory().getDirectoryPath(),
            new EndPointUrl(StreamEndpointEnum.VPN, getHost(), getPort()),
            requester,
            isDebugLoggingEnabled
        );
    }


}
