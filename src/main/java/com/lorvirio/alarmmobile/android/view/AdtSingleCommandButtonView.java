/*
 * Styles a single-command button for the ADT variant by overriding hooks of
 * BaseSingleCommandButtonView: its layout resource, background, layout parameters and
 * accessibility description. The background is a state list of rounded shapes in the given colour,
 * a dimmed version of it, or the disabled colour. The layout parameters give the button a fixed
 * height and a share of its row's width by weight.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.ui.AccessibilityKt;
import app.ui.DisplayUnits;
import app.util4.ColorUtils;

/**
 * Extension of the base SingleCommand button for the ADT device, with rounded
 * state-dependent backgrounds.
 */
public class AdtSingleCommandButtonView extends BaseSingleCommandButtonView {

    /**
     * Computed once at class initialization from dp values; a 24 dp corner radius on a 48 dp tall
     * button makes both ends fully round.
     */
    private static final int CORNER_RADIUS_PX = DisplayUnits.dpToPixelsInt(24.0F);
    private static final int BUTTON_HEIGHT_PX = DisplayUnits.dpToPixelsInt(48.0F);
    private static final int MARGIN_PX = DisplayUnits.dpToPixelsInt(8.0F);

    public AdtSingleCommandButtonView(Context context) {
        super(context);
    }

    public AdtSingleCommandButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdtSingleCommandButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.adt_command_button;
    }

    @Override
    public void setButtonDrawable(int currentResId, int color, int colorDisabled) {
        GradientDrawable disabledShape = new GradientDrawable();
        disabledShape.setCornerRadius(CORNER_RADIUS_PX);
        disabledShape.setColor(colorDisabled);

        GradientDrawable defaultShape = new GradientDrawable();
        defaultShape.setCornerRadius(CORNER_RADIUS_PX);
        defaultShape.setColor(color);

        GradientDrawable pressedShape = new GradientDrawable();
        pressedShape.setCornerRadius(CORNER_RADIUS_PX);
        // The pressed and focused states share a dimmed version of the normal colour.
        pressedShape.setColor(ColorUtils.dimColor(color));

        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so focused and pressed win over
        // disabled (a focused disabled button shows the pressed shape), and the empty set at the
        // end matches every other state.
        states.addState(new int[]{ android.R.attr.state_focused }, pressedShape);
        states.addState(new int[]{ android.R.attr.state_pressed }, pressedShape);
        states.addState(new int[]{ -android.R.attr.state_enabled }, disabledShape);
        states.addState(new int[]{ }, defaultShape);

        setBackground(states);
    }

    @Override
    public void setLayoutParameters(float weight) {
        // Width 0 with a weight lets a horizontal LinearLayout parent split the row among buttons
        // by weight; e.g. two buttons of weight 1 each get half of the available width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, BUTTON_HEIGHT_PX, weight);
        params.setMargins(MARGIN_PX, 0, MARGIN_PX, 0);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setTalkBackActionDescription(int stringResId) {
        // Resolves the string resource and registers it as the action description TalkBack
        // announces for this view.
        AccessibilityKt.setActionDescription(this, getResources().getString(stringResId));
    }
}
