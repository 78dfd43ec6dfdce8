/*
 * Draws a single-line row with a gray info icon followed by disclaimer text. The clickable flag
 * decides whether taps reach onClick. The default text comes from a string resource.
 */
package aisearch.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aisearch.resources.AiSearchStrings
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.res.ColorRes
import app.res.DrawableRes

@Composable
fun AiSearchLegalDisclaimer(
    onClick: () -> Unit,
    clickable: Boolean,
    modifier: Modifier = Modifier,
    text: String = stringResource(AiSearchStrings.ai_search_legal_disclaimer_title),
) {
    // wrapContentWidth sizes the tap area to the row's content. When clickable is false, an empty
    // Modifier is chained instead, so onClick is never invoked.
    val disclaimerModifier = modifier
        .wrapContentWidth()
        .then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier)
    Row(
        modifier = disclaimerModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // contentDescription is null, so accessibility services skip the icon and read only the
        // text.
        Icon(
            painterResource(DrawableRes.icn_info_outline),
            contentDescription = null,
            Modifier.size(24.dp),
            tint = colorResource(ColorRes.gray_60)
        )

        val style = AppTheme.typography.copy(
            fontWeight = AlarmFontWeights.medium,
            lineHeight = 16.sp
        )

        // Text longer than one line is cut with an ellipsis, so the row keeps a single line
        // height.
        Text(
            text = text,
            color = colorResource(ColorRes.gray_60),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}
