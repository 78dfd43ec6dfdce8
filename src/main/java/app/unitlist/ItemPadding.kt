package app.unitlist

/** Paddings of a list item */
data class ItemPadding(val textPadding: Int, val layoutPadding: Int, val bottomPadding: Int)
