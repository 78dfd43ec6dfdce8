package app.animation2

import coil3.Extras
import coil3.getExtra

/**
 * Each argument is the value the matching getter yields when nothing was stored under that key, so
 * repeatCount gives -1 and the others null.
 */
private val repeatCountKey: Extras.Key<Int> = Extras.Key<Int>(-1)

private val animatedTransformationKey: Extras.Key<CanvasPostProcessor?> = Extras.Key<CanvasPostProcessor?>(null)

private val animationStartCallbackKey: Extras.Key<(() -> Unit)?> = Extras.Key<(() -> Unit)?>(null)

private val animationEndCallbackKey: Extras.Key<(() -> Unit)?> = Extras.Key<(() -> Unit)?>(null)

/**
 * Transformation applied to an animated image, read from the options' extras.
 *
 * @see CanvasPostProcessor
 */
public val coil3.request.Options.animatedTransformation: CanvasPostProcessor?
    get() = getExtra(animatedTransformationKey)

/**
 * Callback for the end of the animation, read from the options' extras.
 *
 * @see repeatCount
 */
public val coil3.request.Options.animationEndCallback: (() -> Unit)?
    get() = getExtra(animationEndCallbackKey)

/**
 * Callback for the start of the animation, read from the options' extras.
 *
 * @see repeatCount
 */
public val coil3.request.Options.animationStartCallback: (() -> Unit)?
    get() = getExtra(animationStartCallbackKey)

/**
 * Repeat count of the animation, read from the options' extras; -1 when not set.
 */
public val coil3.request.Options.repeatCount: Int
    get() = getExtra(repeatCountKey)
