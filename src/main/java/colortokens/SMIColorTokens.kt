/*
 * Holds 25 named colors in a data class and offers three ways to fill them: from Android color
 * resources during composition, or from the LightColorTokens or DarkColorTokens palettes, where
 * several fields share one palette entry. toColorScheme then spreads the tokens over a Material 3
 * ColorScheme by position, using some tokens in several slots and leaving others out. Two computed
 * properties reuse existing tokens as button backgrounds. The constructor sets the private
 * onSecondaryVariant, but outside code cannot read it directly; it reaches callers through the
 * scheme.
 */
package colortokens

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.messaging.ui.R

/**
 * Class holding the color tokens applied in the application.
 * Use [SMIColorTokens.lightColorTokens] and [SMIColorTokens.darkColorTokens] to get light and dark theme colors respectively.
 */
public data class SMIColorTokens(
    public val primary: Color,
    public val primaryVariant: Color,
    public val onPrimary: Color,

    public val secondary: Color,
    private val onSecondaryVariant: Color,
    public val onSecondary: Color,
    public val secondaryActive: Color,
    public val secondaryHighlight: Color,
    public val onSecondaryTransparent: Color,
    public val onSecondarySemiTransparent: Color,
    public val surface: Color,
    public val surfaceVariant: Color,
    public val surfaceSecondary: Color,
    public val surfaceSecondaryVariant: Color,
    public val surfaceHighlight: Color,
    public val onSurface: Color,
    public val onSurfaceVariant: Color,

    public val background: Color,
    public val onBackground: Color,
    public val onBackgroundSemiTransparent: Color,
    public val error: Color,
    public val warning: Color,
    public val success: Color,
    public val tertiary: Color,
    public val highlight: Color,
) {
    /** The camera button's background while active or focused. */
    public val buttonBackgroundActive: Color get() = secondaryActive
    /**
     * Both button properties are getters with no backing field, so they always follow
     * secondaryActive and secondaryHighlight, including in copies made with copy().
     */
    public val buttonBackgroundFocused: Color get() = secondaryHighlight


    /**
     * Maps these tokens onto a Material 3 [ColorScheme], passed positionally in the constructor's order.
     */
    public fun toColorScheme(): ColorScheme {
        // The 36 arguments bind only by position, so each one's meaning depends on ColorScheme's
        // parameter order. Inserting, removing or swapping one shifts every argument after it. The
        // first argument is secondary, not primary. surface fills seven slots and primary fills
        // six. primaryVariant, surfaceSecondary, surfaceSecondaryVariant, onSecondaryTransparent,
        // onSecondarySemiTransparent, warning, success, tertiary and highlight are not passed, so
        // changing them leaves the scheme unchanged.
        return ColorScheme(
            secondary,
            onSecondary,
            secondaryActive,
            onSecondaryVariant,
            onPrimary,
            primary,
            onPrimary,
            background,
            onBackground,
            secondaryHighlight,
            onSecondary,
            secondaryActive,
            onSecondaryVariant,
            background,
            onBackground,
            surface,
            onSurface,
            background,
            onSurfaceVariant,
            primary,
            primary,
            onPrimary,
            error,
            primary,
            primary,
            primary,
            surfaceVariant,
            onBackgroundSemiTransparent,
            onBackground,
            surface,
            surface,
            surface,
            surface,
            surfaceHighlight,
            surface,
            surface
        )
    }

    /**
     * The light and dark factories are plain functions and can run outside composition.
     * defaultColorTokens is composable and can only be called from a composable.
     */
    public companion object {

        /**
         * colorResource resolves each id against the current composition's context, so resource
         * qualifiers such as night mode decide which values come back. When the configuration
         * changes, recomposition can yield a different set.
         */
        @Composable
        public fun defaultColorTokens(): SMIColorTokens {
            // Each field maps to its own resource, one to one, unlike the palette factories below
            // that reuse entries. Adding a constructor parameter means adding a matching resource
            // here too.
            return SMIColorTokens(
                primary = colorResource(id = R.color.smi_color_primary),
                primaryVariant = colorResource(id = R.color.smi_color_primary_variant),
                onPrimary = colorResource(id = R.color.smi_color_on_primary),

                secondary = colorResource(id = R.color.smi_color_secondary),
                onSecondaryVariant = colorResource(id = R.color.smi_color_on_secondary_variant),
                onSecondary = colorResource(id = R.color.smi_color_on_secondary),
                secondaryActive = colorResource(id = R.color.smi_color_secondary_active),
                secondaryHighlight = colorResource(id = R.color.smi_color_secondary_highlight),
                onSecondaryTransparent = colorResource(id = R.color.smi_color_on_secondary_transparent),
                onSecondarySemiTransparent = colorResource(id = R.color.smi_color_on_secondary_semi_transparent),
                surface = colorResource(id = R.color.smi_color_surface),
                surfaceVariant = colorResource(id = R.color.smi_color_surface_variant),
                surfaceSecondary = colorResource(id = R.color.smi_color_surface_secondary),
                surfaceSecondaryVariant = colorResource(id = R.color.smi_color_surface_secondary_variant),
                surfaceHighlight = colorResource(id = R.color.smi_color_surface_highlight),
                onSurface = colorResource(id = R.color.smi_color_on_surface),
                onSurfaceVariant = colorResource(id = R.color.smi_color_on_surface_variant),

                background = colorResource(id = R.color.smi_color_background),
                onBackground = colorResource(id = R.color.smi_color_on_background),
                onBackgroundSemiTransparent = colorResource(id = R.color.smi_color_on_background_semi_transparent),
                error = colorResource(id = R.color.smi_color_error),
                warning = colorResource(id = R.color.smi_color_warning),
                success = colorResource(id = R.color.smi_color_success),
                tertiary = colorResource(id = R.color.smi_color_tertiary),
                highlight = colorResource(id = R.color.smi_color_highlight)
            )
        }

        /**
         * darkColorTokens runs once, when the companion object is first initialized.
         * DarkColorTokens is therefore read at that moment, and any exception there fails the
         * initialization of the companion.
         */
        private val defaultColors = darkColorTokens()

        /**
         * Default light theme color tokens.
         */
        public fun lightColorTokens(): SMIColorTokens {
            // Inside with, bare calls such as primary() resolve against LightColorTokens. Several
            // light fields reuse another entry: primaryVariant equals primary, onSecondaryVariant
            // equals surface, surfaceSecondary equals surfaceVariant, and onSurfaceVariant equals
            // onSecondary.
            return with(LightColorTokens) {
                // Named arguments make the order here irrelevant, unlike toColorScheme. Each call
                // builds a new instance from the palette's current values.
                SMIColorTokens(
                    primary = primary(),
                    primaryVariant = primary(),
                    onPrimary = onPrimary(),

                    secondary = secondary(),
                    onSecondaryVariant = surface(),
                    onSecondary = onSecondary(),
                    secondaryActive = secondaryActive(),
                    secondaryHighlight = secondaryHighlight(),
                    onSecondaryTransparent = onSecondaryTransparent(),
                    onSecondarySemiTransparent = onSecondarySemiTransparent(),
                    surface = surface(),
                    surfaceVariant = surfaceVariant(),
                    surfaceSecondary = surfaceVariant(),
                    surfaceSecondaryVariant = surfaceSecondaryVariant(),
                    surfaceHighlight = surfaceHighlight(),
                    onSurface = onSurface(),
                    onSurfaceVariant = onSecondary(),

                    background = background(),
                    onBackground = onBackground(),
                    onBackgroundSemiTransparent = onBackgroundSemiTransparent(),
                    error = error(),
                    warning = warning(),
                    success = success(),
                    tertiary = tertiary(),
                    highlight = highlight()
                )
            }
        }

        /**
         * Default dark theme color tokens.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        public fun darkColorTokens(): SMIColorTokens {
            // In the dark palette, primary() feeds both primary and surface, and primaryVariant()
            // feeds primaryVariant, onSecondaryVariant and onBackground. onSecondary() fills
            // onSecondary and both of its transparent variants, and secondary() also fills
            // onSurfaceVariant. So editing DarkColorTokens.primary changes every slot that
            // toColorScheme fills from primary or surface.
            return with(DarkColorTokens) {
                // onPrimary is passed as both onPrimary and onSurface. In the dark scheme, text on
                // surfaces therefore matches text on primary.
                SMIColorTokens(
                    primary = primary(),
                    primaryVariant = primaryVariant(),
                    onPrimary = onPrimary(),
                    secondary = secondary(),
                    onSecondaryVariant = primaryVariant(),
                    onSecondary = onSecondary(),
                    secondaryActive = secondaryActive(),
                    secondaryHighlight = secondaryHighlight(),
                    onSecondaryTransparent = onSecondary(),
                    onSecondarySemiTransparent = onSecondary(),
                    surface = primary(),
                    surfaceVariant = surfaceVariant(),
                    surfaceSecondary = surfaceSecondary(),
                    surfaceSecondaryVariant = surfaceSecondaryVariant(),
                    surfaceHighlight = surfaceHighlight(),
                    onSurface = onPrimary(),
                    onSurfaceVariant = secondary(),

                    background = background(),
                    onBackground = primaryVariant(),
                    onBackgroundSemiTransparent = onBackgroundSemiTransparent(),
                    error = error(),
                    warning = warning(),
                    success = success(),
                    tertiary = tertiary(),
                    highlight = highlight()
                )
            }
        }
    }
}
