/*
 * Shrinks and restores or endlessly pulses the scale and alpha of wrapped content: two coroutine
 * effects drive the animated values, and the Box reads them on each frame through a graphics
 * layer.
 */
package app.compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Wraps [content] in a box whose scale and alpha can fade or pulse.
 */
@Composable
fun pulseAnimation(
    modifier: Modifier = Modifier,
    alphaPulse: Boolean = false,
    fadeIn: Boolean = false,
    fast: Boolean = false,
    scalePulse: Boolean = false,
    content: @Composable () -> Unit

) {
    // Both values survive recomposition and start at 1, meaning full size and fully opaque.
    val scale: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) }
    val alpha: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) }
    // Each tween leg lasts 400 ms when fast is set and 750 ms otherwise; fast is not an effect
    // key, so changing it alone does not restart a running animation.
    val time: Int
    if (fast) {
        time = 400
    } else {
        time = 750
    }
    // A change of scalePulse cancels the running coroutine, which stops any infinite pulse, and
    // relaunches it.
    LaunchedEffect(scalePulse) {
        if (scalePulse) {
            scale.animateTo(
                targetValue = 0.8f,
                animationSpec = tween(durationMillis = time, easing = LinearEasing)
            )
            // Starting from 0.8, reversing repeats swing scale between 0.8 and 1 and never return
            // while the key holds.
            scale.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = time, easing = LinearEasing),
                    RepeatMode.Reverse
                )
            )
        } else {
            scale.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = time, easing = LinearEasing)
            )
        }
    }
    LaunchedEffect(fadeIn, alphaPulse) {
        if (fadeIn || alphaPulse) alpha.animateTo(
            targetValue = 0.2f,
            animationSpec = tween(durationMillis = time, easing = LinearEasing)
        )
        if (alphaPulse) {
            // Alpha swings between 0.2 and 0.6 indefinitely, so the final step runs only when
            // alphaPulse is false; with fadeIn alone, alpha goes 1 to 0.2 to 1 over two legs.
            alpha.animateTo(
                targetValue = 0.6f,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = time, easing = LinearEasing),
                    RepeatMode.Reverse
                )
            )
        }
        alpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = time, easing = LinearEasing)
        )
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = alpha.value)
    ) { content() }
}
