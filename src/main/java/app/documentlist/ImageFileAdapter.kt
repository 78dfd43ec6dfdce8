/*
 * Shows DocumentStorageImageFile items in a RecyclerView. Each holder is inflated from
 * DocumentImageItemBinding, and every bind receives the same listener, so a tapped image reaches
 * it. ItemDiffCallback decides which rows change when a new list is submitted.
 */
package app.documentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.capture.ImageCaptureListener
import app.ui.binding2.DocumentImageItemBinding
import app.devicesettings.items.DocumentStorageImageFile

class ImageFileAdapter(
    private val listener: ImageCaptureListener
): ListAdapter<DocumentStorageImageFile, ImageViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(DocumentImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))


}
