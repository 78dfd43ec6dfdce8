/*
 * Plays a Lottie animation loaded from a raw resource, either looping forever or running once and
 * stopping.
 */
package ai.nami.sdk.designsystem.component

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieImageView(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    isLooping: Boolean = false,
) {
    // Loading is asynchronous; composition.value stays null until the resource is parsed, and
    // LottieAnimation draws nothing until then.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    if (isLooping) {
        LottieAnimation(
            composition = composition.value,
            modifier = modifier,
            iterations = LottieConstants.IterateForever,
        )
    } else {
        // The default iteration count is one, so progress runs from 0 to 1 once and then holds the
        // last frame.
        val progress by animateLottieCompositionAsState(composition = composition.value)
        // Progress is passed as a lambda so it is read when drawing, without recomposing on every
        // frame.
        LottieAnimation(composition = composition.value, progress = { progress }, modifier = modifier)
    }
}
