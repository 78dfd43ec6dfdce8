/*
 * A touch listener shared by several fading-edge lists that lets only the most recently touched
 * list take part in nested scrolling. When a touch reaches a list other than the current one, it
 * switches every registered list off, switches the touched list on and notifies the filter
 * listener. It never consumes events, so each touch still reaches the list.
 */
package app.camerafilter

import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.FadingEdgeRecyclerViewLight

@StabilityInferred(parameters = 0)
class RecyclerScrollListener(private val recyclersList: MutableList<FadingEdgeRecyclerViewLight>, private var listener: FilterChangeListener?) : RecyclerView.OnItemTouchListener {
    private var currentRecycler: RecyclerView? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Repeat touches on the same list return here, so the toggling and the callback happen
        // once per change of list.
        if (rv == currentRecycler) return false
        currentRecycler = rv

        // Every list is disabled before rv is enabled, so rv ends up enabled even if it is not in
        // recyclersList.
        recyclersList.forEach { it.isNestedScrollingEnabled = false }
        rv.isNestedScrollingEnabled = true

        listener?.onFiltersChanged()
        return false
    }

    /**
     * After this, intercepts only toggle the touched view and notify no one. Resetting
     * currentRecycler makes the next touch count as a change of list.
     */
    fun clearRecyclers() {
        recyclersList.clear()
        currentRecycler = null
        listener = null
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }
}
