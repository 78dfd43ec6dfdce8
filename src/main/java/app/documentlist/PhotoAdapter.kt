/*
 * Shows DocumentPhotoUriFile previews in a RecyclerView, diffed by DocumentPhotoDiffCallback. Each
 * holder gets its click listener once, at creation, and the listener reports the tapped position
 * to the callback. Binding only loads the image.
 */
package app.documentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import app.ui.binding2.DocumentImagePreviewBinding2
import app.devicesettings.photos.DocumentPhotoClickListener
import app.devicesettings.photos.DocumentPhotoDiffCallback

class PhotoAdapter(private val callback: DocumentPhotoClickListener) :
        ListAdapter<DocumentPhotoUriFile, PhotoViewHolder>(DocumentPhotoDiffCallback()) {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = DocumentImagePreviewBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val photoViewHolder = PhotoViewHolder(binding)
        // The position is read at click time rather than captured at creation. It is
        // RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
        binding.root.setOnClickListener {
            callback.onPhotoClicked(photoViewHolder.bindingAdapterPosition);
        }
        return photoViewHolder
    }
}
