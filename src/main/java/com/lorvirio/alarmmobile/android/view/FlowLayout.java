/*
 * Arranges its visible children left to right in rows and starts a new row when the next child
 * would go past the width. onMeasure measures every child against the width inside the padding,
 * keeps the tallest child height plus 2 px in maxRowHeight, and works out the total height from
 * the rows. onLayout walks the children again in the same order and reuses that stored value, so
 * it depends on onMeasure having run first. Every row moves down by the same maxRowHeight,
 * children sit 2 px apart across a row, and GONE children are skipped in both passes.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    ///////////////////////////////////////////////////////////////////////////
    // Private members
    ///////////////////////////////////////////////////////////////////////////
    private int maxRowHeight;


    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Full width from the layout bounds, padding included; the wrap test below compares
        // against this.
        int myWidth = r - l;

        int x = getPaddingLeft();
        int y = getPaddingTop();

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++)
        {
            View v = getChildAt(i);

            // GONE children take no space and do not affect wrapping.
            if (v.getVisibility() == View.GONE)
            {
                continue;
            }

            int childw = v.getMeasuredWidth();
            int childh = v.getMeasuredHeight();

            // The check runs before placing, so a child that would cross the edge moves to the
            // start of the next row.
            if (x + childw > myWidth)
            {
                x = getPaddingLeft();
                y += maxRowHeight;
            }

            v.layout(x, y, x + childw, y + childh);

            // Leaves a 2 px gap before the next child, matching the step used in onMeasure.
            x += childw + 2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Width and height inside the padding; a child is never measured wider than myWidth.
        int myWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int myHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int childCount = getChildCount();

        int x = getPaddingLeft();
        int y = getPaddingTop();

        int childHeightMeasureSpec;
        // Under AT_MOST children are bounded by the available height; under EXACTLY or UNSPECIFIED
        // they are measured with no height limit.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
        {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(myHeight, MeasureSpec.AT_MOST);
        }
        else
        {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        // Reset each pass so a tall child that has since been removed or hidden no longer enlarges
        // the rows.
        maxRowHeight = 0;

        for (int i = 0; i < childCount; i++)
        {
            View v = getChildAt(i);

            if (v.getVisibility() == View.GONE)
            {
                continue;
            }

            v.measure(MeasureSpec.makeMeasureSpec(myWidth, MeasureSpec.AT_MOST),
                      childHeightMeasureSpec);

            int childw = v.getMeasuredWidth();
            // For example, children 30 px and 46 px tall give maxRowHeight 48.
            maxRowHeight = Math.max(maxRowHeight, v.getMeasuredHeight() + 2);

            // Same wrap rule as onLayout, so the row count worked out here matches what onLayout
            // places.
            if (x + childw > myWidth)
            {
                x = getPaddingLeft();
                y += maxRowHeight;
            }

            x += childw + 2;
        }

        // With no height limit the view is as tall as its rows: with paddingTop 8, three rows and
        // maxRowHeight 40, y ends at 88 and myHeight becomes 128.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
        {
            myHeight = y + maxRowHeight;
        }
        else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
        {
            // Under AT_MOST the height shrinks to the rows only when they need less than the
            // limit; under EXACTLY the spec height minus padding is kept.
            if (y + maxRowHeight < myHeight)
            {
                myHeight = y + maxRowHeight;
            }
        }

        // Adds a fixed 5 px below the content in every mode.
        myHeight = myHeight + 5;

        // The reported width is the width inside the padding, not the full spec width.
        setMeasuredDimension(myWidth, myHeight);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    public FlowLayout(Context context)
    {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
