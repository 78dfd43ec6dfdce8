/*
 * Adds the same spacing on all four sides of every RecyclerView item.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(Context context, int spacingId) {
        this(context.getResources().getDimensionPixelSize(spacingId));
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites the offsets set by super. Neighbours end up twice the spacing apart: with
        // spacing 8, there are 16 pixels between items and 8 at each edge.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
