@file:JvmName("ImageFileHelper")

package app.camera.images

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.system.ErrnoException
import android.system.OsConstants
import androidx.core.content.FileProvider
import androidx.annotation.VisibleForTesting as AnalyticsApi
import app.files.FileUtils
import app.util4.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ImageFileHelper {

/*
 * Contains helper methods to assist with manipulating and reading image files acquired
 * from cameras.
 */

private const val IMAGE_SENSOR_CACHE = "DalleLioCache"
private const val SNAPSHOT_CACHE = "SnapshotCache"
private const val SEASONAL_OVERLAY_CACHE = "LordaNixCache"

private const val IMAGE_FILE_PREFIX = "dallelio_"

private const val SEASONAL_OVERLAY_FRAME = "lordaNixFrame"

// Result codes of copyFile and saveBitmapAsJpeg
private const val NO_ERROR = 0
/**
 * Result codes shared by copyFile and saveBitmapAsJpeg.
 */
private const val DISK_OR_MEMORY_FULL = 1
private const val OTHER_ERROR_SAVING_FILE = 2

private fun buildImageFileName(timestamp: Long, frameIndex: Int): String {
    // Timestamp and index are joined with no separator, so names can collide. For example, 1000
    // with 12 and 10001 with 2 both give "dallelio_100012.jpeg".
    return IMAGE_FILE_PREFIX + timestamp + frameIndex + ".jpeg"
}

/**
 * Copies the source file to the destination file.
 *
 * @return NO_ERROR on success, DISK_OR_MEMORY_FULL if the copy was incomplete or the disk is
 *          full, OTHER_ERROR_SAVING_FILE otherwise.
 */
fun copyFile(source: File, destination: File): Int {
    var isSuccess = NO_ERROR
    try {
        val sourceChannel = FileInputStream(source).channel
        val destinationChannel = try {
            FileOutputStream(destination).channel
        } catch (e: IOException) {
            sourceChannel.close()
            throw e
        }
        try {
            // transferTo may move fewer bytes than requested. A short copy counts as a full disk,
            // and the partial destination is deleted.
            if (sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel) != sourceChannel.size()) {
                destination.delete()
                isSuccess = DISK_OR_MEMORY_FULL
            }
        } finally {
            sourceChannel.close()
            destinationChannel.close()
        }
    } catch (ex: IOException) {
        // Only an ENOSPC errno in the cause counts as disk full and deletes the destination. Any
        // other IOException, including a missing source, gives OTHER_ERROR_SAVING_FILE and leaves
        // the destination as is.
        val cause = ex.cause
        val errno = if (cause is ErrnoException) cause else null
        if (errno != null && errno.errno == OsConstants.ENOSPC) {
            // Delete the failed copy.
            destination.delete()
            isSuccess = DISK_OR_MEMORY_FULL
        } else {
            isSuccess = OTHER_ERROR_SAVING_FILE
        }
    }
    return isSuccess
}

@JvmStatic
fun getFileProviderAuthority(context: Context): String {
    // This must match the authority declared for the app's FileProvider, or getUriForFile throws.
    return context.packageName + ".FILE_PROVIDER"
}

@JvmStatic
fun getCacheDirectory(
    context: Context,
    type: String
): File? {
    // get cache root directory for the device
    val cacheDir: File? =
        if ((Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)) {
            Logger2.logInfo("Image Sharing will use external storage")
            File(context.externalCacheDir, type)
        } else {
            Logger2.logInfo("Image Sharing will use application cache directory")
            context.cacheDir
        }

    if (cacheDir == null) {
        return null
    }

    // create the directory if it does not exist
    if (!cacheDir.exists()) {
        Logger2.logInfo("Creating cache directory " + cacheDir.absolutePath)
        cacheDir.mkdirs()
    }

    return cacheDir
}

private fun getCacheFile(
    context: Context,
    cacheType: String,
    filename: String
): File? {
    // Returns null only when no cache directory is available.
    val cacheDir = getCacheDirectory(context, cacheType)

    if (cacheDir == null) {
        Logger2.logDebug("Failed getting cache directories from the system.")
        return null
    }

    return File(cacheDir, filename)
}

