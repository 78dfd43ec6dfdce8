package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Told when a player's cell in the live video grid grows or shrinks.
 */
public interface OnCellWeightChangedListener {
    void onCellWeightChanged(boolean isCellExpanding);
}
