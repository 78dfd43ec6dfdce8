/*
 * A floating action button whose background tint comes from the account's action color. Its
 * setVisibility override replaces plain switching with animations: INVISIBLE and GONE play a
 * scale-out, and VISIBLE plays a scale-in. hideAnimation records the hide that is running.
 * animateShow clears it, so a hide that was interrupted no longer sets GONE when its animation
 * ends. Any other value goes straight to the superclass.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.AnimRes;
import app.resources2.AnimationResources;
import app.resources2.ColorResources;
import androidx.core.content.ContextCompat;

public class BrandedAnimatedFloatingActionButton extends FloatingActionButton {

    /**
     * The hide animation in progress, or null. onAnimationEnd compares against it by identity.
     */
    private Animation hideAnimation;

    public BrandedAnimatedFloatingActionButton(Context context) {
        super(context);
        applyBrandTint();
    }

    private void animateShow() {
        // Animates only from a hidden or hiding state, so repeated VISIBLE calls do not restart the
        // scale-in.
        if (getVisibility() != VISIBLE || hideAnimation != null) {
            hideAnimation = null;
            // These calls go to super so they skip this class's override, which would otherwise
            // run the animation logic again.
            super.setVisibility(View.INVISIBLE);
            Animation menuAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.scale_in);
            super.setVisibility(View.VISIBLE);
            startAnimation(menuAnimation);
        }
    }

    static void hideAfterAnimation(BrandedAnimatedFloatingActionButton button) {
        button.hideNow();
    }

    private void hideNow() {
        super.setVisibility(GONE);
    }

    private void animateHide() {
        Animation menuAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResources.scale_out);
        // Stored before the animation starts, so a show that arrives before the end can cancel the
        // final GONE by clearing this field.
        hideAnimation = menuAnimation;
        menuAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // A hide not superseded by a show finishes as GONE, even when INVISIBLE was requested.
                if (animation == hideAnimation) {
                    hideAnimation = null;
                    BrandedAnimatedFloatingActionButton.hideAfterAnimation(BrandedAnimatedFloatingActionButton.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        startAnimation(menuAnimation);
    }

    @Override
    public void setVisibility(int visibility) {
        switch (visibility) {
            case View.INVISIBLE:
                hideWithAnimation();
                break;

            case View.GONE:
                hideWithAnimation();
                break;

            case View.VISIBLE:
                animateShow();
                break;

            default:
                // Values other than the three constants bypass any animation.
                super.setVisibility(visibility);
                break;
        }
    }

    public void hideWithAnimation() {
        // The view stays VISIBLE while the scale-out runs, so a second hide starts a new animation
        // and replaces hideAnimation. Only the newest hide then sets GONE.
        if (getVisibility() == VISIBLE) {
            animateHide();
        }
    }

    public void applyBrandTint() {
        // In the layout editor the tint comes from a color resource instead of the account info.
        if (isInEditMode()) {
            setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.branding_action)));
        } else {
            setBackgroundTintList(ColorStateList.valueOf(AlarmMobile.getInstance().getAccountInfo().getActionColor(getContext())));
        }
    }

    public BrandedAnimatedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBrandTint();
    }

    public BrandedAnimatedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBrandTint();
    }
}
