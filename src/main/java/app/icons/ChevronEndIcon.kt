/*
 * Draws the right chevron drawable through CommonIcon, keeping its default color and size.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.DrawableRes

@Composable
fun ChevronEndIcon(modifier: Modifier = Modifier) {
    CommonIcon(iconRes = DrawableRes.icn_chevron_right, modifier = modifier)
}
