/*
 * Callbacks for requests to add a document photo or to delete a given one.
 */
package app.devicesettings.photos

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile

interface DocumentPhotoListener {
    fun onDeleteDocumentRequested(imageToDelete: DocumentPhotoUriFile)
    fun onAddDocumentRequested()
}
