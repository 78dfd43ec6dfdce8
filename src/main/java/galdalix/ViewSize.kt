package galdalix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.resources2.LayoutIds

/**
 * Inflates the groups view without a parent and measures it unconstrained, returning its
 * height in pixels.
 */
internal fun Context.measureGroupsViewHeight(): Int {
    val groupsView = LayoutInflater.from(this).inflate(LayoutIds.mvtu_filtering_groups_view, null)
    // A spec of 0 is UNSPECIFIED with size 0, so the result is the height the content asks for,
    // with no parent limit.
    groupsView.measure(0, 0)
    return groupsView.measuredHeight
}

/**
 * Sets the height of this view's layout params to [heightPx] and requests a layout.
 * Does nothing when the view has no layout params.
 */
internal fun View.setViewHeight(heightPx: Int) {
    layoutParams?.let {
        it.height = heightPx
        // Reassigning the mutated params object makes the view pick up the new height.
        layoutParams = it
        requestLayout()
    }
}
