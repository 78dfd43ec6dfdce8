/*
 * Binds one contact info item to a checkable row showing an icon, a category and a value. Tapping
 * the row toggles the checkbox, and each checkbox change writes the new state back into the item
 * before notifying the listener.
 */
package importcontact.ui

import android.view.View
import android.widget.ImageView
import app.dashboard.items.BaseItem
import app.resources2.DrawableResources
import app.resources2.ViewIds
import app.viewholders.BindableViewHolder
import app.viewholders.ItemClickListener
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox
import evvato.ContactKind

class ContactInfoViewHolder(itemView: View) :
    BindableViewHolder<BaseItem<ContactInfoItem>, ItemClickListener<BaseItem<ContactInfoItem>>>(itemView) {

  private var icon: ImageView = itemView.findViewById<View>(ViewIds.itemIcon) as ImageView
  private var category: AlarmTextView = itemView.findViewById<View>(ViewIds.itemCategory) as AlarmTextView
  private var value: AlarmTextView = itemView.findViewById<View>(ViewIds.itemValue) as AlarmTextView
  private var checkbox: BrandedCheckBox = itemView.findViewById<View>(ViewIds.itemCheckbox) as BrandedCheckBox

  override fun bind(clickableItemPresentable: BaseItem<ContactInfoItem>,
                    listener: ItemClickListener<BaseItem<ContactInfoItem>>?) {
    // Listeners are cleared first so that setting isChecked below on a recycled row does not fire
    // the previous item's handler or report a change for this one.
    itemView.setOnClickListener(null)
    checkbox.setOnCheckedChangeListener(null)

    // Mobile kinds get the mobile icon; every other kind falls back to the email icon.
    icon.setImageResource(
        if (clickableItemPresentable.item.itemType == ContactKind.MOBILE)
          DrawableResources.icn_mobile else DrawableResources.icn_email)
    category.text = clickableItemPresentable.item.itemCategory
    value.text = clickableItemPresentable.item.itemValue
    checkbox.isChecked = clickableItemPresentable.item.isItemChecked


    // Set Accessibility "order" of traversal for text to value
    val contentDescription = clickableItemPresentable.item.itemCategory +
        " \n " + clickableItemPresentable.item.itemValue

    itemView.contentDescription = contentDescription


    if (listener != null) {
      // Without a listener the row stays inert; with one, the row click only flips the checkbox,
      // so all reporting goes through the change listener below.
      itemView.setOnClickListener { checkbox.isChecked = !checkbox.isChecked }

      checkbox.setOnCheckedChangeListener { _, isChecked ->
        clickableItemPresentable.item.isItemChecked = isChecked
        listener.onItemClicked(clickableItemPresentable)
      }
    }
  }
}
