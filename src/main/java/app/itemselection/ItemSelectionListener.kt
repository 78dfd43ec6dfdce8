/*
 * Callbacks for choosing a list item, asking for more, or dismissing.
 */
package app.itemselection

import app.timeline.model.ListItem

interface ItemSelectionListener {
  fun onItemSelected(selectedItem: ListItem)

  fun onViewMore()

  fun onDismiss()
}
