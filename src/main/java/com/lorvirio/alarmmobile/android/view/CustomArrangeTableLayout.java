/*
 * A table layout that fills itself with the given views, row by row, through TableFiller. The
 * arrangement comes from a GridLayoutHelper built from the view count and the row count.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;

import java.util.ArrayList;

import app.util2.GridLayoutHelper;
import app.util2.TableFiller;
import app.resources2.LayoutIds;

/**
 * Table layout that arranges the given views into rows.
 */
public class CustomArrangeTableLayout extends TableLayout {

    public CustomArrangeTableLayout(Context context) {
        super(context);
    }

    private void arrangeRows(ArrayList<View> allViews, int rowCount, GridLayoutHelper arranger, int childLayout) {
        // Fall back to an arrangement built from the view count when none is given.
        if (arranger == null) {
            arranger = new GridLayoutHelper(allViews.size(), rowCount);
        }

        TableFiller rowHelper = new TableFiller(arranger);
        // A layout id of 0 selects the default row layout.
        if (childLayout == 0) {
            childLayout = LayoutIds.custom_arrange_table_row;
        }
        // TableFiller inflates each row from childLayout and adds it to this table.
        rowHelper.addViewsToTable(getContext(), allViews, this, childLayout);
    }

    public void arrangeViews(ArrayList<View> allViews, int rowCount) {
        // Always passes null and 0, so both the built arrangement and the default row layout are
        // used.
        arrangeRows(allViews, rowCount, null, 0);
    }

    public CustomArrangeTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
