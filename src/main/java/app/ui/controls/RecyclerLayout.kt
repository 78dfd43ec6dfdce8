package app.ui.controls

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import app.ui.binding2.DashboardFooterBinding

/**
 * Stretches the footer so that its bottom reaches the bottom of [recyclerView].
 */
fun DashboardFooterBinding.fitToRecyclerHeight(recyclerView: RecyclerView) {
    // Hidden while the height is adjusted, shown again afterwards
    dashboardFooterImage.visibility = View.INVISIBLE
    // Posted so that root.bottom and the RecyclerView height are measured values.
    root.post {
        val newHeight = recyclerView.height - root.bottom
        // The footer only ever grows; if it already reaches the bottom, its height is left
        // unchanged.
        if(newHeight > 0)
            root.minimumHeight = root.height + newHeight
        dashboardFooterImage.visibility = View.VISIBLE
    }
}

fun DashboardFooterBinding.setupGridHeight(recyclerView: RecyclerView, camerasNo: Int) {
    val footerView = root
    dashboardFooterImage.visibility = View.INVISIBLE
    footerView.post {
        val layoutParams = recyclerView.layoutManager
        // A layout manager that is not a grid is treated as one column.
        val spanCount = (layoutParams as? GridLayoutManager )?.spanCount ?: 1

        //Compute the height of each item (all rows have the same height) - account also for margins
        val columnSpacing = recyclerView.context.resources.getDimension(DimenRes.video_dimen_4)
        // With width 1080 px, 2 columns and spacing 8 px, each column is (1080 - 16) / 2 = 532 px
        // wide.
        val columnWidth = (footerView.resources.displayMetrics.widthPixels - (spanCount * columnSpacing)) / spanCount
        // Row height is 9/16 of the column width plus the spacing, so 532 gives 307.25 px.
        val columnHeight = (columnWidth * .5625f) + recyclerView.context.resources.getDimension(DimenRes.video_dimen_4)
        // Extra height taken off the footer when there are cameras
        val headerMargin = if(camerasNo > 0) {
            recyclerView.context.resources.getDimension(DimenRes.video_dimen_68)
        } else 0f

        // Number of rows used to compute the height taken by the items
        val numOfRows = (camerasNo / spanCount) + (if (camerasNo % spanCount > 0) 1 else 0)
        // If more than one row height is left below the rows, the footer takes that space;
        // otherwise it takes the remainder of the height modulo the row height. The header margin
        // is subtracted in both cases.
        footerView.minimumHeight = (
            if((recyclerView.height.toFloat() - (numOfRows * columnHeight)) > columnHeight)  (recyclerView.height  - (numOfRows * columnHeight)) // Space left below the rows
            else (recyclerView.height % columnHeight) // Height left over after whole rows
        ).minus(headerMargin).toInt()
        // If the result is shorter than the current footer, one row height is added.
        if(footerView.minimumHeight < root.height) {
            footerView.minimumHeight += columnHeight.toInt()
        }
        dashboardFooterImage.visibility = View.VISIBLE
    }
}

fun DashboardFooterBinding.setupLinearHeight(recyclerView: RecyclerView): Boolean {
    dashboardFooterImage.visibility = View.INVISIBLE
    // Returns whether the block was queued, not whether the height was applied.
    return root.post {
        // Use the height of the first child shown by the list
        val innerLayoutManager = recyclerView.layoutManager
        // Falls back to 1 px when the layout manager is not linear or has no child yet.
        val proInitializedHeight = (innerLayoutManager as? LinearLayoutManager)?.getChildAt(0)?.height ?: 1
        root.minimumHeight = proInitializedHeight
    }
}
