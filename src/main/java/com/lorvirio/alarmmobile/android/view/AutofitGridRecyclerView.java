package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out as a grid that fits as many columns of android:columnWidth as its width
 * holds (at least one).
 */
public class AutofitGridRecyclerView extends RecyclerView {

    /** Column width when the layout gives none; no file gives one, so this is a chosen value. */
    private static final int DEFAULT_COLUMN_WIDTH_DP = 120;

    private GridLayoutManager gridManager;
    private int columnWidth;

    public AutofitGridRecyclerView(Context context) {
        this(context, null);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        columnWidth = (int) (DEFAULT_COLUMN_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            columnWidth = array.getDimensionPixelSize(0, columnWidth);
            array.recycle();
        }
        gridManager = new GridLayoutManager(context, 1);
        setLayoutManager(gridManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            gridManager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
