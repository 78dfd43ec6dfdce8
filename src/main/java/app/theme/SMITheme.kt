/*
 * Applies the app theme around content: the palette (the default when null) supplies branding for
 * the chosen dark or light mode and the Material color scheme, icons are provided, and a default
 * ripple configuration is installed. The extension members read branding and icons back from these
 * composition locals.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.Typography
import colortokens.ThemePalette

@Composable
fun SMITheme(
    palette: ThemePalette? = null,
    icons: SMIIcons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val resolvedPalette = palette ?: ThemePalette.defaultPalette()
    CompositionLocalProvider(
        ThemePalette.LocalBranding provides resolvedPalette.branding(darkTheme),
    ) {
        // Falling back to the current LocalIcons keeps icons provided by an enclosing provider
        // when none are passed.
        val resolvedIcons = icons ?: LocalIcons.current
        CompositionLocalProvider(
            LocalIcons provides resolvedIcons,
        ) {
            MaterialTheme(
                colorScheme = resolvedPalette.colors(darkTheme).toColorScheme(),
                typography = Typography(),
            ) {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides DefaultRippleTheme,
                    content = content,
                )
            }
        }
    }
}

val MaterialTheme.branding: SMIBranding
    @Composable
    get() = ThemePalette.LocalBranding.current

val MaterialTheme.icons: SMIIcons
    @Composable
    get() = LocalIcons.current

/**
 * JvmName avoids a JVM signature clash with the branding property's getter, which also compiles to
 * getBranding.
 */
@Composable
@JvmName("brandingOf")
fun MaterialTheme.getBranding(): SMIBranding = branding

@Composable
@JvmName("iconsOf")
fun MaterialTheme.getIcons(): SMIIcons = icons
