/*
 * Shows document photos in a RecyclerView and diffs each submitted list with
 * DocumentPhotoUriFileDiffUtilItemCallback. Each row is inflated once, with an accessibility label
 * built from title. Taps reach callback as the row's adapter position, and the view holder draws
 * the item.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PhotoSettingImageLayoutBinding

class PhotoSettingAdapter(
    private val callback: PhotoSettingItemCallback,
    private val hasPermissionToClick: Boolean,
    private val title: String
) : ListAdapter<DocumentPhotoUriFile, PhotoSettingImageViewHolder>(
    DocumentPhotoUriFileDiffUtilItemCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoSettingImageViewHolder {
        val binding = PhotoSettingImageLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoSettingImageViewHolder(binding).apply {
            binding.root.contentDescription =
                parent.context.getString(R.string.accessibility_document_image_label, title)
            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not when it is created, so it stays
                // correct after later list updates move rows.
                callback.onItemClicked(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoSettingImageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
