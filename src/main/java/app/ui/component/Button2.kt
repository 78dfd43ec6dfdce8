/*
 * Provides two public button composables, Branded and Default, which differ only in the colors
 * they choose and then both hand off to the private ButtonFoundation to build a Material Button. A
 * ButtonState decides both what the button shows (uppercase text, a progress indicator, a check
 * icon or an issue icon) and whether it accepts clicks. ButtonSize sets only the minimum height.
 * Disabled colors are set equal to the enabled ones, so dimming is done separately with alpha.
 */
package app.ui.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.icons.CheckIcon
import app.icons.IssueIcon
import app.res.ColorRes
import java.util.Locale

object Button2 {
    /**
     * Each size value is used only as the button's minimum height, so taller content can still
     * make the button grow.
     */
    enum class ButtonSize(val size: Dp) {
        Large(size = 56.dp),
        Default(size = 48.dp),
        Compact(size = 38.dp)
    }

    /**
     * Only Default lets the button take clicks; the other three states disable it and replace the
     * label with an indicator or icon.
     */
    enum class ButtonState {
        Default,
        Loading,
        Success,
        Error,
    }

    @Composable
    fun Branded(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        size: ButtonSize = ButtonSize.Default,
        wrapContent: Boolean = true,
        enabled: Boolean = true,
        state: ButtonState = ButtonState.Default,
    ) {
        // The background depends on the state, and the disabled colors reuse it, so a Loading
        // button, which is disabled, keeps this color instead of the Material disabled tint.
        val interactableBrandedColor = getInteractableBrandedColor(state)
        val contentColor = colorResource(ColorRes.gray_0)
        val colors =
            ButtonDefaults.buttonColors(
                backgroundColor = interactableBrandedColor,
                contentColor = contentColor,
                disabledBackgroundColor = interactableBrandedColor,
                disabledContentColor = contentColor
            )

        ButtonFoundation(text, colors, onClick, modifier, size, wrapContent, enabled, state)
    }

    @Composable
    fun Default(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        size: ButtonSize = ButtonSize.Default,
        wrapContent: Boolean = true,
        enabled: Boolean = true,
        state: ButtonState = ButtonState.Default,
    ) {
        // Loading shares the neutral background with Default; only Success and Error switch to the
        // green and red accents.
        val backgroundColor = when (state) {
            ButtonState.Default, ButtonState.Loading -> colorResource(ColorRes.ds_button_action_false)
            ButtonState.Success -> colorResource(ColorRes.adc_accent_green)
            ButtonState.Error -> colorResource(ColorRes.adc_accent_red)
        }
        val contentColor = colorResource(ColorRes.gray_80)
        val colors =
            ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                disabledBackgroundColor = backgroundColor,
                disabledContentColor = contentColor
            )

        ButtonFoundation(text, colors, onClick, modifier, size, wrapContent, enabled, state)
    }

    /**
     * helper composable, responsible for visual look of
     * a Button
     */
    @Composable
    private fun ButtonFoundation(
        text: String,
        colors: ButtonColors,
        onClick: () -> Unit,
        modifier: Modifier,
        size: ButtonSize,
        wrapContent: Boolean,
        enabled: Boolean,
        state: ButtonState,
    ) {
        // The Button is clickable only when enabled is true and the state is Default; for example,
        // enabled=true with Loading gives false, which blocks repeat taps while work runs.
        val defaultEnabled = enabled && state == ButtonState.Default

        Button(
            onClick = { onClick() },
            modifier =
            modifier.defaultMinSize(
                minHeight = size.size
            ).run {
                // Half alpha marks only a Default button that the caller disabled; non-Default
                // states are also disabled but keep full opacity.
                if (!enabled && state == ButtonState.Default) alpha(alpha = 0.5f) else this
            }.run {
                // With wrapContent=false the button fills the parent's width; otherwise it sizes
                // to its content.
                if (!wrapContent) fillMaxWidth() else this
            },
            enabled = defaultEnabled,
            colors = colors,
        ) {
            when (state) {
                // The label is uppercased with Locale.ROOT, so the result does not depend on the
                // device language.
                ButtonState.Default -> Text(
                    text = text.uppercase(Locale.ROOT),
                    fontWeight = AlarmFontWeights.medium,
                    style = AppTheme.buttonTextStyle()
                )

                ButtonState.Loading -> {
                    ProgressIndicators.CircularProgressIndicator(modifier = Modifier.size(28.dp))
                }

                ButtonState.Success -> {
                    CheckIcon(color = colorResource(ColorRes.gray_0))
                }

                ButtonState.Error -> {
                    IssueIcon(color = colorResource(ColorRes.gray_0))
                }
            }
        }
    }
}
