/*
 * Plain group whose header uses the selectable-group drawable as its background.
 */
package app.unitlist

import app.R
import app.ui.model.IconSource

open class SelectableGroup(unitId: Int, groupName: String, hasHighlightedSubItem: Boolean) :
    PlainGroup(unitId, groupName, hasHighlightedSubItem) {
    override val background: IconSource
        get() = IconSource.ResourceIcon(R.drawable.selectable_group_background)

}
