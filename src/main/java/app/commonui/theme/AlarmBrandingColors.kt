/*
 * Gives composables the BrandingColor currently provided through LocalBrandingColor.
 */
package app.commonui.theme

import androidx.compose.runtime.Composable

object AlarmBrandingColors {
    val brandingColor: BrandingColor @Composable get() = LocalBrandingColor.current
}
