/*
 * Creates color-fade animators that blend between two ARGB colors and apply each frame's color
 * either as a tint on an ImageView or as a color filter on a Drawable. The methods only build and
 * configure the ValueAnimator, so the caller must call start() and may attach further listeners
 * first. The overloads without a duration or mode fill in defaults.
 */
package com.lorvirio.alarmmobile.android.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class AnimationHelper
{

    public AnimationHelper()
    {
    }

    public ValueAnimator fadeImageColorChange(final int pOldColor, final int pNewColor, final ImageView pImageView)
    {
        // Uses a default length of 250 ms.
        return fadeImageColorChange(pOldColor, pNewColor, pImageView, 250);
    }

    public ValueAnimator fadeImageColorChange(final int pOldColor, final int pNewColor, final ImageView pImageView, int pAnimationLength)
    {
        ValueAnimator fadeAnimator = new ValueAnimator();
        fadeAnimator.setIntValues(pOldColor, pNewColor);
        // Without ArgbEvaluator the two colors would be interpolated as single integers, which
        // mixes bits across channels; the evaluator blends alpha, red, green and blue separately.
        fadeAnimator.setEvaluator(new ArgbEvaluator());
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator pAnimation)
            {
                // The evaluator boxes each frame's color as an Integer, so the cast is required
                // before the tint is applied.
                BaseBrandingUtils.setImageViewTint(pImageView, (Integer) pAnimation.getAnimatedValue());
            }
        });
        fadeAnimator.setDuration(pAnimationLength);

        return fadeAnimator;
    }

    public ValueAnimator fadeDrawableColorChange(final int pOldColor, final int pNewColor, final Drawable pDrawable, int pAnimationLength)
    {
        // MULTIPLY is the default mode: each drawable pixel is multiplied by the animated color,
        // so white areas take on the color fully and black areas stay black.
        return fadeDrawableColorChange(pOldColor, pNewColor, pDrawable, pAnimationLength, PorterDuff.Mode.MULTIPLY);
    }

    public ValueAnimator fadeDrawableColorChange(final int pOldColor, final int pNewColor, final Drawable pDrawable, int pAnimationLength, PorterDuff.Mode pTransferMode)
    {
        ValueAnimator fadeAnimator = new ValueAnimator();
        fadeAnimator.setIntValues(pOldColor, pNewColor);
        fadeAnimator.setEvaluator(new ArgbEvaluator());
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator pAnimation)
            {
                // A new filter object is created on every frame, and it replaces whatever filter
                // the drawable had.
                pDrawable.setColorFilter(new PorterDuffColorFilter((Integer)pAnimation.getAnimatedValue(), pTransferMode));
            }
        });
        fadeAnimator.setDuration(pAnimationLength);

        return fadeAnimator;
    }
}
