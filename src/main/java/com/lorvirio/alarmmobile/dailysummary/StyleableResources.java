/*
 * Holds styleable attribute arrays and the index constants into them, which are read with
 * obtainStyledAttributes. Index fields without an initializer hold 0, the first entry.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class StyleableResources {

    public static int[] DSPlayerView = {2130969699, 2130969714, 2130969715, 2130969716};

    /**
     * Index 0 of DSPlayerView; the play icon, size and tint follow at 1, 2 and 3.
     */
    public static int DSPlayerView_pauseIcon;

    public static int DSPlayerView_playIcon = 1;

    public static int DSPlayerView_playPauseIconDimen = 2;

    public static int DSPlayerView_playPauseIconTint = 3;

    public static int[] DSProgressBar = {2130968668, 2130968696, 2130969678, 2130969711, 2130969712, 2130969713,
            2130969783};

    /**
     * Index 0 of DSProgressBar by default initialization.
     */
    public static int DSProgressBar_backgroundColor;

    public static int DSProgressBar_barThickness = 1;

    public static int DSProgressBar_overlayColor = 2;

    public static int DSProgressBar_playHeadColor = 3;

    public static int DSProgressBar_playHeadHeight = 4;

    public static int DSProgressBar_playHeadThickness = 5;

    public static int DSProgressBar_progressColor = 6;

    public static int[] DSScrubberView = {2130969134, 2130969135};

    /**
     * Index 0 of DSScrubberView; fadingEdgeLength is at 1.
     */
    public static int DSScrubberView_fadingEdgeColor;

    public static int DSScrubberView_fadingEdgeLength = 1;

}
