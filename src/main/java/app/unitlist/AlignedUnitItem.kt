package app.unitlist

import app.menuitem.ItemIconType

/** Passes 'true' in the isAlignedWithParent parameter to the superclass */
class AlignedUnitItem constructor(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    icon: ItemIconType,
    parent: ExpandableGroup
) : SystemUnitItem(id, title, isHighlighted, icon, parent, true)
