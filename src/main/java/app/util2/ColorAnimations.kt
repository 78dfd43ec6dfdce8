/*
 * Color and fade helpers for views. The two animator factories build ValueAnimators that blend two
 * ARGB ints with ArgbEvaluator. On each frame they push the current color into a drawable's color
 * filter or into an ImageView's tint. The caller must start the returned animator. animateFadeOut
 * runs at once through the view's property animator.
 */
package app.util2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import app.util4.ColorUtils

object ColorAnimations {


    /**
     * This is true only when the global animator duration scale is exactly 0. If the setting is
     * absent, the default 1 makes it false.
     */
    @SuppressWarnings("MagicNumber")
    @JvmStatic
    fun isAnimationDisabled(context: Context): Boolean =
        Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f


    @JvmStatic
    fun createColorAnimator(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        drawable: Drawable,
        @IntRange(from = 1) animationDurationMs: Int,
        mode: PorterDuff.Mode
    ): ValueAnimator {
        return ValueAnimator().apply {
            setIntValues(startColor, endColor)
            // Without this evaluator, setIntValues would blend the packed int as a plain number
            // and carry bits across the alpha, red, green and blue channels. With it, each channel
            // moves separately from start to end.
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animation ->
                applyAnimatedColorFilter(drawable, mode, animation)
            }
            duration = animationDurationMs.toLong()
        }
    }

    private fun applyAnimatedColorFilter(drawable: Drawable, mode: PorterDuff.Mode, animation: ValueAnimator) {
        // The cast holds because the animator was given int values, so every animatedValue is an
        // Int color.
        val animatedValue = animation.animatedValue as Int

        // A new PorterDuffColorFilter is made on each frame, in the mode the caller passed.
        drawable.colorFilter = PorterDuffColorFilter(animatedValue, mode)
    }

    @JvmStatic
    fun createImageColorAnimator(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        imageView: ImageView,
        @IntRange(from = 1) animationDurationMs: Int
    ): ValueAnimator {
        return ValueAnimator().apply {
            setIntValues(startColor, endColor)
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animation ->
                applyAnimatedColor(imageView, animation)
            }
            duration = animationDurationMs.toLong()
        }
    }

    /**
     * @param view - an ImageView, since ColorUtils.setDrawableTint
     * only accepts ImageView parameter
     */
    private fun applyAnimatedColor(view: ImageView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        ColorUtils.setDrawableTint(view, animatedValue)
    }

    private fun resetViewTransform(view: View) {
        view.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    /**
     * The view grows to 1.5 times its size while it fades to transparent. The end action puts
     * scale and alpha back to 1, so the view is fully drawn again after the fade unless the caller
     * hides it.
     */
    fun animateFadeOut(view: View, duration: Long) {
        view.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                resetViewTransform(view)
            }
    }
}
