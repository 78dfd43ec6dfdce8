/*
 * Holds an AnimatedContentScope lambda that fills its space with a Lottie animation, choosing the
 * optimised raw resource when the Boolean is true and the example resource otherwise.
 */
package ai.nami.sdk.positioning.ui.position

import ai.nami.sdk.designsystem.component.LottieImageView
import ai.nami.sdk.ui.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The lambda matches AnimatedContent's content shape, so the Boolean arrives as the target state,
 * and a change to it swaps between the two animations.
 */
@Suppress("ktlint.standard:property-naming")
internal val `lambda-536659693`: @Composable() (AnimatedContentScope.(Boolean) -> Unit) = { isOptimized ->
    LottieImageView(
        modifier = Modifier.fillMaxSize(),
        rawRes = if (isOptimized) R.raw.widar_animation_optimised else R.raw.widar_animation_example,
    )
}
