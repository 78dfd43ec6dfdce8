/*
 * Loads a photo file's uri into the preview image with Glide; PhotoAdapter attaches click
 * handling, not this holder.
 */
package app.documentlist

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.bumptech.glide.Glide
import app.ui.binding2.DocumentImagePreviewBinding2

class PhotoViewHolder(private val binding: DocumentImagePreviewBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DocumentPhotoUriFile) {
        Glide.with(binding.root.context).load(item.fileUri).into(binding.image)
    }
}
