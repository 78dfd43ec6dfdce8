package app.category.selection

import app.functional.adapters.Checkable

/**
 * A Checkable that also reports whether it is currently selected.
 */
interface Selectable : Checkable {
    val isSelected: Boolean
}
