/*
 * Blocks touches to a RecyclerView's items while the RecyclerView is disabled.
 */
package app.callbacks6

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returning true claims the gesture, so the events go to the empty onTouchEvent and are
        // dropped.
        return !rv.isEnabled
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
