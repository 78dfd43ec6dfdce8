/*
 * Answers the PermissionChecker question by asking the app context whether fine location
 * permission is granted.
 */
package app.devicestatus

import android.content.Context
import androidx.core.content.ContextCompat

internal class ContextPermissionChecker(private val appContext: Context) : PermissionChecker {
    /**
     * Coarse location alone yields false, because only the fine permission is checked.
     */
    override fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == 0
}
