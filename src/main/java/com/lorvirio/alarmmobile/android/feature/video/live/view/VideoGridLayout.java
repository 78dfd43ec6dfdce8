/*
 * Lays out up to four video cells as rows of equally weighted LinearLayouts inside this layout,
 * and places a given view into a cell found by its integer tag. rebuildLayout drops every child
 * and builds the tree of rows and cells for a count. addCellView then fills cells by index 0 to 3,
 * so the cells must be built before any view is added. Each row takes an equal share of this
 * layout and each cell an equal share of its row's width.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util4.Logger2;

public class VideoGridLayout extends LinearLayout {
    /**
     * One Point reused by every getGridCellSize call, so each call overwrites it and a caller
     * holding an earlier result sees that result change.
     */
    private final Point gridCellSize = new Point();

    private final Point gridSize = new Point();

    private boolean layoutPending = false;

    public VideoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void buildFourCellGrid() {
        // build the layout top row = 0, 1
        LinearLayout row = createRow(3000);
        row.addView(createCell(0));
        row.addView(createCell(1));
        addView(row);

        // build the layout bottom row = 2, 3
        row = createRow(3111);
        row.addView(createCell(2));
        row.addView(createCell(3));
        addView(row);
    }

    private void buildOneCellGrid() {
        ViewGroup row = createRow(3000);
        row.addView(createCell(0));
        addView(row);
    }

    private void buildSingleView() {
        buildOneCellGrid();
    }

    private void buildThreeCellGrid() {
        // build the layout top row = 0, 1
        LinearLayout row = createRow(3000);
        row.addView(createCell(0));
        row.addView(createCell(1));
        addView(row);

        // build the layout bottom row = 2
        row = createRow(3111);
        // The lone bottom cell has weight 1 in its row, so it spans the full width while each top
        // cell gets half.
        row.addView(createCell(2));
        addView(row);
    }

    private void buildTwoCellGrid() {
        // build layout with only 1 row = 0, 1
        ViewGroup row = createRow(3000);
        row.addView(createCell(0));
        row.addView(createCell(1));
        addView(row);
    }

    private LinearLayout createCell(int cellId) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.f));
        // The cell's tag is its boxed index, which is how addCellView finds it with
        // findViewWithTag; the row tags 3000 and 3111 can't match indices 0 to 3.
        cell.setTag(cellId);
        return cell;
    }

    private LinearLayout createRow(int rowTag) {
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.f));
        row.setOrientation(HORIZONTAL);
        row.setTag(rowTag);
        return row;
    }

    protected void buildGridLayout(int memberCount) {
        // A count outside 1 to 4 matches no case and builds no cells, so every later addCellView
        // call finds no tag and returns.
        switch (memberCount) {
            case 1:
                buildOneCellGrid();
                break;
            case 2:
                buildTwoCellGrid();
                break;
            case 3:
                buildThreeCellGrid();
                break;
            case 4:
                buildFourCellGrid();
                break;
        }
    }

    public Point getGridCellSize() {
        // Halves each side with a right shift, e.g. a 1081 by 721 layout gives 540 by 360; before
        // layout both sides are 0.
        gridCellSize.set(getWidth() >> 1, getHeight() >> 1);
        return gridCellSize;
    }

    public Point getGridSize() {
        gridSize.set(getWidth(), getHeight());
        return gridSize;
    }

    protected void addCellView(int cellIndex, View view) {
        // Returns quietly when no cell carries this tag, for example an index above 3 or a cell
        // the current grid did not build.
        ViewGroup cell = (ViewGroup) findViewWithTag(cellIndex);
        if (cell == null)
            return;

        // add the camera to the cell view
        cell.removeAllViews();
        // The cell is cleared first so it holds one view; zero width with weight 1 and centre
        // gravity makes the view fill the cell's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.f);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        cell.addView(view);
    }

    protected void rebuildLayout(boolean isCompact, int memberCount) {
        // Removing every child discards the old rows, the old cells and the views placed in them;
        // the non-compact branch builds one cell whatever the count.
        removeAllViews();

        if (isCompact) {
            Logger2.logVerbose("building grid view - member count: " + memberCount);
            buildGridLayout(memberCount);
        } else {
            Logger2.logVerbose("building single view");
            buildSingleView();
        }
    }
}
