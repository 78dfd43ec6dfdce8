/*
 * Image button with the shared SVR single-button background. Its icon tint follows its drawable
 * state: the color for the current state comes from a stateful color list and is applied through
 * the branding helper.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class SVRImageButton extends AppCompatImageView {

    private ColorStateList tint;

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // tint stays null in edit mode and until init() runs, so this check guards calls made
        // before then.
        if (tint != null && tint.isStateful())
            updateTintColor();
    }

    private void updateTintColor() {
        // A state that matches no entry in the list gets color 0.
        final int color = tint.getColorForState(getDrawableState(), 0);
        BaseBrandingUtils.setImageViewTint(this, color);
    }

    public SVRImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        if (!isInEditMode()) {
            setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.svr_single_button));

            tint = ContextCompat.getColorStateList(getContext(), R.color.svr_single_button_foreground);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        // The state color is reapplied after the drawable is replaced.
        if (tint != null && tint.isStateful()) {
            updateTintColor();
        }
    }
}
