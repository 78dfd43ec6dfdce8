/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream;

public final class WebRtcStreamFlags {
}
