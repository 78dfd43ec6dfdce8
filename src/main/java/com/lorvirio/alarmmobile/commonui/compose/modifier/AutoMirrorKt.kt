package com.lorvirio.alarmmobile.commonui.compose.modifier

import androidx.compose.ui.Modifier

/**
 * Mirrors the drawn content horizontally when the active layout direction is RTL.
 */
public fun Modifier.autoMirror(): Modifier = this then AutoMirrorElement
