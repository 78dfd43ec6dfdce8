/*
 * Renders an AI search error as full-width body text in the secondary text color, and gives
 * accessibility services a separate spoken description instead of the visible text.
 */
package aisearch.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aisearch.resources.AiSearchStrings
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmFontWeights
import app.res.ColorRes

/**
 * The default systemMessage is resolved during composition from a format string that takes
 * errorMessage as its argument, so screen readers hear the wrapped wording while the screen shows
 * the raw errorMessage; callers can pass their own.
 */
@Composable
fun AiSearchErrorMessage(
    errorMessage: String,
    modifier: Modifier = Modifier,
    systemMessage: String = stringResource(AiSearchStrings.ai_search_system_message, errorMessage),
) {
    val color = colorResource(id = ColorRes.text_secondary)
    val style = AppTheme.bodyTextStyle().copy(
        fontWeight = AlarmFontWeights.normal,
        lineHeight = 22.sp
    )

    Text(
        text = errorMessage,
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .fillMaxWidth()
            .semantics {
                this.contentDescription = systemMessage
            },
        color = color,
        style = style
    )
}
