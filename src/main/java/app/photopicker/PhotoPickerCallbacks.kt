/*
 * Camera capture callbacks that send the user to the app details settings screen or show the
 * camera permission dialog.
 */
package app.photopicker

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import app.intent.createAppDetailsSettingsIntent
import app.photopicker2.CameraCaptureCallback
import app.util2.launchIntent
import app.util2.showCameraPermissionDialog

class PhotoPickerCallbacks : CameraCaptureCallback
{
    override fun launchCamera(activityResultCaller: ActivityResultCaller, context:Context) {
        // Launches the app details settings intent created for the given context through the
        // result caller.
        activityResultCaller.launchIntent(
                createAppDetailsSettingsIntent(
                        context
                )
        )
    }

    override fun onCameraPermissionDenied(activityResultCaller: ActivityResultCaller) {
        activityResultCaller.showCameraPermissionDialog()
    }
}
