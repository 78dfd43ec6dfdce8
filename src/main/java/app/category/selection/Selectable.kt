/*
 * Extends Android's Checkable with a read-only isSelected flag, so implementers must supply both.
 */
package app.category.selection

import android.widget.Checkable

interface Selectable : Checkable {
    val isSelected: Boolean
}
