/*
 * Supplies a system menu list's filtering and binding: performFiltering computes matches for a
 * query and locale, publishFilterResults receives them, and the count and bind methods serve the
 * list.
 */
package app.menu2

import ui.systemselection.SystemMenuListener
import java.util.Locale

/**
 * Customer menu adapter delegate.
 */
interface SystemMenuFilterDelegate: SystemMenuListener {

    fun performFiltering(constraint: CharSequence, locale: Locale): List<SystemMenuItem>

    fun publishFilterResults(constraint: CharSequence, filterResults: List<SystemMenuItem>)

    fun getItemCount(): Int

    fun bindViewHolder(holder: SystemMenuItemView, position: Int)
}
