/*
 * A horizontal row of command buttons built on BaseControlsView. Each button is a
 * SingleCommandButtonView, laid out with side and bottom margins read from resources. Each
 * constructor calls initialize after super.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ui.controls.CommandButtonsAdapter;
import app.ui.DisplayUnits;
import app.events.model.ButtonItem;
import app.resources2.DimenRes;

public class CommandButtonsView extends BaseControlsView<CommandButtonsAdapter, BaseSingleCommandButtonView, ButtonItem> {


    public CommandButtonsView(Context context)
    {
        super(context);
        initialize();
    }

    @Override
    protected void applyLayoutParameters()
    {
        super.applyLayoutParameters();
        // A weight sum of 0 or less makes LinearLayout add up the children's weights itself.
        setWeightSum(0);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public BaseSingleCommandButtonView createControl(Context context)
    {
        return new SingleCommandButtonView(context);
    }

    @Override
    protected Orientation2 getLayoutOrientation()
    {
        return Orientation2.Horizontal;
    }

    @Override
    protected LinearLayout.LayoutParams getLayoutParameters() {

        TypedValue tv = new TypedValue();
        // getValue with resolveRefs true resolves the resource, and its value is read as a plain
        // float in dp and converted to pixels. The same TypedValue is reused for the side margin.
        getResources().getValue(DimenRes.command_button_bottom_margin, tv, true);
        int marginBottom = DisplayUnits.dpToPixelsInt(tv.getFloat());
        getResources().getValue(DimenRes.command_button_side_margin, tv, true);
        int marginSide =DisplayUnits.dpToPixelsInt(tv.getFloat());

        // Each button gets the full width, with no top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginSide, 0, marginSide, marginBottom);

        return params;
    }

    public CommandButtonsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    public CommandButtonsView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize();
    }
}
