/*
 * Unit row whose padding is computed with parent alignment turned on.
 */
package app.unitlist

import app.menuitem.ItemIconType

class ParentAlignedUnitItem(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    icon: ItemIconType,
    parent: ExpandableGroup
) : SystemUnitItem(id, title, isHighlighted, icon, parent, true)
