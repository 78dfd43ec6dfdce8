/*
 * Holds the default play/pause icon size resource id used by DSPlayerView.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class DimenResources {

    public static int defaultPlayPauseIconDimen = 2131165576;

}
