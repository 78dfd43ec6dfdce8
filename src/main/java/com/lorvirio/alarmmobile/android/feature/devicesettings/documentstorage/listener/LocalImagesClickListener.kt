package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.listener

import app.devicesettings.items.DocumentStorageImageFile

/**
 * Told when an image of the device's own images is tapped in the document image picker.
 */
interface LocalImagesClickListener {
    fun onLocalImageClicked(documentStorageImageFile: DocumentStorageImageFile)
}
