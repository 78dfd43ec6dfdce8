/*
 * Exposes a view and takes touch events flagged as inside or outside its bounds.
 */
package app.listener

import android.view.MotionEvent
import android.view.View

interface TouchableView {
    val view: View

    fun dispatchTouch(event: MotionEvent, insideBounds: Boolean)
}
