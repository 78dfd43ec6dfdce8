/*
 * A command button that supplies the specifics its base view asks for: the layout resource to
 * inflate, a background chosen by the button's place in a row, equal-width sizing inside a
 * horizontal LinearLayout, and the action text TalkBack reads. Each override only sets resources
 * or layout values and keeps no state of its own.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.res.DrawableRes;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.ui.AccessibilityKt;
import app.ui.DisplayUnits;

public class SingleCommandButtonView extends BaseSingleCommandButtonView {

    public SingleCommandButtonView(Context context) {
        super(context);
    }

    public SingleCommandButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleCommandButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        // The base view inflates this open/close command layout as the button's content.
        return LayoutIds.open_close_command_button;
    }

    @Override
    public void setButtonDrawable(int buttonPosition, int buttonCount, int insetPixels) {
        // Positions 0, 1 and 2 pick the left, centre and right segment backgrounds, and 3 picks a
        // single gray button; any other value, whether negative or above 3, falls to the
        // no-outline background.
        switch (buttonPosition) {
            case 0:
                setBackgroundResource(DrawableResources.background_button_left_with_right_line);
                break;
            case 1:
                setBackgroundResource(DrawableResources.background_button_center_with_right_lines);
                break;
            case 2:
                setBackgroundResource(DrawableResources.background_button_right_commands);
                break;
            case 3:
                setBackgroundResource(DrawableResources.background_button_single_gray);
                break;
            default:
                setBackgroundResource(DrawableRes.background_button_single_no_outline);
                break;
        }
    }

    @Override
    public void setLayoutParameters(float sizeScale) {
        // A width of zero with weight 1 splits the parent row evenly among weighted siblings, and
        // the button fills the row's height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        // Adds 3dp above and below so neighbouring rows do not touch.
        layoutParams.setMargins(0, DisplayUnits.dpToPixelsInt(3.0F), 0, DisplayUnits.dpToPixelsInt(3.0F));
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        // Children stack vertically, aligned to the top and centred across the width.
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void setTalkBackActionDescription(int actionDescriptionStringResource) {
        // The string resource is resolved at call time, so the description keeps the text of the
        // configuration in effect when this runs.
        AccessibilityKt.setActionDescription(this, this.getResources().getString(actionDescriptionStringResource));
    }
}
