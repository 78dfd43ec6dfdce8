/*
 * Tells DiffUtil that two document photos are the same item when their image ids match, and
 * unchanged only when their file URIs also match, so a changed URI rebinds that row.
 */
package app.devicesettings.photos

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile

class DocumentPhotoDiffCallback: DiffUtil.ItemCallback<DocumentPhotoUriFile>() {
    override fun areItemsTheSame(oldItem: DocumentPhotoUriFile, newItem: DocumentPhotoUriFile): Boolean {
        return oldItem.documentImageId == newItem.documentImageId
    }

    override fun areContentsTheSame(oldItem: DocumentPhotoUriFile, newItem: DocumentPhotoUriFile): Boolean {
        return oldItem.fileUri == newItem.fileUri
    }
}
