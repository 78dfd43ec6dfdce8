package app.unitlist

import app.model.IconDescriptor

/**
 * Same arguments as AlignedUnitItem: isAlignedWithParent is true.
 */
class ParentAlignedUnitItem(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    icon: IconDescriptor,
    parent: ExpandableGroup
) : SystemUnitItem(id, title, isHighlighted, icon, parent, true)
