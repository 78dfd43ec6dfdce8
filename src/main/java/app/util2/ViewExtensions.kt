/*
 * Hiding uses INVISIBLE rather than GONE, so the view keeps its layout space.
 */
package app.util2

import android.view.View

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
