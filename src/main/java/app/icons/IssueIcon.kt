/*
 * Draws the issue drawable through CommonIcon with an overridable tint that defaults to gray_60.
 * Size and content description keep CommonIcon's defaults.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.res.ColorRes
import app.res.DrawableRes

@Composable
fun IssueIcon(modifier: Modifier = Modifier, color: Color = colorResource(id = ColorRes.gray_60)) {
    CommonIcon(iconRes = DrawableRes.icn_issue, modifier = modifier, color = color)
}
