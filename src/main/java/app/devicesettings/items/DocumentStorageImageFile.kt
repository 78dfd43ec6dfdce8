/*
 * Describes an image file with its URI, name, size, extension and mutable selection flag.
 */
package app.devicesettings.items

import android.net.Uri

data class DocumentStorageImageFile(
    val id: Long = -1L,
    val uri: Uri,
    var isSelected: Boolean = false,
    val fileExtension: String,
    val originalFileSize: Int,
    val originalFileName: String,
    val dateAdded: Int = 0,
)
