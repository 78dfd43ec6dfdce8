/*
 * DiffUtil callback matching items by settingId and comparing contents with data-class equality.
 */
package app.devicesettings.items

import androidx.recyclerview.widget.DiffUtil

class BottomGroupItemDiffCallback : DiffUtil.ItemCallback<BottomGroupItem>() {

    override fun areItemsTheSame(oldItem: BottomGroupItem, newItem: BottomGroupItem): Boolean =
        oldItem.settingId == newItem.settingId

    /**
     * Data-class equality compares every constructor property, including targetDocumentId.
     */
    override fun areContentsTheSame(oldItem: BottomGroupItem, newItem: BottomGroupItem): Boolean =
        oldItem == newItem
}
