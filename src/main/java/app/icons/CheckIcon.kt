/*
 * Draws the check drawable through CommonIcon, tinted gray_60 unless a color is given, with a null
 * content description so it is treated as decorative.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.res.ColorRes
import app.res.DrawableRes

@Composable
fun CheckIcon(modifier: Modifier = Modifier, color: Color = colorResource(id = ColorRes.gray_60)) {
    CommonIcon(iconRes = DrawableRes.icn_check, modifier = modifier, color = color, contentDescription = null)
}
