package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs

/**
 * A callback that is notified whenever a toggle button is clicked.
 */
internal interface ToggleListener {
    /**
     * Deselects the currently selected view.
     */
    fun deselect()
}
