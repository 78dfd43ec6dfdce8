package anim

import android.view.animation.AccelerateDecelerateInterpolator

/**
 * The easing curve of the greeting's cross-fade on the arming card: slow at both ends.
 */
class EasingInterpolator : AccelerateDecelerateInterpolator()
