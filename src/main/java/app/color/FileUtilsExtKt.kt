/*
 * Helpers on Context that move files between app-private storage, content URIs and shared media
 * storage. Files are kept in a subdirectory of the app's files directory, created on demand, and
 * exposed to other apps through a FileProvider content URI whose authority is the package name
 * plus a fixed suffix. Incoming URIs are copied into that directory through writeStreamToFile and
 * copyStream, while outgoing files are either offered through a share chooser or copied into
 * public Pictures or Downloads. Blocking work runs on the IO dispatcher, and the public helpers
 * log failures and return null instead of throwing.
 */
package app.color

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.chat.SdkVersionGate
import app.files.FileUtils
import app.throttle.AttachmentTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The UUID keeps two names created in the same millisecond distinct, and the timestamp keeps names
 * roughly ordered by creation time.
 */
private fun newFileName(): String {
    val fileId = UUID.randomUUID()
    val formattedTimestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
        .format(Date().time)
    return "$fileId-$formattedTimestamp"
}

/**
 * Appended to the package name to form the FileProvider authority, which has to match the provider
 * declared for the app, otherwise getUriForFile throws and getContentUri returns null.
 */
private const val PROVIDER_SUFFIX = ".com.salesforce.android.smi.ui"

/**
 * Reads the whole stream into memory before writing. The output is closed only when the input is
 * non-null. Errors are logged and rethrown, so callers can tell that the copy did not succeed.
 */
private suspend fun copyStream(stream: InputStream?, outputStream: OutputStream): Unit? {
    return withContext(Dispatchers.IO) {
        try {
            // The inner use closes the buffered input and the nested use closes outputStream right
            // after the single write of all bytes.
            stream?.buffered()?.use { buffered ->
                outputStream.use { it.write(buffered.readBytes()) }
            }
            stream?.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            // Callers such as saveMedia and writeStreamToFile catch this and turn it into a null
            // result.
            throw e
        }
    }
}

private val logger = Logger.getLogger("FileUtilsExt")

/**
 * mkdir creates only the last path level and its false result for an existing directory is
 * ignored, so repeated calls return the same File.
 */
internal fun Context.getOrCreateDir(dir: String = "smi"): File {
    return File(this.filesDir, dir).apply { mkdir() }
}

/**
 * Only a URI is built here, and no file is created, so the caller or the app receiving the URI
 * writes the content later; the default name is evaluated anew on each call.
 */
internal suspend fun Context.createFileUri(
    fileName: String = newFileName(),
    extension: String = "jpg"
): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            val smi = this@createFileUri.getOrCreateDir()
            val tempFile = File(smi, "${fileName}.${extension}")

            // Null can come from this call as well, since getContentUri catches its own errors.
            this@createFileUri.getContentUri(tempFile)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to create new photo URI: ${e.message}")
            null
        }
    }
}

internal fun Context.getContentUri(file: File?): Uri? {
    return try {
        // A null file gives a null URI without any log entry.
        file?.let {
            FileProvider.getUriForFile(
                this, "${applicationContext.packageName}$PROVIDER_SUFFIX", file
            )
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to get content URI: ${e.message}")
        null
    }
}

internal fun Context.getMimeType(uri: Uri): String? {
    return applicationContext
        .contentResolver.getType(uri)
}

@SuppressLint("InlinedApi")
internal suspend fun Context.saveMedia(file: File): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            AttachmentTypes.initialize(this@saveMedia)
            val mime = AttachmentTypes.mimeTypeFor(file)
            // A null MIME type counts as not an image, so such files go to Downloads.
            val isImage = mime?.startsWith("image/") == true
            val dirType = if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS
            // From Q on, the file is inserted as a MediaStore row under the chosen relative
            // directory; below Q it is copied straight into the public directory and returned as a
            // file URI.
            SdkVersionGate.runIfAtLeast(
                Build.VERSION_CODES.Q,
                block = {
                    val resolver = this@saveMedia.contentResolver
                        ?: return@runIfAtLeast null as Uri?
                    val contentUri = if (isImage) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    }

                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, FileUtils.displayName(file))
                        put(MediaStore.MediaColumns.MIME_TYPE, mime)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, dirType)
                    }

                    val savedUri = resolver.insert(contentUri, contentValues)
                    savedUri?.let { uri ->
                        val outputStream = resolver.openOutputStream(uri)
                        // An exception from copyStream propagates to the outer catch, which
                        // returns null even though the row was already inserted.
                        outputStream?.let { copyStream(file.inputStream(), it) }
                    }
                    savedUri
                },
                elseBlock = {
                    val outDir = Environment.getExternalStoragePublicDirectory(dirType)
                    val out = File(outDir, file.name)
                    copyStream(file.inputStream(), FileOutputStream(out))
                    Uri.fromFile(out)
                }
            )
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Save media failed: ${e.message}")
            null
        }
    }
}

internal fun Context.shareUri(contentUri: Uri, name: String) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The type read from the resolver is reused as the clip's MIME type; the clip together
            // with the read-grant flag lets the receiving app open the content URI.
            type = this@shareUri.contentResolver.getType(contentUri)
            flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
            flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
            clipData = ClipData(
                name,
                arrayOf(type),
                ClipData.Item(contentUri)
            )

            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        this.startActivity(
            Intent.createChooser(shareIntent, name)
        )
    } catch (e: Exception) {
        // Failures such as no app handling the chooser are only logged, and the caller gets no
        // signal.
        logger.log(Level.WARNING, "Failed to share file ${e.message}")
    }
}

internal fun Context.shareFile(file: File, name: String = file.name) {
    this.getContentUri(file)?.let {
        this.shareUri(contentUri = it, name = name)
    } ?: logger.log(Level.WARNING, "Failed to share content URI")
}

internal suspend fun Context.convertUriToFile(uri: Uri, fileName: String? = null): File? {
    return withContext(Dispatchers.IO) {
        try {
            val filename = String.format(newFileName(), System.currentTimeMillis())
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val extension = mimeTypeMap.getExtensionFromMimeType(this@convertUriToFile.getMimeType(uri))

            val inputStream = applicationContext.contentResolver.openInputStream(uri)
            val fileNameWithExtension = "$filename.$extension"
            // A non-null fileName replaces both the generated name and the derived extension.
            writeStreamToFile(inputStream, fileName ?: fileNameWithExtension)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "failed to convert uri to file: ${e.message}")
            null
        }
    }
}

internal suspend fun Context.writeStreamToFile(stream: InputStream?, fileName: String): File? {
    return withContext(Dispatchers.IO) {
        try {
            // A null stream returns null without creating a file, and an existing file with the
            // same name is overwritten.
            stream?.let {
                val smi = this@writeStreamToFile.getOrCreateDir()
                val file = File(smi, fileName)
                copyStream(stream, FileOutputStream(file))
                file
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            null
        }
    }
}
