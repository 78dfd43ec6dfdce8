/*
 * Shows a message as a rounded, bordered text bubble whose placement and spoken description depend
 * on whether it is a suggested example question or the user's own query. Suggestions sit at the
 * start edge and queries at the end, and a click handler is attached only when one is given.
 */
package aisearch.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aisearch.resources.AiSearchStrings
import app.aisearch.state.MessageType
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import app.res.ColorRes

@Composable
fun AiSearchMessageBubble(
    text: String,
    type: MessageType,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color = AlarmBrandingColors.brandingColor.toolbarTextColor,
    contentDescription: String = when (type) {
        MessageType.SUGGESTION ->
            stringResource(AiSearchStrings.ai_search_example_question_message, text)
        MessageType.USER_QUERY ->
            stringResource(AiSearchStrings.ai_search_you_asked, text)
    }
) {
    val messageShape = RoundedCornerShape(20.dp)
    val alignment = when (type) {
        MessageType.SUGGESTION -> Alignment.Start
        MessageType.USER_QUERY -> Alignment.End
    }

    Text(
        text = text,
        modifier = modifier
            .wrapContentWidth(alignment)
            .clip(shape = messageShape)
            .border(
                border = BorderStroke(width = 2.dp, color = colorResource(id = ColorRes.gray_10)),
                shape = messageShape
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics {
                this.contentDescription = contentDescription
            }.then(
                if (onClick != null) {
                    Modifier.clickable {
                        onClick()
                    }
                } else {
                    Modifier
                }
            ),
        fontWeight = AlarmFontWeights.normal,
        lineHeight = 21.sp,
        color = color,
        style = AppTheme.messageTextStyle()
    )
}
