package app.animation2

import coil3.Extras as l
import coil3.getExtra

/**
 * Each argument is the value the matching getter yields when nothing was stored under that key, so
 * repeatCount gives -1 and the others null.
 */
private val repeatCountKey: l.Key<Int> = l.Key<Int>(-1)

private val animatedTransformationKey: l.Key<CanvasPostProcessor?> = l.Key<CanvasPostProcessor?>(null)

private val animationStartCallbackKey: l.Key<(() -> Unit)?> = l.Key<(() -> Unit)?>(null)

private val animationEndCallbackKey: l.Key<(() -> Unit)?> = l.Key<(() -> Unit)?>(null)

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
