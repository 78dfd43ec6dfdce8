package app.ui.permission

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.VisibleForTesting as AnalyticsApi
import app.util4.DeviceInfo

/**
 * Whether or not a [Context] is granted certain [Manifest] permissions.
 */
class PermissionChecker {

    /**
     * Skips [Manifest.permission.WRITE_EXTERNAL_STORAGE]; every other entry of [permissions]
     * is replaced in place by its media permission before it is checked.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkGrantedApi33(context: Context, permissions: Array<String>): Boolean {
        // Rewrites the caller's array: entries up to the first denied one become their mapped
        // names, and later entries stay unchanged.
        for (index in permissions.indices) {
            // WRITE_EXTERNAL_STORAGE is ignored here, so an array holding only that permission
            // reports granted.
            if (permissions[index] != Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                val mappedToMediaPermission = toMediaPermission(permissions[index])
                permissions[index] = mappedToMediaPermission
                if (!hasPermission(context, mappedToMediaPermission)) {
                    return false
                }
            }
        }
        return true
    }
    
    /**
     * An empty array reports granted, as it also does on the Android 13+ path.
     */
    private fun checkGrantedLegacy(context: Context, permissions: Array<String>): Boolean = permissions.all { s ->
        hasPermission(context, s)
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        val permissionStatus = context.checkSelfPermission(permission)
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }
    
    /**
     * Evaluates whether or not the given permission is granted for the [Context] provided.
     *
     * @param context a context
     * @param permission the permission to check
     * @return whether or not it is granted
     */
    fun isGranted(context: Context, permission: String): Boolean {
        return areGranted(context, arrayOf(permission))
    }

    fun areGranted(context: Context, permissions: Array<String>): Boolean {
        // On Android 13+, READ_EXTERNAL_STORAGE is checked as READ_MEDIA_IMAGES.
        return if (DeviceInfo.isAtLeastAndroid13()) {
            checkGrantedApi33(context, permissions)
        } else {
            checkGrantedLegacy(context, permissions)
        }
    }
    
    companion object {
        /**
         * Checks if permission was granted.
         * @param permissions the permissions
         * @param grantResults the grant result for the permissions
         * @param permissionToCheck the permission to check if was granted
         * @return true if was granted
         */
        @AnalyticsApi
        fun isGrantedIn(permissions: Array<String>, grantResults: IntArray, permissionToCheck: String): Boolean {
            var positionIndex = -1
            // This is mapped the same way the checker rewrites arrays; for example,
            // READ_EXTERNAL_STORAGE matches a READ_MEDIA_IMAGES entry.
            val _permissionToCheck = if (DeviceInfo.isAtLeastAndroid13()) {
                toMediaPermission(permissionToCheck)
            } else {
                permissionToCheck
            }

            // If the name appears more than once, the last matching index wins.
            permissions.forEachIndexed { index, permission ->
                if (permission == _permissionToCheck) {
                    positionIndex = index
                }
            }
            // The size check returns false for short results, for example an empty grantResults
            // array.
            return positionIndex >= 0 && grantResults.size > positionIndex && grantResults[positionIndex] == PackageManager.PERMISSION_GRANTED
        }

        @TargetApi(Build.VERSION_CODES.TIRAMISU)
        private fun toMediaPermission(permissionName: String): String = when (permissionName) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                Manifest.permission.READ_MEDIA_IMAGES
            }

            else -> {
                permissionName
            }
        }
    }
}
