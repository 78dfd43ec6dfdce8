/*
 * Draws a separator line under each visible camera item row in a RecyclerView. The line spans the
 * parent's width inside its padding. Because it is drawn in onDrawOver and no offsets are
 * reserved, it paints over whatever lies just below the row.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.install.ConfigureCameraAdapter;
import compat.ContextColors;

/**
 * A line separator implementation for configured cameras in recyclerview.
 *
 */
public class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable separator;

    public SeparatorItemDecoration(final Context context, final int separatorDrawableId) {
        this.separator = ContextColors.getDrawable(context, separatorDrawableId);
    }

    /** Helper to check if the current item is a {@link app.camera.install.ConfigureCameraAdapter.ItemViewHolder}. */
    private boolean isSeparated(final View c, final RecyclerView parent) {
        final RecyclerView.ViewHolder holder = parent.getChildViewHolder(c);
        return holder instanceof ConfigureCameraAdapter.ItemViewHolder;
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Only attached children are visited, and rows whose holder is not a
        // ConfigureCameraAdapter.ItemViewHolder are skipped.
        for (int i = 0; i < childCount; i++) {
            if (!isSeparated(parent.getChildAt(i), parent)) {
                continue;
            }

            // No separator below the second-to-last item
            if (parent.getChildAdapterPosition(parent.getChildAt(i)) == state.getItemCount() - 2) {
                continue;
            }

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. Example: bottom 300, margin 8 and intrinsic height 2 give bounds
            // from 308 to 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + separator.getIntrinsicHeight();

            separator.setBounds(left, top, right, bottom);
            separator.draw(c);
        }
    }
}
