/*
 * Takes a photo with the system camera and hands its content URI, as a string, to a listener.
 * requestCameraPermission checks the CAMERA permission and either launches at once or asks for it;
 * the answer goes to handlePermissionResult, which launches or tells the callback about the
 * denial. Launching creates a fresh image URI, saves it through the preference adapter and starts
 * TakePicture. handleCameraResult reads the saved URI back and either delivers it or deletes the
 * file. onActivityResult is a separate route that hands launching over to the callback.
 */
package app.photopicker2

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import app.ui.permission.isPermissionGranted

class CameraPhotoPicker(
    private val context: Context,
    private val activityResultCaller: ActivityResultCaller,
    private val cameraPhotoPickerCallback: CameraCaptureCallback,
    private val photoPickerPreferenceAdapter: PhotoPickerPreferenceAdapter = PhotoPickerPreferenceAdapter(context),
    private val photoPickerInjectorUtils: PhotoPickerInjectorUtils = PhotoPickerInjectorUtils(),
) {

    /**
     * Null means camera results are not delivered, though a failed capture still deletes its file.
     */
    private var imageSelectedListener: ((String) -> Unit)? = null

    /**
     * Both launchers are registered while the object is being built, so a picker must be created
     * before its caller reaches the started state, as registerForActivityResult requires.
     */
    private val permissionLauncher = photoPickerInjectorUtils.makePermissionRequester(
        activityResultCaller = activityResultCaller,
        listener = ::handlePermissionResult,
    )
    private val cameraLauncher = photoPickerInjectorUtils.registerTakePictureLauncher(
        activityResultCaller,
        TakePicture(),
        ::handleCameraResult,
    )

    fun requestCameraPermission() {
        if (context.isPermissionGranted(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            permissionLauncher.request(Manifest.permission.CAMERA)
        }
    }

    /**
     * Returns true only for the single request and result code pair in the companion. It then
     * leaves launching to the callback instead of calling launchCamera here.
     */
    fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
    ): Boolean {
        val handledPermissionResult = requestCode == PERMISSION_CAMERA_PHOTO_PICKER_REQUEST_CODE &&
            resultCode == PERMISSION_CAMERA_PHOTO_PICKER_RESULT_CODE
        if (handledPermissionResult) {
            cameraPhotoPickerCallback.launchCamera(
                activityResultCaller = activityResultCaller,
                context = context,
            )
            return true
        }
        return false
    }

    fun setImageSelectedListener(listener: ((String) -> Unit)?) {
        imageSelectedListener = listener
    }

    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            launchCamera()
        } else {
            dispatchPermissionDenied()
        }
    }

    private fun launchCamera() {
        val photoUri = photoPickerInjectorUtils.createCameraImageUri(context)
        // The URI is stored in preferences, not in a field, and handleCameraResult reads it back
        // from there. A second launch overwrites it.
        photoPickerPreferenceAdapter.cameraPhotoPath = photoUri.toString()
        cameraLauncher.launch(photoUri)
    }

    private fun dispatchPermissionDenied() {
        cameraPhotoPickerCallback.onCameraPermissionDenied(activityResultCaller)
    }

    private fun handleCameraResult(success: Boolean) {
        // An empty string comes back when nothing was saved.
        val cameraCapturedPhotoPath = photoPickerPreferenceAdapter.cameraPhotoPath
        if (success) {
            imageSelectedListener?.invoke(cameraCapturedPhotoPath)
        } else {
            // On a failed or cancelled capture, the placeholder file created for the URI is
            // removed. An empty path is skipped, so Uri.parse never sees it.
            cameraCapturedPhotoPath
                .takeIf { it.isNotEmpty() }
                ?.let(Uri::parse)
                ?.let(::deleteUri)
        }
    }

    /**
     * Safe calls mean a null resolver leaves the file in place without an error.
     */
    private fun deleteUri(uri: Uri) {
        context.contentResolver?.delete(uri, null, null)
    }

    companion object {
        private const val PERMISSION_CAMERA_PHOTO_PICKER_REQUEST_CODE = 2
        private const val PERMISSION_CAMERA_PHOTO_PICKER_RESULT_CODE = 1
    }
}
