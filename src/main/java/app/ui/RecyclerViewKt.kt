/*
 * True when vertical scrolling works in any listed direction; an empty list gives false.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.canScrollInDirections(scrollDirections: List<Int>): Boolean =
    scrollDirections.any { canScrollVertically(it) }
