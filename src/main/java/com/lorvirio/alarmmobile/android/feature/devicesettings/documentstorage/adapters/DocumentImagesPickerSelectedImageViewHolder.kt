/*
 * Binds one image that is already selected in the picker: Glide loads its uri into the image view,
 * and a tap hands the bound file to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.adapters

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.DocumentImagesPickerSelectedImageItemBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.listener.SelectedImagesClickListener
import app.devicesettings.items.DocumentStorageImageFile
import com.bumptech.glide.Glide

class DocumentImagesPickerSelectedImageViewHolder(private val binding: DocumentImagesPickerSelectedImageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(documentStorageImageFile: DocumentStorageImageFile, listener: SelectedImagesClickListener) {
        Glide.with(binding.root.context)
            .load(documentStorageImageFile.uri)
            .into(binding.documentImagesPickerImageView)
        // Set on every bind and capturing the current file, so a recycled holder never reports the
        // file it showed before.
        binding.documentImagesPickerImageView.setOnClickListener {
            listener.onSelectedImageClick(documentStorageImageFile)
        }
    }
}
