/*
 * Common base for list rows, holding an id, a title and a highlight flag.
 */
package app.unitlist

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder

abstract class BaseItem<VH : FlexibleViewHolder>(val id: Int, val title: String, val isHighlighted: Boolean) :
    AbstractFlexibleItem<VH>()
