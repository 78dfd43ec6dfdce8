package app.animation2

import coil3.Extras as l

/**
 * Each argument is the value the matching getter yields when nothing was stored under that key, so
 * repeatCount gives -1 and the others null.
 */
private val repeatCountKey: l.c_2<Int> = l.c_2<Int>(-1)

private val animatedTransformationKey: l.c_2<CanvasPostProcessor?> = l.c_2<CanvasPostProcessor?>(null)

private val animationStartCallbackKey: l.c_2<(() -> Unit)?> = l.c_2<(() -> Unit)?>(null)

private val animationEndCallbackKey: l.c_2<(() -> Unit)?> = l.c_2<(() -> Unit)?>(null)

/**
 * Transformation applied to an animated image, read from the options' extras.
 *
 * @see CanvasPostProcessor
 */
public val coil3.request.Options.animatedTransformation: CanvasPostProcessor?
    get() = z5.m.b(this, animatedTransformationKey)

/**
 * Callback for the end of the animation, read from the options' extras.
 *
 * @see repeatCount
 */
public val coil3.request.Options.animationEndCallback: (() -> Unit)?
    get() = z5.m.b(this, animationEndCallbackKey)

/**
 * Callback for the start of the animation, read from the options' extras.
 *
 * @see repeatCount
 */
public val coil3.request.Options.animationStartCallback: (() -> Unit)?
    get() = z5.m.b(this, animationStartCallbackKey)

/**
 * Repeat count of the animation, read from the options' extras; -1 when not set.
 */
public val coil3.request.Options.repeatCount: Int
    get() = z5.m.b(this, repeatCountKey)
