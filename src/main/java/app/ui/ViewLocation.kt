package app.ui

import android.graphics.Rect
import android.view.View

/**
 * Sets [rect] to this view's bounds on screen and returns the view's on-screen location (x, y).
 */
fun View.locationOf(rect: Rect): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    rect.set(location[0], location[1], location[0] + width, location[1] + height)
    return location
}
