/*
 * Supplies the current BrandingColor to composables, falling back to the default palette when no
 * value is provided.
 */
package app.commonui.theme

import android.annotation.SuppressLint
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

@SuppressLint("ComposeCompositionLocalUsage")
val LocalBrandingColor: ProvidableCompositionLocal<BrandingColor> =
    staticCompositionLocalOf { BrandingColor.getDefault() }
