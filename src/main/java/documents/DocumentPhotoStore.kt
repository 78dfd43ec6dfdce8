/*
 * Stores document photos as files in an app cache subfolder, named after the original name and the
 * document image id, and turns them back into Base64 upload payloads or gallery images. saveImages
 * decodes each photo's Base64 bytes into a cache file whose name ends in "-<id>.<ext>".
 * deleteImage, exportImage and findImageUris find files by reading the text after the last hyphen
 * of the name as the id. buildPhotoFiles reads the files behind the URIs that findImageUris
 * returns and re-encodes them, recording the original and compressed sizes in whole megabytes. The
 * cache folder is the only shared state, and each lookup creates it if it is missing.
 */
package documents

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import app.imagedialog.ImageCompressor
import app.util4.DeviceInfo
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class DocumentPhotoStore(private val context: Context) {
    companion object {
        /**
         * 2097152 is 2 × 1024 × 1024 bytes; this limit and the quality are passed to
         * ImageCompressor when building upload payloads.
         */
        private const val MAX_UPLOAD_FILE_SIZE_IN_BYTES = 2097152
        private const val JPEG_COMPRESSION_QUALITY = 80
    }

    private fun writeImageFile(cacheFolder: File, image: DocumentPhotoFile) {
        val extension = resolveExtension(image)
        // Lookups read the id after the last hyphen, so "scan-7-42.jpg" resolves to id 42 even
        // when the original name contains hyphens.
        val imageFileName = "${image.originalFileName}-${image.documentImageId}.${extension}"
        val imageFile = File(cacheFolder, imageFileName)
        try {
            // Canonical paths resolve any ".." or links in the composed name, so a name that
            // points outside the cache folder is skipped without writing.
            if (!isInsideFolder(cacheFolder, imageFile)) {
                return
            }
            FileOutputStream(imageFile).use { stream ->
                stream.write(Base64.decode(image.photoFileBytes, Base64.DEFAULT))
            }
        } catch (e: FileNotFoundException) {
            // Errors are only logged, so saveImages goes on with the remaining images.
            Logger2.logDebugThrowable(e, e.message)
        } catch (e: IOException) {
            Logger2.logDebugThrowable(e, e.message)
        }
    }

    @Throws(IOException::class)
    private fun isInsideFolder(folder: File, file: File): Boolean {
        // The trailing separator stops a sibling folder whose name only starts with the cache
        // folder's name from matching.
        val folderPath = folder.canonicalPath + File.separator
        return file.canonicalPath.startsWith(folderPath)
    }

    private fun bytesToMegabytes(bytesSize: Long): Int {
        val kb = 1024
        // Integer division truncates: 1,572,864 bytes gives 1, and anything under 1,048,576 gives
        // 0.
        val result = bytesSize / kb / kb
        return result.toInt()
    }

    private fun resolveExtension(image: DocumentPhotoFile): String {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        var extension = "jpg"

        // A non-empty MIME type takes priority over the stored extension; an unrecognised MIME
        // type falls back to jpg, as do two empty fields.
        if (image.mimeType.isNotEmpty()) {
            extension = mimeTypeMap.getExtensionFromMimeType(image.mimeType) ?: extension
        } else if (image.fileExtension.isNotEmpty()) {
            extension = image.fileExtension
        }

        return extension
    }

    private fun findImageFile(id: Long): File? {
        // Returns the first match in listFiles order, or null when the folder can't be listed or
        // holds no file with this id.
        return imageCacheDir().listFiles()?.find { file ->
            val cleanInputFileName = file.nameWithoutExtension.substringAfterLast("-")
            cleanInputFileName.isNotEmpty() && cleanInputFileName.toLongOrNull() == id
        }
    }

    private fun imageCacheDir(): File {
        val cacheDir = context.cacheDir
        val storageFolder = File(cacheDir, "/doc-storage-images/")

        if (!storageFolder.exists()) {
            storageFolder.mkdirs()
        }
        return storageFolder
    }

    @Throws(FileNotFoundException::class)
    private fun saveBitmapToGallery(bitmap: Bitmap, currentImageFile: File) {
        // On Android 10 and later the image goes through MediaStore into Pictures; older versions
        // write a file with the cache file's name straight into the public Pictures directory. If
        // the MediaStore insert gives no URI, nothing is written.
        val outputStream = if (DeviceInfo.isAtLeastAndroid10()) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, currentImageFile.nameWithoutExtension)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.let { uri ->
                context.contentResolver.openOutputStream(uri)
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString()
            val image = File(imagesDir, currentImageFile.name)
            FileOutputStream(image)
        }

        outputStream?.use { outStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
        }
    }

    fun saveImages(images: List<DocumentPhotoFile>) {
        val cacheFolder = imageCacheDir()
        images.forEach { writeImageFile(cacheFolder, it) }
    }

    fun deleteImage(documentImageId: Long) {
        // Unlike findImageFile, this deletes every file that carries the id; a folder that can't
        // be listed is left alone.
        return imageCacheDir().listFiles()?.forEach { file ->
            val cleanInputFileName = file.nameWithoutExtension.substringAfterLast("-")
            if (cleanInputFileName.isNotEmpty() && cleanInputFileName.toLongOrNull() == documentImageId) {
                file.delete()
            }
        } ?: Unit
    }

    fun exportImage(documentImageId: Long): Boolean {
        // Returns false when no cached file has the id or the gallery write throws an IOException,
        // which includes FileNotFoundException.
        findImageFile(documentImageId)?.let {
            val bitmap = ImageCompressor.decodeBitmapFromUri(context.contentResolver, Uri.fromFile(it))
            try {
                saveBitmapToGallery(bitmap, it)
            } catch (e: IOException) {
                Logger2.logDebugThrowable(e, e.message)
                return false
            }
        } ?: return false
        return true
    }

    fun findImageUris(documentImageIds: List<Long>): ArrayList<DocumentPhotoUriFile> {
        val selectedImages: ArrayList<DocumentPhotoUriFile> = arrayListOf()
        val storageFolderFiles = imageCacheDir().listFiles()

        if (storageFolderFiles.isNullOrEmpty()) {
            return selectedImages
        }

        // The ids drive the outer loop, so results follow the requested order; a repeated id gives
        // repeated entries, and files without a numeric suffix are skipped.
        for (imageId in documentImageIds) {
            for (file in storageFolderFiles) {
                val fileName = file.nameWithoutExtension
                val cleanInputFileName = fileName.substringAfterLast("-")
                val documentImageId = cleanInputFileName.toLongOrNull() ?: continue

                if (cleanInputFileName.isNotEmpty() && imageId == documentImageId) {
                    selectedImages.add(DocumentPhotoUriFile(documentImageId, Uri.fromFile(file)))
                }
            }
        }
        return selectedImages
    }

    fun buildPhotoFiles(documentImages: List<DocumentPhotoUriFile>): ArrayList<DocumentPhotoFile> {
        val selectedImageStrings: ArrayList<DocumentPhotoFile> = arrayListOf()

        for (documentImage: DocumentPhotoUriFile in documentImages) {
            // The URI must carry a path, as those from findImageUris do; a null path throws.
            val file = File(documentImage.fileUri.path!!)
            val fileData = DocumentPhotoFile().apply {
                originalFileName = file.nameWithoutExtension
                fileExtension = file.extension
                documentImageId = documentImage.documentImageId
                originalFileSizeMb = bytesToMegabytes(file.length())
                // Worked size below: 1,398,104 Base64 characters × 0.75 gives 1,048,578 bytes,
                // reported as 1.
                photoFileBytes = ImageCompressor.encodeImageToBase64(context.contentResolver,
                    documentImage.fileUri,
                    MAX_UPLOAD_FILE_SIZE_IN_BYTES,
                    JPEG_COMPRESSION_QUALITY)
                // Base64 text is about 4/3 of the decoded byte size
                compressedFileSizeMb = bytesToMegabytes((photoFileBytes.length * 0.75f).toLong())
            }
            selectedImageStrings.add(fileData)
        }

        return selectedImageStrings
    }
}
