package app.dependency;

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport;

import java.util.Map;

/**
 * What a stream log reads from the screen that plays a stream: where it was opened, how it
 * connected, how it failed and the timing of its events. The server and client details are
 * optional; a provider without them leaves those log fields empty.
 */
public interface CameraStreamingStateDependencyProvider {
    String getLocation();

    String getConnectionType();

    String getErrorType();

    WebRTCPreloadingSupport getStreamPreloadStrategy();

    Map<String, StreamTimingEventEntry> getTimingData();

    default String serverName() {
        return null;
    }

    default String hostName() {
        return null;
    }

    default String clientVersion() {
        return null;
    }

    default String viewMode() {
        return null;
    }

    default String protocolType() {
        return null;
    }

    default boolean used2WA() {
        return false;
    }
}
