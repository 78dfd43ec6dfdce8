/*
 * Hands out platform services and helpers; AmbientUtils and DeviceStateChecker are new on each
 * call, while provideWearUtils returns the PermissionHelper object itself.
 */
package ambient2

import android.content.Context
import android.location.LocationManager
import androidx.core.app.NotificationManagerCompat
import app.ambient.utils.PermissionHelper
import app.util4.DeviceStateChecker

class SystemServicesModule {

    fun provideAmbientUtils(): AmbientUtils {
        return AmbientUtils()
    }

    fun provideLocationHelper(context: Context): DeviceStateChecker {
        return DeviceStateChecker(context)
    }

    fun provideLocationManager(context: Context): LocationManager {
        // The cast throws if getSystemService returns null or a different type.
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    fun provideWearUtils(): PermissionHelper {
        // singleton instance
        return PermissionHelper
    }

    fun provideNotificationManagerCompat(context: Context) : NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }
}
