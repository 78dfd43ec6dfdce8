/*
 * Turns a photo uri wrapper into an image file record, reading the name, extension and size of the
 * file at the uri's path.
 */
package app.documentlist

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import app.devicesettings.items.DocumentStorageImageFile
import java.io.File

class UriFileMapper (private val uriWrapper: DocumentPhotoUriFile) {
    companion object

    fun toImageFile(): DocumentStorageImageFile? {
        // A uri with no path yields null instead of a record.
        val file = uriWrapper.fileUri.path?.let { File(it) } ?: return null
        val sizeBytes = file.length()
        // This is integer division into decimal megabytes: 2,500,000 bytes gives 2, anything under
        // 1,000,000 gives 0, and File.length is 0 for a missing file.
        val sizeMB = (sizeBytes / 1_000_000).toInt()
        val uri = uriWrapper.fileUri
        return DocumentStorageImageFile(
            uri = uri,
            originalFileName = file.nameWithoutExtension,
            fileExtension = file.extension,
            originalFileSize = sizeMB
        )
    }
}
