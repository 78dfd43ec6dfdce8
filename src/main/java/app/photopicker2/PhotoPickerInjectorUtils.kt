/*
 * Factory methods for the permission requester, the preference store, the camera target URI and
 * the activity-result launchers. Because the pickers take these from one object passed in with a
 * default, a different instance can supply other objects.
 */
package app.photopicker2

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider
import app.prefs3.SharedPreferencesStore
import app.ui.permission.SinglePermissionListener
import app.ui.permission.SinglePermissionRequester
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoPickerInjectorUtils {

    fun makePermissionRequester(
        activityResultCaller: ActivityResultCaller,
        listener: SinglePermissionListener,
    ): SinglePermissionRequester =
        SinglePermissionRequester(activityResultCaller, listener)

    /**
     * Each call wraps the private preference file with the given name, so callers using the same
     * name share data.
     */
    fun createPreferences(
        context: Context,
        name: String,
    ): SharedPreferencesStore =
        SharedPreferencesStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    /**
     * Creates an empty JPEG file in the app-specific external Pictures folder and returns a
     * content URI the camera app can write to. The US locale keeps the timestamp digits ASCII.
     * createTempFile adds a random part to the name, so two captures in the same second still get
     * different files. If getExternalFilesDir returns null, createTempFile falls back to the
     * default temp directory.
     */
    fun createCameraImageUri(context: Context): Uri {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        val tempFile = File.createTempFile(
            "JPEG-$timeStamp-",
            ".jpg",
            storageDir,
        )
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".FILE_PROVIDER",
            tempFile,
        )
    }

    /**
     * Thin wrapper over registerForActivityResult, with the same rule that it runs before the
     * caller is started. The callback receives null when the user cancels.
     */
    fun registerPickVisualMedia(
        activityResultCaller: ActivityResultCaller,
        pickVisualMediaResultContract: PickVisualMedia,
        activityResultCallback: ActivityResultCallback<Uri?>,
    ): ActivityResultLauncher<PickVisualMediaRequest> =
        activityResultCaller.registerForActivityResult(pickVisualMediaResultContract, activityResultCallback)

    /**
     * The callback gets true only when the camera reports it saved an image to the launched URI.
     */
    fun registerTakePictureLauncher(
        activityResultCaller: ActivityResultCaller,
        takePictureResultContract: TakePicture,
        activityResultCallback: ActivityResultCallback<Boolean>,
    ): ActivityResultLauncher<Uri> =
        activityResultCaller.registerForActivityResult(takePictureResultContract, activityResultCallback)

    companion object
}