@JvmStatic
fun computeChecksum(file: File): String {
    return FileUtils.checksum(file)
}

/**
 * uniqueCode fills the frame-index part of the file name.
 */
@JvmStatic
fun getPublicImageFile(timestamp: Long, uniqueCode: Int): File {
    return getPublicPictureFile(buildImageFileName(timestamp, uniqueCode))
}

@JvmStatic
fun getSensorImageFile(
    context: Context,
    timestamp: Long,
    uniqueCode: Int
): File? {
    return getSensorCacheFile(context, buildImageFileName(timestamp, uniqueCode))
}

fun getLordaNixFile(context: Context): File? {
    // The name is fixed, so every call returns the same file and each new overlay overwrites the
    // last one.
    return getCacheFile(context, SEASONAL_OVERLAY_CACHE, SEASONAL_OVERLAY_FRAME)
}

/**
 * Gets a file location and name for storing the image in the public Pictures directory.
 * Creates the directory if it does not exist already.
 *
 * @param snapshotFilename the snapshot filename
 * @return File object for the snapshot image that is to be made public
 */
fun getPublicPictureFile(
    snapshotFilename: String
): File {
    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    directory.mkdirs()
    return File(directory, snapshotFilename)
}

/**
 * Gets a file location and name for storing the camera snapshot in the app's cache directory.
 *
 * @param snapshotFilename the snapshot filename
 * @return File object for for the cached snapshot
 */
fun getSnapshotFile(
    context: Context,
    snapshotFilename: String
): File? {
    return getSnapshotCacheFile(context, snapshotFilename)
}

/**
 * Gets a file location and name for storing an image sensor image in the app's cache directory.
 *
 * @param filename the file name
 * @return File object for for the cached file
 */
private fun getSensorCacheFile(
    context: Context,
    filename: String
): File? {
    return getCacheFile(context, IMAGE_SENSOR_CACHE, filename)
}

/**
 * Create a [Intent] that scans the provided uri for a media file.
 */
@AnalyticsApi
fun createMediaScanIntent(contentUri: Uri): Intent {
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    mediaScanIntent.data = contentUri
    return mediaScanIntent
}

/**
 * Create a [Intent] that scans the provided file for a media file.
 */
@JvmStatic
fun createMediaScanIntentForFile(file: File): Intent {
    val frameAbsUri = Uri.fromFile(file)
    return createMediaScanIntent(frameAbsUri)
}

/**
 * Converts the provided file into a content URI and returns a configured *share* [Intent]
 * for it.
 *
 * @param context application context used to retrieve the configured authority
 * @param file file to be made available
 * @return configured *share* [Intent]
 */
@JvmStatic
fun createShareIntent(context: Context, file: File): Intent {
    val uri: Uri
    val share = Intent(Intent.ACTION_SEND)

    // The file must lie under a path configured for the FileProvider, or getUriForFile throws
    // IllegalArgumentException.
    uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file)

    share.putExtra(Intent.EXTRA_STREAM, uri)
    share.type = context.contentResolver.getType(uri)
    // The read grant lets the receiving app open the content URI without holding storage
    // permission itself.
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    return share
}

/**
 * Creates an intent for sending multiple files to another app.
 */
@JvmStatic
fun createShareMultipleIntent(
    context: Context,
    files: ArrayList<File>
): Intent {
    val uris = ArrayList<Uri>()
    for (file in files) {
        val uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file)
        uris.add(uri)
    }
    val share = Intent(Intent.ACTION_SEND_MULTIPLE)

    share.putExtra(Intent.EXTRA_STREAM, uris)
    // The MIME type comes from the first file only. An empty list throws IndexOutOfBoundsException
    // here.
    share.type = context.contentResolver.getType(uris.get(0))
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    return share
}

