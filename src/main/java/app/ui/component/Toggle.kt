package app.ui.component

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes

/**
 * Styled wrapper around Material Switch with brand accent color.
 *
 * Checked state uses brand primary as thumb and track tint.
 * Unchecked state uses the default thumb on a gray track.
 * When disabled, the whole switch is drawn at reduced alpha.
 *
 * @param checked Whether the toggle is on
 * @param onCheckedChange Callback when toggle state changes
 * @param modifier Modifier for the Switch composable
 * @param enabled Whether the toggle responds to clicks
 */
@Composable
fun Toggle(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val brandColor = AlarmBrandingColors.brandingColor.primary

    // The checked track color is not set, so Material draws it in the thumb color at
    // checkedTrackAlpha. The disabled colors are passed directly, without the track alpha.
    val colors = SwitchDefaults.colors(
        // Checked state - brand accent thumb, track follows the thumb color
        checkedThumbColor = brandColor,
        checkedTrackAlpha = 0.38f,
        // Unchecked state - gray track at full opacity
        uncheckedTrackColor = colorResource(ColorRes.gray_10),
        uncheckedTrackAlpha = 1.0f,
        // Colors for disabled state
        disabledCheckedThumbColor = brandColor,
        disabledCheckedTrackColor = brandColor.copy(alpha = 0.38f),
        disabledUncheckedTrackColor = colorResource(ColorRes.gray_10)
    )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.then(
            if (!enabled) {
                // This fades the thumb too, on top of the disabled colors. A disabled checked
                // track ends at about 0.38 × 0.38 ≈ 0.14 opacity.
                Modifier.alpha(0.38f)
            } else {
                // then(Modifier) leaves the caller's modifier unchanged when enabled.
                Modifier
            }
        ),
        enabled = enabled,
        colors = colors
    )
}
