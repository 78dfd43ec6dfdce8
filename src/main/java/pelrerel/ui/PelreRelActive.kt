/*
 * Draws the active state of a safety button: a full-size accent-blue backdrop with two centered
 * circles that pulse together. One infinite transition drives three floats from a shared spec, so
 * the outer ring's scale and alpha and the inner circle's scale stay in step.
 */
package pelrerel.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.res.ColorRes
import app.pelrerel.res.ColorResources
import app.pelrerel.res.DimenResources

/**
 * Composable function that renders an active safety button.
 *
 * @param modifier modifier to apply to layout
 */
@Composable
fun PelreRelActive(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")

    // Each leg lasts 800 ms with linear easing, and Reverse flips the direction, so a full
    // shrink-and-grow cycle takes 1600 ms. At 400 ms every value is halfway: scaleX 0.925, scaleY
    // 0.95, alpha 0.25.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(durationMillis = 800, easing = LinearEasing),
        repeatMode = RepeatMode.Reverse
    )

    // Despite the X suffix, this scales the outer ring uniformly on both axes.
    val scaleAnimX = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.85f,
        animationSpec = animationSpec,
        label = "scaleX"
    )

    // Applied uniformly to the inner circle, which shrinks less (to 0.9) than the ring (to 0.85).
    val scaleAnimY = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.9f,
        animationSpec = animationSpec,
        label = "scaleY"
    )

    val alphaAnim = infiniteTransition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.4f,
        animationSpec = animationSpec,
        label = "alpha"
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = ColorRes.adc_accent_blue)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(id = DimenResources.safety_button_active_button_border_size))
                .scale(scaleAnimX.value)
                .alpha(alphaAnim.value)
                .background(
                    colorResource(id = ColorResources.safety_button_button_border_color),
                    shape = CircleShape
                )
        )
        // Drawn after the ring, so this opaque surface circle sits on top, and the faint ring
        // shows only where it reaches past the circle's edge.
        Box(
            modifier = Modifier
                .size(dimensionResource(id = DimenResources.safety_button_active_button_size))
                .scale(scaleAnimY.value)
                .background(
                    colorResource(id = ColorRes.background_surface),
                    shape = CircleShape
                )
        )
    }
}
