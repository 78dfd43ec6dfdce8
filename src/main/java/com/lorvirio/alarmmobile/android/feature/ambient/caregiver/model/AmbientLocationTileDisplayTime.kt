/*
 * Mutable relative-time text and its accessibility text, both defaulting empty.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model

data class AmbientLocationTileDisplayTime(
        var relativeTime: String = "",
        var relativeTimeAccessibilityText: String = "")
