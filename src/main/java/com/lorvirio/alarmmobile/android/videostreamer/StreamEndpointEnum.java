package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * How a live stream reaches the camera: not at all, directly, through the VPN, or over WebRTC.
 */
public enum StreamEndpointEnum {
    NONE,
    DIRECT,
    VPN,
    WEBRTC;

    /** The endpoint's name as analytics and logs show it, e.g. "VPN". */
    public String getStr() {
        return name();
    }
}
