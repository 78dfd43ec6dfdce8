/*
 * Adds an animated shimmer background to a Modifier. An infinite transition moves a float from 0
 * to extraDistance + durationMillis. A linear gradient, built from one color at several alphas,
 * takes its start and end points from that float, so the bright band sweeps across the shape.
 * Because the modifier uses composed, each element that applies it remembers its own transition.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import app.theme.Spacing as Dimens

fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(Dimens.SmallSpacing.spacing8),
    gradientScale: List<Float> = listOf(1f, 0.5f, 0.3f, 0.5f, 1f),
    repeatMode: RepeatMode = RepeatMode.Restart,
    extraDistance: Int = 500,
    gradientAngle: Float = 45f,
    durationMillis: Int = 1000,
) = composed {
    val infiniteAnimation = rememberInfiniteTransition(label = "ShimmerEffectAnimation")
    val shimmerTranslateAnim = infiniteAnimation.animateFloat(
        initialValue = 0f,
        targetValue = (extraDistance + durationMillis).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = repeatMode
        ),
        label = "ShimmerEffectAnimation"
    )
    // Each scale becomes the alpha of a copy of color, so the default list gives opaque ends and a
    // faint middle.
    val colors = gradientScale.map { scale -> color.copy(alpha = scale) }

    background(
        Brush.linearGradient(
            colors = colors,
            start = Offset(x = shimmerTranslateAnim.value - extraDistance, y = 0f),
            end = Offset(x = shimmerTranslateAnim.value, y = gradientAngle)
        ),
        shape = shape
    )
}
