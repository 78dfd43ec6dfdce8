package app.recycler3

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the first visible row of a vertical list to the start padding of the list.
 */
class GroupSnapHelper: LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {

        val out = IntArray(2)
        out[0] = 0
        // The horizontal offset stays 0; only the vertical distance is computed.
        out[1] = distanceToStartPadding(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        return out
    }

    override fun findSnapView(
        layoutManager: RecyclerView.LayoutManager
    ): View? {

        return if(layoutManager is LinearLayoutManager)
            // Grids extend LinearLayoutManager, so they take this path too; other managers use the
            // superclass logic.
            findLinearSnapView(layoutManager, OrientationHelper.createVerticalHelper(layoutManager))

        else
            super.findSnapView(layoutManager)
    }

    private fun distanceToStartPadding(view: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(view) - helper.startAfterPadding
    }

    private fun findLinearSnapView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {

        return if(layoutManager is LinearLayoutManager) {

            // pos is the first visible item regardless if it is fully visible or not
            val pos = layoutManager.findFirstVisibleItemPosition()
            // This is the adapter item count, not the number of attached child views.
            val childCount = layoutManager.itemCount

            // if nothing is visible there is nothing to snap to
            if (pos == -1)
                return null

            // obtain the view associated with the first visible item
            // to calculate if it is more than half visible
            val firstView = layoutManager.findViewByPosition(pos)

            val firstViewVisibleSize = helper.getDecoratedEnd(firstView)
            val firstViewTotalSize = helper.getDecoratedMeasurement(firstView)

            // With a total of 100, a visible size of 50 snaps to this view and 49 moves on.
            // Requiring more than 0 keeps a zero-size view from being chosen.
            if (firstViewVisibleSize >= firstViewTotalSize /2 && firstViewVisibleSize > 0) {
                firstView

            } else if(layoutManager.findLastCompletelyVisibleItemPosition() == childCount - 1) {
                null

            } else {

                // A grid steps by a whole row (its span count), any other layout by one item
                val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1

                // this is the case where the first item is less than half visible
                // so we take the next item as the snapping point
                return layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition() + spanCount)
            }

        } else {
            super.findSnapView(layoutManager)
        }
    }
}
