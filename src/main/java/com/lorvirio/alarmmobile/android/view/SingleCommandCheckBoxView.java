/*
 * Provides a single-command control made of a label and a branded checkbox in a clickable row,
 * built on BaseSingleCommandControlView. inflateLayout inflates the layout and assigns the row,
 * checkbox and label, so the other methods need it to have run first. A tap on the row flips the
 * checkbox, and any checked-state change calls the listener given to setActionListener.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ui.AccessibilityKt;

import com.lorvirio.alarmmobile.android.view.wrapper.BaseSingleCommandControlView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public class SingleCommandCheckBoxView extends BaseSingleCommandControlView {

    private LinearLayout rootLayout;
    private TextView label;
    private BrandedCheckBox checkBox;

    public SingleCommandCheckBoxView(final Context context) {
        super(context);
    }

    public SingleCommandCheckBoxView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleCommandCheckBoxView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * ColorStateList takes the first entry whose states match. The empty state set matches
     * everything, so it must come last. With this order a checked box gets enabledColor and an
     * unchecked one gets disabledColor.
     */
    public void setCheckColors(int enabledColor, int disabledColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                enabledColor,
                disabledColor
        };

        ColorStateList myList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(checkBox, myList);
    }

    /**
     * Flipping the checkbox fires its checked-change listener, so a row tap reaches the action
     * listener.
     */
    private void toggleCheckBox(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    protected View inflateLayout(Context context) {
        // Passing this as the root attaches the inflated layout to this view.
        View view = inflate(context, getLayoutResId(), this);
        rootLayout = view.findViewById(ViewIds.command_check_box_root);
        checkBox = view.findViewById(ViewIds.command_check_box);
        label = view.findViewById(ViewIds.command_check_box_text);
        return view;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.command_checkbox;
    }

    @Override
    public void setLayoutParameters(float weight) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setActionListener(final View.OnClickListener listener) {
        // The listener gets the checkbox as its view. It fires on every actual change, including
        // ones made by setChecked.
        checkBox.setOnCheckedChangeListener((button, isChecked) -> listener.onClick(button));
        rootLayout.setOnClickListener(this::toggleCheckBox);
    }

    @Override
    public void setTalkBackActionDescription(int action) {
        AccessibilityKt.setActionDescription(this, getResources().getString(action));
    }

    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * The label color is enabledColor whether enabling or disabling. The action description
     * follows the isChecked argument, not the checkbox, so true announces unselect.
     */
    public void setEnabled(boolean enabled, int enabledColor, boolean isChecked) {
        super.setEnabled(enabled);
        rootLayout.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        label.setTextColor(enabledColor);
        label.setEnabled(enabled);
        int actionResId = isChecked ? StringResources.accessibility_unselect : StringResources.accessibility_select;
        AccessibilityKt.setActionDescription(rootLayout, getResources().getString(actionResId));
    }
}
