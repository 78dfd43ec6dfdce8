/*
 * Draws a rounded card with a drop shadow, a sweep-gradient border and a surface background, then
 * passes its 20dp corner shape to the caller's content so inner elements can follow the same
 * outline. The default border colors come from a read-only composable that reads five resource
 * colors.
 */
package aisearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.aisearch.resources.AiSearchColors
import app.res.ColorRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun AiSearchContainer(
    contentAlignment: Alignment,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    gradientColors: ImmutableList<Color> = getDefaultGradientBorderColor(),
    content: @Composable (shape: RoundedCornerShape) -> Unit
) {
    val shape = RoundedCornerShape(size = 20.dp)
    // The click modifier is added only when a callback is given, so a container without one gets
    // no ripple or click semantics.
    val clip = if (onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    // The brush is rebuilt only when the color list changes, not on every recomposition.
    val brush = remember(gradientColors) { Brush.sweepGradient(gradientColors) }
    // Order matters: shadow with an elevation clips what follows to the shape, so the border,
    // background and ripple stay inside the rounded corners.
    val finalModifier = modifier
        .wrapContentHeight()
        .shadow(elevation = 6.dp, shape = shape)
        .border(border = BorderStroke(width = 2.dp, brush), shape = shape)
        .background(colorResource(ColorRes.background_surface))
        .then(clip)

    Box(modifier = finalModifier, contentAlignment = contentAlignment) {
        content(shape)
    }
}

@Composable
@ReadOnlyComposable
fun getDefaultGradientBorderColor(): PersistentList<Color> {
    // A sweep gradient wraps around the full circle, so ending on the first color lets the last
    // stop blend back into the first without a hard seam.
    return persistentListOf(
        colorResource(AiSearchColors.ai_search_gradient_color_1),
        colorResource(AiSearchColors.ai_search_gradient_color_2),
        colorResource(AiSearchColors.ai_search_gradient_color_3),
        colorResource(AiSearchColors.ai_search_gradient_color_4),
        colorResource(AiSearchColors.ai_search_gradient_color_5),
        colorResource(AiSearchColors.ai_search_gradient_color_1), // 闭环
    )
}
