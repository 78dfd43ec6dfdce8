/*
 * Lists document photos for preview and diffs each new list through ListAdapter with
 * DocumentPhotoUriFileDiffUtilItemCallback. Each holder gets its click listener once, when it is
 * created. The view holder itself draws the item on each bind.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.lorvirio.alarmmobile.android.databinding.DocumentImagesPreviewListImageLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFileDiffUtilItemCallback
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.PhotoSettingItemCallback

class DocumentImagesPreviewListAdapter(
    private val callback: PhotoSettingItemCallback
) : ListAdapter<DocumentPhotoUriFile, DocumentImagesPreviewViewHolder>(
    DocumentPhotoUriFileDiffUtilItemCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentImagesPreviewViewHolder {
        val binding = DocumentImagesPreviewListImageLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DocumentImagesPreviewViewHolder(binding).apply {
            // The callback gets a position, not the item. bindingAdapterPosition is read at tap
            // time, so it reflects the row's place after later list updates.
            binding.root.setOnClickListener {
                callback.onItemClicked(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: DocumentImagesPreviewViewHolder, position: Int) {
        // getItem reads from the list the differ most recently applied.
        val item = getItem(position)
        holder.bind(item)
    }
}
