/*
 * Draws a round microphone button that, while dictation is active, shows two pulsing translucent
 * rings behind it and swaps and enlarges its icon. The public composable keeps a lagging copy of
 * the listening flag so the rings stay composed briefly after listening stops, which lets their
 * 200 ms settle animation finish. Each ring takes its scale and alpha from createPulseAnimation,
 * and AnimatedCircle applies them in a graphics layer.
 */
package aisearch.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.aisearch.resources.AiSearchIcons
import app.aisearch.resources.AiSearchStrings
import app.res.ColorRes
import app.res.DrawableRes
import compose.host.isLandscapePhone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
public fun AiSearchMicrophoneButton(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isListening: Boolean = false,
    enabled: Boolean = true
) {
    // Turns on at once but turns off 200 ms late, matching the rings' return tween. If isListening
    // becomes true again during the delay, LaunchedEffect cancels the pending wait and the rings
    // stay.
    var isListeningState by remember { mutableStateOf(isListening) }

    LaunchedEffect(isListening) {
        if (isListening) {
            isListeningState = true
        } else {
            delay(200)
            isListeningState = false
        }
    }

    Box(
        contentAlignment = Alignment.Center
    ) {
        // Rings and button share this size, so at scale 1 each ring sits exactly behind the
        // button.
        val buttonSize = if (isLandscapePhone()) 40.dp else 56.dp

        if (isListeningState) {
            // The rings get the live isListening flag, so they begin settling as soon as listening
            // stops. Their periods of 1500 and 1000 ms drift out of phase, and the first ring is
            // drawn under the second.
            AnimatedCircle(createPulseAnimation(isListening, 1500), color, buttonSize)
            AnimatedCircle(createPulseAnimation(isListening, 1000), color, buttonSize)
        }

        IconButton(
            onClick = onClick,
            modifier = modifier
                .size(buttonSize)
                .background(color, CircleShape),
            enabled = enabled
        ) {
            val iconSize = 24.dp
            val scale = animateFloatAsState(
                targetValue = if (isListening) 1.3f else 1f,
                animationSpec = tween(400, easing = EaseInOut),
                label = "iconScale"
            )

            Icon(
                painter = painterResource(
                    if (isListening) AiSearchIcons.icn_mic_speak else DrawableRes.icn_mic
                ),
                contentDescription = stringResource(
                    if (isListening) AiSearchStrings.ai_search_stop_dictation
                    else AiSearchStrings.ai_search_dictate_your_question
                ),
                modifier = Modifier
                    .size(iconSize)
                    .graphicsLayer {
                        // Reading the state inside the graphicsLayer block updates only the layer
                        // each frame, without recomposing the icon.
                        scaleX = scale.value
                        scaleY = scale.value
                    },
                tint = colorResource(ColorRes.background_surface)
            )
        }
    }
}

@Composable
private fun AnimatedCircle(animation: PulseAnimation, color: Color, size: Dp) {
    Box(
        modifier = Modifier
            .size(size)
            .graphicsLayer {
                // Scale and alpha are read per frame here. A scale above 1 lets the ring grow past
                // the button's bounds.
                scaleX = animation.scale.value
                scaleY = animation.scale.value
                alpha = animation.alpha.value
            }
            .background(color, CircleShape)
    )
}

@Composable
private fun createPulseAnimation(isListening: Boolean, duration: Int): PulseAnimation {
    // Remembered so the same Animatable instances, starting at scale 1 and alpha 0.5, survive
    // recomposition.
    val scale = remember { Animatable(1f) }
    val alpha = remember { Animatable(0.5f) }

    // A change of the key cancels the running animations and starts the other branch from the
    // current values. For duration 1000, scale goes from 1 to 1.4 while alpha goes from 0.5 to 0.2
    // over 1000 ms, then both reverse, so the ring is faintest when largest.
    LaunchedEffect(isListening) {
        if (isListening) {
            // Each animation gets its own coroutine because an infiniteRepeatable animateTo never
            // returns, so a second call after it would never run.
            launch {
                scale.animateTo(
                    targetValue = 1.4f,
                    animationSpec = infiniteRepeatable(
                        tween(duration, easing = EaseInOut),
                        RepeatMode.Reverse
                    )
                )
            }
            launch {
                alpha.animateTo(
                    targetValue = 0.2f,
                    animationSpec = infiniteRepeatable(
                        tween(duration, easing = EaseInOut),
                        RepeatMode.Reverse
                    )
                )
            }
        } else {
            // From wherever the pulse stopped, both values ease back to their resting 1 and 0.5
            // within 200 ms.
            launch {
                scale.animateTo(1f, tween(200, easing = EaseOut))
            }
            launch {
                alpha.animateTo(0.5f, tween(200, easing = EaseOut))
            }
        }
    }

    return PulseAnimation(scale, alpha)
}
