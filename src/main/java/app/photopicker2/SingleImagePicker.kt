/*
 * Opens the system picker for one image and passes its URI string to the listener; the launcher
 * comes from PhotoPickerInjectorUtils.
 */
package app.photopicker2

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class SingleImagePicker(
    activityResultCaller: ActivityResultCaller,
    photoPickerInjectorUtils: PhotoPickerInjectorUtils = PhotoPickerInjectorUtils(),
) {
    private var resultListener: ((String) -> Unit)? = null

    /**
     * This is registered during construction, so the picker must exist before its caller starts.
     */
    private val launcher = photoPickerInjectorUtils.registerPickVisualMedia(
        activityResultCaller = activityResultCaller,
        pickVisualMediaResultContract = PickVisualMedia(),
        activityResultCallback = ::deliverUri,
    )

    fun setResultListener(listener: ((String) -> Unit)?) {
        resultListener = listener
    }

    fun launchPicker() {
        launcher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    /**
     * A cancelled pick arrives as null and is dropped, so the listener hears nothing. Results are
     * also dropped while no listener is set.
     */
    private fun deliverUri(uri: Uri?) {
        uri?.let { resultListener?.invoke(it.toString()) }
    }
}
