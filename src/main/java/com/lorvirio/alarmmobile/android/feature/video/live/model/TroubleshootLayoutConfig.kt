package com.lorvirio.alarmmobile.android.feature.video.live.model

/**
 * This class encapsulates configuration for the troubleshoot layout.
 * Add items to the class as they are required by the layout
 */
data class TroubleshootLayoutConfig(
    val hideTroubleshootButton: Boolean,
    val areButtonsVertical: Boolean = false,
    val infoMessageOverride: String = ""
)
