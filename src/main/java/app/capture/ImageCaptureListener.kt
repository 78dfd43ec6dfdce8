/*
 * Single callback that receives a captured image as a DocumentStorageImageFile.
 */
package app.capture

import app.devicesettings.items.DocumentStorageImageFile

interface ImageCaptureListener {
    fun onImageCaptured(image: DocumentStorageImageFile)
}
