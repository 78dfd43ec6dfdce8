package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableResources;

import compat.ContextColors;

public class ListDividerExceptLastDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public ListDividerExceptLastDecoration(Context context) {
        divider = ContextColors.getDrawable(context, DrawableResources.list_divider);
    }

    /** What the cards clear when they leave the window; each decoration holds its own divider, so nothing is shared. */
    public static void clearCache() {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Skips the child whose adapter position equals the item count minus one. With 5 items all
            // visible, children 0 to 3 get dividers and child 4 does not.
            if (parent.getChildAdapterPosition(child) != state.getItemCount() - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Same placement as ListDividerDecoration: the divider starts below the bottom
                // margin and is as tall as the drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
