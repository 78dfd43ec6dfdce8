package app.result2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * An [ActivityResultContract] to take a picture saved in to the given [Uri]. Returns true
 * if the activity finished with [Activity.RESULT_OK].
 */
open class TakePicture : ActivityResultContract<Uri, Boolean>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        // The camera app writes the image to the given Uri; no bitmap comes back in the result.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    /**
     * Final, so subclasses cannot skip the camera launch.
     */
    final override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SynchronousResult<Boolean>? {
        return null
    }

    final override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The returned intent is ignored; success depends only on the result code.
        return resultCode == Activity.RESULT_OK
    }
}
