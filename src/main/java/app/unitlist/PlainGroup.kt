/*
 * Concrete expandable group that draws its header without any background icon.
 */
package app.unitlist

import app.ui.model.IconSource

open class PlainGroup(unitId: Int, groupName: String, hasHighlightedSubItem: Boolean) :
    ExpandableGroup(unitId, groupName, hasHighlightedSubItem) {
    override val background: IconSource
        get() = IconSource.NoIcon
}
