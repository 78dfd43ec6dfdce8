/*
 * Picks, by whether the device runs Android 10 or later, the preference key that records a
 * permission request and the runtime permission name, which is null before Android 10.
 */
package app.ambient2

import app.util4.DeviceInfo

object ActivityRecognitionPermission {
    val permissionKey: String
        get() {
            return if (DeviceInfo.isAtLeastAndroid10()) {
                "HAVE_REQUESTED_PERMISSION_ACTIVITY_RECOGNITION_ANDROID_10"
            } else {
                "HAVE_REQUESTED_PERMISSION_ACTIVITY_RECOGNITION_PRE_ANDROID_10"
            }
        }

    val permissionName: String?
        get() {
            return if (DeviceInfo.isAtLeastAndroid10()) {
                "android.permission.ACTIVITY_RECOGNITION"
            } else {
                null
            }
        }
}
