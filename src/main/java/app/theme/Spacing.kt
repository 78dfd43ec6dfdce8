/*
 * Holds fixed dp dimensions in nested objects: a size scale, several spacing groups, a corner
 * radius, padding and divider thickness; nothing here is computed.
 */
package app.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val zeroSpacing = 0.dp

    object SizeTokens {
        // Size scale
        val size12 = 12.dp
        val size24 = 24.dp
        val size48 = 48.dp
        val size64 = 64.dp
        val size96 = 96.dp
        val size128 = 128.dp
        val size256 = 256.dp

        // Custom size
        val size240 = 240.dp
        val size350 = 350.dp
    }

    object HairlineSpacing {
        val spacing1 = 1.dp
        val spacing3 = 3.dp
    }

    object TinySpacing {
        /**
         * Same 4 dp as MediumSpacing.spacing4 and SmallSpacing.spacing4.
         */
        val tinySpacing = 4.dp
    }

    object MediumSpacing {
        val spacing2 = 2.dp
        val spacing4 = 4.dp
        val spacing8 = 8.dp
        val spacing12 = 12.dp
        val spacing16 = 16.dp
        val spacing64 = 64.dp
    }

    object LargeSpacing {
        val spacing20 = 20.dp
        val spacing24 = 24.dp
        val spacing32 = 32.dp
        val spacing72 = 72.dp
    }

    /**
     * Three of these values repeat MediumSpacing and one repeats LargeSpacing.spacing24; they are
     * separate vals, so editing one group leaves the other unchanged.
     */
    object SmallSpacing {
        val spacing4 = 4.dp
        val spacing8 = 8.dp
        val spacing16 = 16.dp
        val spacing24 = 24.dp
    }

    object Corner {
        val radius = 12.dp
    }

    object Padding {
        val horizontal = 16.dp
        val content = 12.dp
    }

    object Divider {
        val thickness = 1.dp
    }
}
