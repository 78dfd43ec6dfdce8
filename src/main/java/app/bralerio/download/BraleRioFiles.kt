/*
 * Saves downloaded clips and shows the result to the user. writeClipToInternalStorage writes a
 * response's bytes into the app's private files under a name from buildFileName. saveClip later
 * rebuilds that same name to find the file and copy it to shared storage, through MediaStore or
 * the public Movies folder. Each save returns an integer code paired with the new Uri, or null on
 * failure. showDownloadSuccess takes that Uri, asks for a media scan and offers a snackbar action
 * that opens the clip in a viewer.
 */
package app.bralerio.download

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import app.camera.images.ImageFileHelper
import app.resources2.R2.StringResources
import app.snackbar.showActionSnackbar
import app.util4.DeviceInfo
import app.util4.Logger2
import app.util4.StringUtils

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object BraleRioFiles {

    /**
     * The name is the device name passed through StringUtils.replaceFileSeparator with '_', then
     * '_', the clip date's epoch millis and ".mp4". A date of 1700000000000 gives
     * "<name>_1700000000000.mp4". The writer and the saver both call this, so any change here
     * applies to both sides.
     */
    @JvmStatic
    fun buildFileName(braleRioItem: BraleRio): String = "%s_%d.mp4".format(
        StringUtils.replaceFileSeparator(braleRioItem.deviceName, '_'),
        braleRioItem.date.time,
    )

    /**
     * Returns null when the list is null or no ZalnoZaHistoryItem matches.
     */
    @JvmStatic
    fun findHistoryItem(
        zalnoZaItem: List<BaseGalleryItem>?,
        selectedClipId: Long,
    ): ZalnoZaHistoryItem? = zalnoZaItem
        ?.firstOrNull { it is ZalnoZaHistoryItem && it.duration == selectedClipId }
        as ZalnoZaHistoryItem?

    @JvmStatic
    fun saveClip(
        context: Context?,
        braleRioHistoryItem: BraleRio,
        internalStoragePath: String,
        saveWithMediaStore: Boolean,
        isExternalStorageMounted: Boolean,
    ): Pair<Int, Uri?> {
        // The name must match what writeClipToInternalStorage produced, so internalStoragePath has
        // to be the directory that Context.openFileOutput writes to.
        val fileName = buildFileName(braleRioHistoryItem)
        return saveToStorage(
            context,
            File(internalStoragePath, fileName),
            saveWithMediaStore,
            isExternalStorageMounted,
        )
    }

    /**
     * The checks run in order: a missing source file fails first. The MediaStore path needs both
     * the flag and a context. Otherwise a mounted external volume is used, and any other case is a
     * write failure. The MediaStore path uses API 29 columns, so callers should pass
     * saveWithMediaStore as true only on Android 10 or later.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun saveToStorage(
        context: Context?,
        sourceFile: File,
        saveWithMediaStore: Boolean,
        isExternalStorageMounted: Boolean,
    ): Pair<Int, Uri?> = if (!sourceFile.exists()) {
        DownloadResult.GALLERY_FILE_DOES_NOT_EXIST.resultCode to null
    } else if (saveWithMediaStore && context != null) {
        saveToMediaStore(context, sourceFile)
    } else if (isExternalStorageMounted) {
        saveToExternalMovies(sourceFile, isExternalStorageMounted)
    } else {
        DownloadResult.GALLERY_WRITE_FAILED.resultCode to null
    }

    private fun saveToExternalMovies(
        sourceFile: File,
        isExternalStorageMounted: Boolean,
    ): Pair<Int, Uri?> = if (isExternalStorageMounted) {
        // mkdirs creates the public Movies directory if it is absent; its return value is ignored
        // because the directory may already exist.
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        storageDir.mkdirs()

        val finalFile = File(storageDir, sourceFile.name)
        ImageFileHelper.copyFile(sourceFile, finalFile) to Uri.fromFile(finalFile)
    } else {
        3 to null
    }

    private fun saveToMediaStore(
        context: Context,
        sourceFile: File,
    ): Pair<Int, Uri?> {
        val resolver = context.contentResolver
        // The same ContentValues object is reused for the later update, so it still holds the
        // name, type and path when IS_PENDING is switched off.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.nameWithoutExtension)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/${sourceFile.extension}")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            // While IS_PENDING is set, MediaStore keeps the new entry hidden from other apps until
            // the copy finishes.
            put(MediaStore.MediaColumns.IS_PENDING, true)
        }

        val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val savedUri = resolver.insert(collection, contentValues)

        if (savedUri != null) {
            try {
                copyToUri(resolver, sourceFile, savedUri)
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)

                // The row is counted as saved only when the update changes at least one row. If no
                // row changes, control falls through to delete the entry.
                val rowsUpdated = resolver.update(savedUri, contentValues, null, null)
                if (rowsUpdated > 0) {
                    // Returns code 0 here with the content Uri, not a DownloadResult code.
                    return 0 to savedUri
                }
            } catch (e: IOException) {
                Logger2.logDebugThrowable(e, "Saving clip with media store throws IOException")
                e.printStackTrace()
            }
            // Removes the pending entry after a failed copy or update so no half-written video
            // remains in the collection.
            resolver.delete(savedUri, null, null)
        }
        return DownloadResult.GALLERY_WRITE_FAILED.resultCode to null
    }

    /**
     * Both streams are closed by use. If either stream opens as null, nothing is copied and no
     * exception is raised, so the caller goes on to mark the entry complete.
     */
    private fun copyToUri(resolver: ContentResolver, sourceFile: File, outputUri: Uri) = resolver
        .openInputStream(Uri.fromFile(sourceFile))
        ?.use { inStream ->
            resolver.openOutputStream(outputUri)?.use { outStream ->
                ImageFileHelper.copyStream(inStream, outStream)
            }
        }

    private fun showDownloadCompleteSnackBar(activity: BaseAlarmFragmentActivity, uri: Uri) {
        activity.showActionSnackbar(
            StringResources.saved_video_clip_download_complete,
            StringResources.view,
            { view -> openDownloadedClip(activity, uri, activity, view) },
        )
    }

    private fun openDownloadedClip(
        activity: BaseAlarmFragmentActivity,
        uri: Uri,
        viewerActivity: BaseAlarmFragmentActivity,
        view: View,
    ) = if (DeviceInfo.isAtLeastAndroid10()) {
        activity.startActivity(ImageFileHelper.createViewIntentForUri(uri))
    } else {
        uri.path?.let {
            activity.startActivity(
                ImageFileHelper.createViewIntent(viewerActivity, File(it)),
            )
        }
    }

    @JvmStatic
    fun showDownloadSuccess(activity: BaseAlarmFragmentActivity, uri: Uri?) {
        uri?.let {
            // The media scan broadcast is sent before the snackbar, so the gallery can index the
            // clip. A null Uri skips both steps.
            activity.sendBroadcast(ImageFileHelper.createMediaScanIntent(it))
            showDownloadCompleteSnackBar(activity, it)
        }
    }

    @JvmStatic
    fun showDownloadSuccessForUriString(activity: BaseAlarmFragmentActivity, uriString: String) {
        // An empty string is logged and ignored rather than parsed into an empty Uri.
        if (uriString.isEmpty()) {
            Logger2.logError("uriString is empty while displaying download success snack bar")
        } else {
            showDownloadSuccess(activity, Uri.parse(uriString))
        }
    }

    /**
     * A null item and a response without a clip both give FILE_DOES_NOT_EXIST, and no file is
     * created.
     */
    @JvmStatic
    fun writeClipToInternalStorage(
        response: DownloadBraleRioResponse,
        braleRioHistoryItem: BraleRio?,
        context: Context,
    ): DownloadResult = if (braleRioHistoryItem != null) {
        if (!response.clipExists) {
            DownloadResult.FILE_DOES_NOT_EXIST
        } else {
            try {
                // MODE_PRIVATE replaces any existing file with the same name, so downloading the
                // same clip again overwrites it.
                val downloadedClip =
                    context.openFileOutput(
                        buildFileName(braleRioHistoryItem),
                        Context.MODE_PRIVATE,
                    )
                downloadedClip.use { it.write(response.rawBytes) }
                DownloadResult.SUCCESS
            } catch (e: FileNotFoundException) {
                Logger2.logDebug("FileNotFoundException when loading clip")
                DownloadResult.IO_FNF_EXCEPTION
            } catch (e: IOException) {
                Logger2.logDebug("IOException when loading clip")
                DownloadResult.IO_FNF_EXCEPTION
            } catch (e: NullPointerException) {
                DownloadResult.NPE
            }
        }
    } else {
        DownloadResult.FILE_DOES_NOT_EXIST
    }
}
