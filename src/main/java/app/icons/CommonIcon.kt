package app.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.ColorRes
import com.lorvirio.alarmmobile.commonui.compose.modifier.autoMirror

/**
 * Generic composable to create an icon from given [iconRes]
 *
 * @param modifier modifier to apply to this icon
 * @param color color of the icon, [gray_60] by default
 * @param contentDescription contentDescription
 * @param size icon size, is a square with the dimension given by this param, [24.dp] by default
 */
@Composable
fun CommonIcon(
    iconRes: Int,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = ColorRes.gray_60),
    contentDescription: String? = null,
    size: Dp = 24.dp
) {
    // The caller's modifier comes first, then the square size and autoMirror. The tint recolors
    // the whole drawable; Color.Unspecified keeps its own colors.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier
            .size(size)
            .autoMirror(),
        tint = color
    )
}
