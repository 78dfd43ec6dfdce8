package com.lorvirio.alarmmobile.android.feature.video.live.view;

/**
 * Told when a player view's OpenEye or RTSP surface is created or destroyed. Each call does nothing
 * by default, so a listener takes only the surface kind it plays.
 */
public interface LivePlayerViewEventListener {
    default void onOespSurfaceCreated() {
    }

    default void onOespSurfaceDestroyed() {
    }

    default void onRtspSurfaceCreated() {
    }

    default void onRtspSurfaceDestroyed() {
    }
}
