/*
 * Tells DiffUtil how to compare image files: rows match by uri, and their contents match only when
 * id and selection also agree.
 */
package app.documentlist

import androidx.recyclerview.widget.DiffUtil
import app.devicesettings.items.DocumentStorageImageFile

class ItemDiffCallback : DiffUtil.ItemCallback<DocumentStorageImageFile>() {

    override fun areItemsTheSame(
        oldItem: DocumentStorageImageFile,
        newItem: DocumentStorageImageFile,
    ): Boolean {
        return oldItem.uri == newItem.uri
    }

    override fun getChangePayload(oldItem: DocumentStorageImageFile, newItem: DocumentStorageImageFile): Any? {
        // DiffUtil calls this only for matching rows whose contents differ. The payload is true
        // when selection flipped and false when only the id changed.
        return oldItem.isSelected != newItem.isSelected
    }

    override fun areContentsTheSame(
        oldItem: DocumentStorageImageFile, newItem: DocumentStorageImageFile,
    ): Boolean {
        return areItemsTheSame(oldItem, newItem) &&
                oldItem.id == newItem.id &&
                oldItem.isSelected == newItem.isSelected
    }

}
