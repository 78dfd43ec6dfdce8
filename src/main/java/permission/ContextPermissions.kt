/*
 * Checks Android runtime permissions on a Context. The required location set grows on Android 10
 * and later, and notification permission is required only from Android 13. The no-argument
 * hasAllPermissions combines both checks.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.util4.DeviceInfo

public fun Context.hasLocationPermissions(): Boolean {
    return hasAllPermissions(mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).also { permissions ->
        if (DeviceInfo.isAtLeastAndroid10()) {
            // Devices below Android 10 need only coarse and fine location.
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    })
}

private fun Context.hasNotificationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

public fun Context.hasAllPermissions(permissions: List<String>): Boolean {
    // An empty list counts as fully granted.
    if (permissions.isEmpty()) {
        return true
    }
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

@JvmName("hasAllRequiredPermissions")
public fun Context.hasAllPermissions(): Boolean {
    // On Android 12, for example, the first clause inside the parentheses is true, so only the
    // location permissions decide.
    return hasLocationPermissions() && (!DeviceInfo.isAtLeastAndroid13() || hasNotificationPermission())
}
