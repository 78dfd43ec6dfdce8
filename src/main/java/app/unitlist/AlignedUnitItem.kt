package app.unitlist

import app.model.IconDescriptor

/** Passes 'true' in the isAlignedWithParent parameter to the superclass */
class AlignedUnitItem constructor(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    icon: IconDescriptor,
    parent: ExpandableGroup
) : SystemUnitItem(id, title, isHighlighted, icon, parent, true)
