/*
 * Binds one local image in the document image picker. Glide loads the file's uri into the image
 * view, and a tap passes the bound file to the listener. The selection marker and the
 * accessibility text follow the file's isSelected flag.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.DocumentImagesPickerLocalImageItemBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.listener.LocalImagesClickListener
import app.devicesettings.items.DocumentStorageImageFile
import com.bumptech.glide.Glide

class DocumentImagesPickerLocalImageViewHolder(private val binding: DocumentImagesPickerLocalImageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(documentStorageImageFile: DocumentStorageImageFile, listener: LocalImagesClickListener) {
        Glide.with(binding.root.context)
            .load(documentStorageImageFile.uri)
            .into(binding.documentImagesPickerImageView)

        // The listener is set again on every bind, so a recycled holder reports the file it now
        // shows.
        binding.documentImagesPickerImageView.setOnClickListener {
            listener.onLocalImageClicked(documentStorageImageFile)
        }
        bindSelectedItemPosition(documentStorageImageFile)
    }

    /**
     * Touches only the marker and the description, so it can be called alone to refresh the
     * selection without reloading the image.
     */
    fun bindSelectedItemPosition(documentStorageImageFile: DocumentStorageImageFile) {
        if (documentStorageImageFile.isSelected) {
            binding.selectedPositionIcon.visibility = View.VISIBLE
            binding.root.contentDescription = binding.root.context.getString(R.string.accessibility_document_image_picker_deselect)
        } else {
            // GONE also frees the marker's space in the layout, not just its pixels.
            binding.selectedPositionIcon.visibility = View.GONE
            binding.root.contentDescription = binding.root.context.getString(R.string.accessibility_document_image_picker_select)
        }
    }
}
