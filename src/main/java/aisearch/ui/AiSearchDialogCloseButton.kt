/*
 * Renders a close icon for the AI search dialog. It is a 24dp IconButton that wraps a 24dp close
 * icon, and clicking it calls onClose.
 */
package aisearch.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aisearch.resources.AiSearchStrings
import app.res.ColorRes
import app.res.DrawableRes

@Composable
fun AiSearchDialogCloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = colorResource(ColorRes.gray_80),
) {
    IconButton(
        modifier = modifier.size(24.dp),
        onClick = onClose
    ) {
        Icon(
            painter = painterResource(DrawableRes.icn_close),
            contentDescription = stringResource(AiSearchStrings.ai_search_dialog_close_action),
            modifier = Modifier.size(24.dp),
            tint = tint
        )
    }
}
