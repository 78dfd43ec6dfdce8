/*
 * Picks the fill color for a branded button from its Button2 state. Default uses the theme's
 * branding primary color, and every other state uses a fixed color resource.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes

@Composable
fun getInteractableBrandedColor(state: Button2.ButtonState): Color {
    // With no else branch, this when must cover every ButtonState value.
    return when (state) {
        Button2.ButtonState.Default -> AlarmBrandingColors.brandingColor.primary
        Button2.ButtonState.Loading -> colorResource(ColorRes.ds_button_action_false)
        Button2.ButtonState.Success -> colorResource(ColorRes.adc_accent_green)
        Button2.ButtonState.Error -> colorResource(ColorRes.adc_accent_red)
    }
}
