/*
 * Identifies which playback button shows as selected; None selects no button.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view

internal enum class SelectedButtonType {
    None,
    Speed,
    Scale,
    Calendar
}
