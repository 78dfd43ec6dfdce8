/*
 * Wraps Compose content in two nested themes. The outer Material theme takes its primary colour
 * from the branding toolbar colour, with a light or dark palette chosen by the context's UI mode.
 * Inside it, the Nami SDK theme applies its own matching light or dark colours and 4dp rounded
 * shapes. A Context extension also converts a colour resource into a Compose Color.
 */
package nami.ui.host

import ai.nami.sdk.designsystem.theme.NamiSdkShapes
import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import ai.nami.sdk.designsystem.theme.colorsDarkMode
import ai.nami.sdk.designsystem.theme.colorsLightMode
import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compat.ContextColors
import app.ui.UiModeHelper
import branding.BrandingDelegate

@Composable
internal fun NamiHostTheme(context: Context, content: @Composable () -> Unit) {
  MaterialTheme(
    colors = if (UiModeHelper.isContextInDarkMode(context)) {
      darkColors(primary = Color(BrandingDelegate().getToolbarColor(context)))
    } else {
      lightColors(primary = Color(BrandingDelegate().getToolbarColor(context)))
    },
    content = {
      NamiHostThemeContent(context, content)
    }
  )
}

@Composable
private fun NamiHostThemeContent(context: Context, content: @Composable () -> Unit) {
  // The dark-mode check runs again here, so the SDK palette follows the same mode as the Material
  // palette chosen by the caller.
  NamiSdkTheme(
    colors = if (UiModeHelper.isContextInDarkMode(context)) { colorsDarkMode() } else { colorsLightMode() },
    shapes = NamiSdkShapes(
      RoundedCornerShape(4.dp),
      RoundedCornerShape(4.dp),
      RoundedCornerShape(4.dp)
    ),
    content = content
  )
}

internal fun Context.colorFromResource(@ColorRes colorRes: Int): Color =
  Color(ContextColors.getColor(this, colorRes))
