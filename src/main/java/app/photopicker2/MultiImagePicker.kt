package app.photopicker2

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia

class MultiImagePicker(activityResultCaller: ActivityResultCaller) {
    private var resultListener: ((List<String>) -> Unit)? = null

    /**
     * Registered in the constructor, so build this before the caller starts. A cancel delivers an
     * empty list, not null.
     */
    private val launcher = activityResultCaller.registerForActivityResult(
        PickMultipleVisualMedia(),
        { uris ->
            resultListener?.invoke(uris.map(Uri::toString))
        },
    )

    fun setResultListener(listener: ((List<String>) -> Unit)?) {
        resultListener = listener
    }

    fun launchPicker() {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
