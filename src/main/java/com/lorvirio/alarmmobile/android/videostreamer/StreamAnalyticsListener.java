package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Told of a stream's life (load, start, pause, resume, stop, end) and of the endpoint fallbacks
 * (direct, VPN forced delay), each with the requesting stream's identifier.
 */
public interface StreamAnalyticsListener {
    void logStartPlaybackLoad(Identifier requester, StreamEndpointEnum primaryEndpoint);

    void logEndPlaybackLoad(Identifier requester, boolean success, StreamEndpointEnum primaryEndpoint);

    void onStreamStart(Identifier requester, StreamEndpointEnum primaryEndpoint);

    void onStreamPause(Identifier requester, StreamEndpointEnum primaryEndpoint);

    void onStreamResume(Identifier requester, StreamEndpointEnum primaryEndpoint);

    void onStreamStop(Identifier requester, boolean streamIsRunning, StreamEndpointEnum primaryEndpoint);

    void onStreamEnd(Identifier requester, boolean streamIsRunning, StreamEndpointEnum primaryEndpoint);

    void onDirectStreamFailed(Identifier requester);

    void onStreamSwitchToDirectSucceeded(StreamEndpointEnum primaryEndpoint, Identifier requester);

    void onVpnForcedDelaySingleStreamSucceeded(StreamEndpointEnum endpoint, Identifier requester);

    void onVpnForcedDelaySingleStreamFailed(StreamEndpointEnum endpoint, Identifier requester);
}
