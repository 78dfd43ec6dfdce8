/*
 * Builds Compose enter and exit transitions for screens: horizontal slides that move by the full
 * content width, and fades whose fade-in starts only after half its duration.
 */
package app.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween

object ScreenTransitions {
    fun slideIn(duration: Int): EnterTransition = slideInHorizontally(
        animationSpec = tween(durationMillis = duration),
        initialOffsetX = { it }
    )

    fun slideOut(duration: Int): ExitTransition = slideOutHorizontally(
        animationSpec = tween(durationMillis = duration),
        targetOffsetX = { it }
    )

    fun fadeIn(duration: Int = 200): EnterTransition = fadeIn(
        animationSpec = tween(durationMillis = duration, delayMillis = duration / 2),
        initialAlpha = 0f
    )

    fun fadeOut(duration: Int = 100): ExitTransition = fadeOut(
        animationSpec = tween(durationMillis = duration),
        targetAlpha = 0f
    )
}
