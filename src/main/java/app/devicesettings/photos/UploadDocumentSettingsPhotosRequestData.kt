/*
 * Holds URI-based document photos plus a Context, and converts them into DocumentPhotoFile objects
 * through DocumentPhotoStore the first time documentPhotoFiles is read. The conversion runs once,
 * and later reads return that same list.
 */
package app.devicesettings.photos

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import documents.DocumentPhotoStore

data class UploadDocumentSettingsPhotosRequestData(
    val documentPhotoUriFiles: ArrayList<DocumentPhotoUriFile>,
    val context: Context
) {

    private val photoFileConverter = DocumentPhotoStore(context)

    /**
     * Computed lazily the first time its used.
     */
    val documentPhotoFiles: ArrayList<DocumentPhotoFile> by lazy {
        convertToPhotoFiles()
    }

    private fun convertToPhotoFiles(): ArrayList<DocumentPhotoFile> {
        return photoFileConverter.buildPhotoFiles(documentPhotoUriFiles)
    }
}
