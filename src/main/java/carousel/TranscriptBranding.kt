/*
 * Holds the ten colors for the transcript screen: background and text, the leave and cancel
 * buttons with their text and borders, and a progress indicator. Because the primary constructor
 * is private, a value comes either from the SMIColorTokens mapping or from the Compose default
 * built from color resources.
 */
package carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.messaging.ui.ColorRes
import colortokens.SMIColorTokens

data class TranscriptBranding private constructor (
    val background: Color,
    val text: Color,
    val buttonLeave: Color,
    val buttonLeaveText: Color,
    val buttonLeaveBorder: Color,
    val buttonCancel: Color,
    val buttonCancelText: Color,
    val buttonCancelBorder: Color,
    val progressIndicator: Color,
    val progressIndicatorBackground: Color
) {
    /**
     * Maps theme tokens onto roles: onSecondary serves as leave-button text, leave-button border
     * and progress color, while secondary fills both the leave button and the progress track, so
     * the indicator draws in the leave button's colors swapped.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        background = colorTokens.background,
        text = colorTokens.onSurface,
        buttonLeave = colorTokens.secondary,
        buttonLeaveText = colorTokens.onSecondary,
        buttonLeaveBorder = colorTokens.onSecondary,
        buttonCancel = colorTokens.surface,
        buttonCancelText = colorTokens.onSurface,
        buttonCancelBorder = colorTokens.surfaceVariant,
        progressIndicator = colorTokens.onSecondary,
        progressIndicatorBackground = colorTokens.secondary
    )

    companion object {
        // Composable because colorResource reads the current composition's resources, so this must
        // be called from inside composition.
        @Composable
        fun defaultTranscriptBranding(): TranscriptBranding {
            return TranscriptBranding(
                background = colorResource(ColorRes.smi_transcript_background),
                text = colorResource(ColorRes.smi_transcript_text),
                buttonLeave = colorResource(ColorRes.smi_transcript_button_leave),
                buttonLeaveText = colorResource(ColorRes.smi_transcript_button_leave_text),
                buttonLeaveBorder = colorResource(ColorRes.smi_transcript_button_leave_border),
                buttonCancel = colorResource(ColorRes.smi_transcript_button_cancel),
                buttonCancelText = colorResource(ColorRes.smi_transcript_button_cancel_text),
                buttonCancelBorder = colorResource(ColorRes.smi_transcript_button_cancel_border),
                progressIndicator = colorResource(ColorRes.smi_transcript_progress_indicator),
                progressIndicatorBackground = colorResource(ColorRes.smi_transcript_progress_indicator_background)
            )
        }
    }
}
