/*
 * A vertical column of command check boxes built on BaseControlsView. Each control is a
 * SingleCommandCheckBoxView, sized to its content and centered horizontally.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ui.controls.CommandCheckBoxesAdapter;

public class CommandCheckBoxesView extends BaseControlsView<CommandCheckBoxesAdapter, SingleCommandCheckBoxView, SingleCommandCheckBoxCard> {


    public CommandCheckBoxesView(Context context) {
        super(context);
    }

    @Override
    protected void applyLayoutParameters() {
        super.applyLayoutParameters();
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected SingleCommandCheckBoxView createControl(Context context) {
        return new SingleCommandCheckBoxView(context);
    }

    @Override
    protected Orientation2 getLayoutOrientation() {
        return Orientation2.Vertical;
    }

    @Override
    protected LinearLayout.LayoutParams getLayoutParameters() {
        // Wrap-content in both directions, so the centering gravity keeps each check box in the
        // middle of the column.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    public CommandCheckBoxesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommandCheckBoxesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
