package app.unitlist

import app.model.IconDescriptor

/**
 * Keeps the default isAlignedWithParent of false.
 */
class UnitItem constructor(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    icon: IconDescriptor,
    parent: ExpandableGroup
) : SystemUnitItem(id, title, isHighlighted, icon, parent)
