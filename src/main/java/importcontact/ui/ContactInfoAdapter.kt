/*
 * Supplies list rows for contact info items by inflating the import-contact row layout and pairing
 * it with a ContactInfoViewHolder, while the click listener is handed to the base adapter.
 */
package importcontact.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dashboard.items.BaseItem
import app.resources2.LayoutIds
import app.viewholders.ItemClickListener
import app.viewholders.ItemListAdapter
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem

class ContactInfoAdapter(clickListener: ItemClickListener<BaseItem<ContactInfoItem>>) :
    ItemListAdapter<BaseItem<ContactInfoItem>, ContactInfoViewHolder,
      ItemClickListener<BaseItem<ContactInfoItem>>>(clickListener) {

  /**
   * Inflates with attachToRoot false, so the list adds the row itself and parent only supplies
   * layout params.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactInfoViewHolder {
    return ContactInfoViewHolder(LayoutInflater.from(parent.context)
        .inflate(LayoutIds.import_contact_info_row, parent, false))
  }

}