private fun getSnapshotCacheFile(
    context: Context,
    filename: String
): File? {
    return getCacheFile(context, SNAPSHOT_CACHE, filename)
}

/**
 * Converts the given [file] into a content [Uri] and returns a configured *view* [Intent]
 * for it.
 *
 * @param context application context used to retrieve the configured authority
 * @param file    file that is to be displayed
 * @return configured *view* [Intent]
 *
 * @see FileProvider
 */
@AnalyticsApi
@JvmStatic
fun createViewIntent(context: Context, file: File): Intent {
    val providerAuthority = getFileProviderAuthority(context)
    val contentUri = FileProvider.getUriForFile(context, providerAuthority, file)

    return createViewIntentForUri(contentUri)
}

/**
 * Prepares a *view* [Intent] for the provided URI.
 *
 * @param contentUri a URI to the file that is to be displayed
 * @return configured *view* [Intent]
 *
 * @see FileProvider
 */
fun createViewIntentForUri(contentUri: Uri): Intent {
    val intent = Intent(Intent.ACTION_VIEW, contentUri)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return intent
}

@JvmStatic
fun isPdf(extension: String): Boolean {
    // The match is case-sensitive and expects no dot: "pdf" matches, but "PDF" and ".pdf" do not.
    return "pdf" == extension
}

/**
 * Saves the bitmap to the file as a jpeg file. This can be used to convert pngs to jpegs.
 * @param file   This is the file that the bitmap is saved to
 * @param bitmap This is the bitmap that is going to be written to disk.
 *
 * @return the value that will be used for the error code.
 */
fun saveBitmapAsJpeg(
    file: File,
    bitmap: Bitmap
): Int {
    try {
        // An existing file is not an error. createNewFile just returns false, and the stream below
        // overwrites the contents.
        file.createNewFile()
    } catch (e: SecurityException) {
        return logFileError(e)
    } catch (e: IOException) {
        return logFileError(e)
    }

    // Writes only when at least 1,000,000 bytes are free and the free space also covers the
    // bitmap's uncompressed size. For example, a 1000x1000 ARGB_8888 bitmap needs 4,000,000 bytes.
    val MINIMUM_SPACE_1_MB = 1000000.toLong()

    try {
        if ((file.usableSpace >= MINIMUM_SPACE_1_MB)
            && (file.usableSpace
                    >= bitmap.byteCount.toLong())
        ) {
            FileOutputStream(file).use { out ->
                // Quality 100 is the highest JPEG quality, so this gives the largest output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            return NO_ERROR
        } else {
            return DISK_OR_MEMORY_FULL
        }
    } catch (ex: FileNotFoundException) {
        // Opening the stream fails with FileNotFoundException. Only an ENOSPC cause is reported as
        // disk full.
        val cause = ex.cause
        val errno = if (cause is ErrnoException) cause else null
        return if (errno != null && errno.errno == OsConstants.ENOSPC) {
            DISK_OR_MEMORY_FULL
        } else {
            OTHER_ERROR_SAVING_FILE
        }
    }
}

/**
 * Read from the given InputStream and write out to the OutputStream
 * given.  The caller is responsible for closing both streams.
 *
 * @param inputStream the InputStream to read from
 * @param outputStream the OutputStream to write to
 */
fun copyStream(
    inputStream: InputStream,
    outputStream: OutputStream
) {
    try {
        val bytes = ByteArray(4096)

        var count: Int
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        while ((inputStream.read(bytes).also { count = it }) > 0) {
            outputStream.write(bytes, 0, count)
        }
    } catch (e: IOException) {
        // Errors are logged and swallowed, so the caller cannot tell a partial copy from a
        // complete one.
        Logger2.logDebugThrowable(e, "Exception while trying to write to output stream.")
    }
}

/**
 * Used for createNewFile failures. It always maps to OTHER_ERROR_SAVING_FILE.
 */
private fun logFileError(ex: Exception): Int {
    Logger2.logVerbose("There was an error creating new file with error: " + ex.message)
    return OTHER_ERROR_SAVING_FILE
}
}
