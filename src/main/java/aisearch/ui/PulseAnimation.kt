/*
 * Holds two float Animatables, one for scale and one for alpha.
 */
package aisearch.ui

import androidx.compose.animation.core.Animatable

internal data class PulseAnimation(val scale: Animatable<Float, *>, val alpha: Animatable<Float, *>)
