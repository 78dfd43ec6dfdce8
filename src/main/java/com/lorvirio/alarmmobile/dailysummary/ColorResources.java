/*
 * Holds integer color resource ids; DSPlayerView uses defaultPlayPauseIconColor as its fallback
 * icon tint.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class ColorResources {

    public static int playhead_blue = 2131100891;

    public static int default_black = 2131099972;

    public static int defaultPlayPauseIconColor = 2131099971;

}
