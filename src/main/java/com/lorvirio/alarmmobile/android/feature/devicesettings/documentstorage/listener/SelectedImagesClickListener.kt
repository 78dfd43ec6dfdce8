package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.listener

import app.devicesettings.items.DocumentStorageImageFile

/**
 * Told when an already selected image is tapped in the document image picker.
 */
interface SelectedImagesClickListener {
    fun onSelectedImageClick(documentStorageImageFile: DocumentStorageImageFile)
}
