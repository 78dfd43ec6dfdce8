package com.lorvirio.alarmmobile.commonui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import compat.ContextColors;

import app.res.AttrRes;

/**
 * A {@link MaterialButton} whose background color, text color and all caps text can be set by subclasses.
 */

public class AlarmButton extends MaterialButton {

    // ==============================
    // region Construction
    // ==============================

    public AlarmButton(Context context) {
        this(context, null);
    }

    public AlarmButton(Context context, AttributeSet attrs) {
        this(context, attrs, AttrRes.alarmButtonStyle);
    }

    public AlarmButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // applyCustomStyle runs from the constructor, so overridden getters are called before
        // subclass fields are initialized. They must not depend on subclass instance state.
        this.applyCustomStyle();
    }
    // endregion


    // ==============================
    // Overridable Getters
    // ==============================

    /**
     * Override to provide a custom button background color to style this button.
     *
     * @return - the color to use for the button background, or -1 for none
     */
    protected int getButtonBackgroundColor() {
        return -1;
    }

    /**
     * Override to provide the text color resource to use custom styling
     *
     * @return - the color resource id to be used as the text color of the button, or -1 for none
     */
    protected int getButtonTextColorResId() {
        return -1;
    }

    /**
     * Override to force all caps text on the button.
     *
     * @return - true if all button text should be in all caps
     */
    protected boolean usesAllCaps() {
        return false;
    }

    /**
     * Override to set if this button should use a custom style or the default application style
     *
     * @return - true if this button should use a custom style
     */
    protected boolean usesCustomStyle() {
        return false;
    }

    // ==============================
    // Overridden Methods
    // ==============================

    /**
     * Sets the enabled state for the {@link AlarmButton}.
     *
     * @param enabled - Whether it is enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // To change the alpha. Change the alpha to 1 if enabling, and to 0.5f if disabling.
        if (enabled) {
            setAlpha(1.0F);
        } else {
            setAlpha(0.5F);
        }
    }

    // ==============================
    // Button styling
    // ==============================

    /**
     * Attempts to set all custom styling attributes.
     */
    private void applyCustomStyle() {
        // Custom colors are skipped in the layout editor preview, but all caps is still applied
        // below.
        if (usesCustomStyle() && !isInEditMode()) {
            Context context = getContext();

            int color;

            color = getButtonBackgroundColor();

            // -1 means no background color. The value is a color int, not a resource id.
            if (context != null && color != -1) {
                // A single color is used for every state, so disabled buttons are told apart only
                // by the alpha set in setEnabled.
                ColorStateList backgroundColorState = ColorStateList.valueOf(color);
                setBackgroundTintList(backgroundColorState);
            }

            int textColorResId = getButtonTextColorResId();

            if (context != null && textColorResId != -1) {
                // Unlike the background getter, this getter returns a resource id, which is
                // resolved to a color int here.
                int textColor = ContextColors.getColor(context, textColorResId);
                setTextColor(textColor);
            }
        }

        // Applied whether or not a custom style is used. A false return never clears all caps.
        if (usesAllCaps()) {
            setAllCaps(true);
        }
    }

}
