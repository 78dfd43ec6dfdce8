/*
 * Draws a Material radio button with the branding accent when selected and gray when unselected,
 * dimmed to 38% alpha when disabled.
 */
package app.ui.component

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val grayColor = colorResource(ColorRes.gray_60)
    val uncheckColor = AlarmBrandingColors.brandingColor.accent
    // When disabled, the control still shows its selection: accent if selected, gray otherwise.
    val checkColor = if (selected) AlarmBrandingColors.brandingColor.accent else grayColor

    // The named colors argument makes this call resolve to the Material RadioButton rather than
    // this wrapper, so it does not recurse.
    RadioButton(
        selected,
        onClick,
        modifier = modifier.then(if (enabled) Modifier else Modifier.alpha(0.38f)),
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = uncheckColor,
            unselectedColor = grayColor,
            disabledColor = checkColor
        )
    )
}
