/*
 * Checks the location permissions the app holds; hasLocationAccess is true only when both fine and
 * background location are granted.
 */
package app.location4

import android.content.Context
import android.content.pm.PackageManager
import app.util4.DeviceInfo
import compat.ContextColors

object LocationPermissions {
    @JvmStatic
    fun hasLocationAccess(context: Context): Boolean {
        return hasFineAccess(context) && hasBackgroundAccess(context)
    }

    fun hasBackgroundAccess(
        context: Context
    ): Boolean {
        // Before Android 10 there is no separate background permission, so it counts as granted
        // and only the fine check decides hasLocationAccess.
        return if (!DeviceInfo.isAtLeastAndroid10()) {
            true
        } else ContextColors.checkSelfPermission(
            context,
            "android.permission.ACCESS_BACKGROUND_LOCATION"
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun hasFineAccess(context: Context): Boolean {
        return ContextColors.checkSelfPermission(
            context,
            "android.permission.ACCESS_FINE_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED
    }
}
