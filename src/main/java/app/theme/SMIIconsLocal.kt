/*
 * Provides the icon set to composables through LocalIcons, falling back to a single shared
 * instance that overrides nothing when no provider is present.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

private val DefaultIcons: SMIIcons = object : SMIIcons() {}

/**
 * The CompositionLocal containing local instance of icons
 */
public val LocalIcons: ProvidableCompositionLocal<SMIIcons> = compositionLocalOf { DefaultIcons }

public val defaultIcons: SMIIcons
    get() {
        return DefaultIcons
    }
