/*
 * Loads one image file's uri into the row through Glide and reports that same item to the listener
 * when the image is tapped.
 */
package app.documentlist

import androidx.recyclerview.widget.RecyclerView
import app.capture.ImageCaptureListener
import com.bumptech.glide.Glide
import app.ui.binding2.DocumentImageItemBinding
import app.devicesettings.items.DocumentStorageImageFile

class ImageViewHolder(private val binding: DocumentImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(documentStorageImageFile: DocumentStorageImageFile, listener: ImageCaptureListener) {
        Glide.with(binding.root.context).load(documentStorageImageFile.uri).into(binding.imageView)
        // This listener is set again on every bind and replaces the previous one, so a recycled
        // row reports the item it currently shows.
        binding.imageView.setOnClickListener {
            listener.onImageCaptured(documentStorageImageFile)
        }
    }
}
