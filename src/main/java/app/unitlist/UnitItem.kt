/*
 * Unit row that uses the default, non-aligned padding for its parent's level.
 */
package app.unitlist

import app.menuitem.ItemIconType

class UnitItem constructor(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    icon: ItemIconType,
    parent: ExpandableGroup
) : SystemUnitItem(id, title, isHighlighted, icon, parent)
