/*
 * Implements the video streamer's analytics listener by turning stream lifecycle callbacks into
 * debug log lines, and it forwards two connection outcomes to AnalyticsEvents. Start, pause,
 * resume, stop and end each write one formatted message with the requester and endpoint, while the
 * playback-load callbacks do nothing. A failed direct stream records "Failed" as the prior
 * connection type, and a successful switch to direct records the endpoint it came from.
 * formatOutcome builds the success or failure label that subclasses such as VpnDelayAnalytics pass
 * on.
 */
package app.analytics4;

import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAnalyticsListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;

import app.util2.AnalyticsEvents;
import app.util4.Logger2;

public class StreamAnalyticsLogger implements StreamAnalyticsListener {
    /**
     * Package-private helper that puts the endpoint's getStr() text before a fixed suffix, so a
     * getStr() of "X" with success false yields "X-Failed".
     */
    String formatOutcome(StreamEndpointEnum endpoint, boolean success) {
        String format = success ? "%s-Succeeded" : "%s-Failed";
        return String.format(format, endpoint.getStr());
    }

    /**
     * Left empty, so starting or ending a playback load produces no log line or analytics event.
     */
    @Override
    public void logStartPlaybackLoad(Identifier requester, StreamEndpointEnum primaryEndpoint) {
    }

    @Override
    public void logEndPlaybackLoad(Identifier requester, boolean success, StreamEndpointEnum primaryEndpoint) {
    }

    @Override
    public void onStreamStart(Identifier requester, StreamEndpointEnum primaryEndpoint) {
        // The requester and endpoint are formatted with %s, which uses their toString(), while the
        // switch and VPN-delay messages below use getStr().
        Logger2.logDebugPii(String.format("%s: %s rtsp stream started", requester, primaryEndpoint));
    }

    @Override
    public void onStreamPause(Identifier requester, StreamEndpointEnum primaryEndpoint) {
        Logger2.logDebugPii(String.format("%s: %s rtsp stream paused", requester, primaryEndpoint));
    }

    @Override
    public void onStreamResume(Identifier requester, StreamEndpointEnum primaryEndpoint) {
        Logger2.logDebugPii(String.format("%s: %s rtsp stream resumed", requester, primaryEndpoint));
    }

    @Override
    public void onStreamStop(Identifier requester, boolean streamIsRunning, StreamEndpointEnum primaryEndpoint) {
        // The flag only picks the trailing text, "Currently Streaming" when true and "Not
        // Streaming" when false, and the line is logged either way.
        Logger2.logDebugPii(String.format("%s: %s rtsp stream stopped - %s", requester, primaryEndpoint, (streamIsRunning ? "Currently Streaming" : "Not Streaming")));
    }

    @Override
    public void onStreamEnd(Identifier requester, boolean streamIsRunning, StreamEndpointEnum primaryEndpoint) {
        Logger2.logDebugPii(String.format("%s: %s rtsp stream ended - %s", requester, primaryEndpoint, (streamIsRunning ? "Currently Streaming" : "Not Streaming")));
    }

    @Override
    public void onDirectStreamFailed(Identifier requester) {
        Logger2.logDebugPii(String.format("%s: direct rtsp stream failed", requester));
        AnalyticsEvents.trackPriorConnectionType("Failed");
    }

    @Override
    public void onStreamSwitchToDirectSucceeded(StreamEndpointEnum primaryEndpoint, Identifier requester) {
        Logger2.logDebugPii(String.format("%s: rtsp stream switched to Direct from: %s", requester, primaryEndpoint.getStr()));
        // Records the endpoint streaming was on before the switch, using the same getStr() text as
        // the log line.
        AnalyticsEvents.trackPriorConnectionType(primaryEndpoint.getStr());
    }

    @Override
    public void onVpnForcedDelaySingleStreamSucceeded(StreamEndpointEnum see, Identifier requester) {
        Logger2.logDebugPii(String.format("%s: %s rtsp stream succeeded first using VPN forced delay", requester, see.getStr()));
    }

    @Override
    public void onVpnForcedDelaySingleStreamFailed(StreamEndpointEnum see, Identifier requester) {
        Logger2.logDebugPii(String.format("%s: %s rtsp stream failed using VPN forced delay", requester, see.getStr()));
    }
}
