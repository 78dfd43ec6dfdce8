/*
 * Lets the host app launch the camera itself, or react when camera permission is refused.
 */
package app.photopicker2

import android.content.Context
import androidx.activity.result.ActivityResultCaller

interface CameraCaptureCallback {
    fun launchCamera(activityResultCaller: ActivityResultCaller, context: Context)
    fun onCameraPermissionDenied(activityResultCaller: ActivityResultCaller)
}
