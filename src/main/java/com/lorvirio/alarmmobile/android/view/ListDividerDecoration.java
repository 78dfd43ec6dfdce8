/*
 * Draws a divider drawable below each visible child of a RecyclerView, spanning the width inside
 * the parent's horizontal padding.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableResources;

import compat.ContextColors;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public ListDividerDecoration(Context context) {
        divider = ContextColors.getDrawable(context, DrawableResources.list_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable
            // itself. For example, a bottom of 120, a margin of 8 and an intrinsic height of 2
            // give bounds from 128 to 130. The one drawable is re-bounded and drawn again for each
            // child, including the last.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
