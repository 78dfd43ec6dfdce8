/*
 * Moves a downloaded clip from a web service response into app-private storage, copies it into the
 * device's Movies gallery, and then announces the saved file. writeResponseBytesToDisk names the
 * file with generateFileName. saveClipToGallery builds the same name again to find that file under
 * the given internal storage path, so both steps depend on one naming scheme. Gallery saves use
 * MediaStore when the caller passes isQ with a Context; otherwise they copy directly into the
 * public Movies directory when the caller reports storage permission. Results come back as
 * StorageWriteCode values or as pairs of an integer code and the saved Uri.
 * showDownloadSuccessSnackBar hands that Uri to the media scanner and offers to open it.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem as BaseBraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse
import app.camera.images.ImageFileHelper
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object DownloadBraleRioHelper {

    /**
     * @param zalnoZaHistoryList: the list containing the current selected braleRio
     * @param eventId eventId of the braleRio we are looking for
     */
    @JvmStatic
    fun getCurrentSelectedBraleRio(zalnoZaHistoryList: List<BaseBraleRio>?,
                                    eventId: Long): ZalnoZaHistoryItem? {
        // Only ZalnoZaHistoryItem entries can match, so other BaseBraleRio kinds with the same
        // id are skipped. A null list or no match returns null.
        val currentSelectedBraleRio = zalnoZaHistoryList?.firstOrNull {
            it is ZalnoZaHistoryItem && it.eventId == eventId
        }
        return currentSelectedBraleRio as? ZalnoZaHistoryItem
    }

    /**
     * Writes the response bytes to a file in the app's private files directory; MODE_PRIVATE
     * replaces any existing file of the same name rather than appending. A null braleRio and a
     * response reporting no clip both yield FILE_DOES_NOT_EXIST, and every failure is returned as
     * a code rather than thrown.
     */
    @JvmStatic
    fun writeResponseBytesToDisk(response: DownloadBraleRioResponse, braleRio: BraleRio?,
                                 context: Context) : StorageWriteCode {
        try {
            braleRio?. let { clip ->
                val clipExists = response.clipExists

                if (clipExists) {
                    val clipFileName = generateFileName(clip)
                    val outputStream = context.openFileOutput(clipFileName, Context.MODE_PRIVATE)
                    outputStream.use { it.write(response.rawBytes) }
                    return StorageWriteCode.SUCCESS
                } else {
                    return StorageWriteCode.FILE_DOES_NOT_EXIST
                }
            }
            return StorageWriteCode.FILE_DOES_NOT_EXIST
        } catch (e: FileNotFoundException) {
            // Caught ahead of IOException, its superclass, so that this message is logged; the
            // returned code is the same in both cases.
            BaseLogger.e("FileNotFoundException when loading clip")
            return StorageWriteCode.IO_FNF_EXCEPTION
        } catch (e: IOException) {
            BaseLogger.e("IOException when loading clip")
            return StorageWriteCode.IO_FNF_EXCEPTION
        }
        catch (e: NullPointerException) {
            return StorageWriteCode.NPE
        }
    }

    /**
     * Builds the name of the file a saved clip is written to in internal storage.
     *
     * PLEASE NOTE: `writeResponseBytesToDisk` and `saveClipToGallery` both rely on this naming scheme.
     * @param braleRioItem: actual selected clip. The name relies on the date and the cameraName.
     *
     * sample file name: sample_camera_1602156333230.mp4
     */
    @JvmStatic
    fun generateFileName(braleRioItem: BraleRio): String {
        val cleanCameraName = BaseStringUtils.replacePathSeparator(braleRioItem.deviceName, '_')
        // The date part is the clip's epoch milliseconds printed with %d, so two clips from the
        // same device get different names only if their dates differ by at least one millisecond.
        return String.format("%s_%d.mp4", cleanCameraName, braleRioItem.date.time)
    }

    /**
     * Saves the clip to the Movies folder of the device gallery
     */
    @JvmStatic
    fun saveClipToGallery(context: Context?, braleRioHistoryItem: BraleRio,
            internalStoragePath: String, isQ: Boolean, hasPermission: Boolean):
            Pair<Int, Uri?> {
        // Finds the file only if internalStoragePath is the directory that
        // writeResponseBytesToDisk wrote into through openFileOutput.
        val fileName = generateFileName(braleRioHistoryItem)
        val braleRioFile = File(internalStoragePath, fileName)
        return saveClipToGallery(context, braleRioFile, isQ, hasPermission)
    }

    /**
     * The MediaStore branch is guarded only by the caller-supplied isQ flag, not by an SDK check
     * that lint can see.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun saveClipToGallery(context: Context?, sourceFile: File, isQ: Boolean, hasPermission: Boolean):
            Pair<Int, Uri?> {
        // Checks run in order: a missing source file fails first, then MediaStore is chosen if isQ
        // is set and a Context exists, and only after that is hasPermission consulted. So with isQ
        // true but a null context, a caller holding permission falls back to the direct copy.
        return if (!sourceFile.exists()) {
            StorageWriteCode.GALLERY_FILE_DOES_NOT_EXIST.resultCode to null
        } else if (isQ && context != null) {
            val returnCodeToUriPair = saveClipWithMediaStore(context, sourceFile)
            returnCodeToUriPair
        } else if (hasPermission) {
            saveClipWithExternalStorage(sourceFile, hasPermission)
        } else {
            StorageWriteCode.GALLERY_WRITE_FAILED.resultCode to null
        }
    }

    /**
     * Copies the file under its own name into the public Movies directory and creates that
     * directory if needed. The code is whatever ImageFileHelper.copyFile reports, paired with a
     * file Uri of the destination whatever that code is.
     */
    private fun saveClipWithExternalStorage(file: File, hasPermission: Boolean): Pair<Int, Uri?> {
        return if (hasPermission) {
            val moviesDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES)
            moviesDirectory.mkdirs()
            val fileSaved = File(moviesDirectory, file.name)
            ImageFileHelper.copyFile(file, fileSaved) to Uri.fromFile(fileSaved)
        } else {
            3 to null
        }
    }

    /**
     * Inserts a row into the primary external video collection under Movies, copies the bytes into
     * it, then publishes it. The display name is the file name without its extension and the MIME
     * type is video/ plus the extension, so clip.mp4 gives display name clip and type video/mp4.
     */
    private fun saveClipWithMediaStore(context: Context, file: File): Pair<Int, Uri?> {
        val resolver = context.contentResolver
        val values = ContentValues()

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.nameWithoutExtension)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/${file.extension}")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        // While IS_PENDING is set the entry stays hidden from other apps, so a partly written
        // video is not shown.
        values.put(MediaStore.MediaColumns.IS_PENDING, true)
        val externalVideoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val uri = resolver.insert(externalVideoUri, values)
        if (uri != null) {
            try {
                resolver.openInputStream(Uri.fromFile(file))?.use { input ->
                    resolver.openOutputStream(uri)?.use { output ->
                        ImageFileHelper.copyStream(input, output)
                    }
                }

                values.put(MediaStore.MediaColumns.IS_PENDING, false)
                // The save only counts as successful if clearing the pending flag updated at least one row
                if (resolver.update(uri, values, null, null) > 0) {
                    return 0 to uri
                }
            } catch (e: IOException) {
                BaseLogger.e(e, "Saving clip with media store throws IOException")
                e.printStackTrace()
            }
            // Reached when the update changed no rows or the copy threw IOException; deleting the
            // inserted row keeps a pending entry from being left in the collection.
            resolver.delete(uri, null, null)
        }
        return StorageWriteCode.GALLERY_WRITE_FAILED.resultCode to null
    }

    @JvmStatic
    fun showDownloadSuccessSnackBar(activity: BaseAlarmFragmentActivity, uriString: String) {
        // An empty string is only logged as a warning, and no scan or snackbar follows.
        if (uriString.isEmpty()) {
            BaseLogger.w("uriString is empty while displaying download success snack bar")
        } else {
            val uri = Uri.parse(uriString)
            showDownloadSuccessSnackBar(activity, uri)
        }
    }

    @JvmStatic
    fun showDownloadSuccessSnackBar(activity: BaseAlarmFragmentActivity, uri: Uri?) {
        // A null Uri does nothing at all.
        uri?.let {
            // Tell the media scanner about the new file so that it is immediately available at the gallery
            activity.sendBroadcast(ImageFileHelper.createMediaScanIntent(uri))
            // From Android 10 on, the Uri is opened directly. On older versions its path is turned
            // into a File for the view intent, which matches the file Uri from
            // saveClipWithExternalStorage. A Uri with no path shows no snackbar.
            if (BaseVersionUtils.isVersionAtLeast10()) {
                activity.showSnackbar(R.string.saved_video_clip_download_complete, R.string.view) {
                    activity.startActivity(ImageFileHelper.createViewIntentForUri(uri))
                }
            } else {
                uri.path?.let { uriPath ->
                    activity.showSnackbar(R.string.saved_video_clip_download_complete, R.string.view) {
                        activity.startActivity(ImageFileHelper.createViewIntent(activity, File(uriPath)))
                    }
                }
            }
        }
    }
}
