package ambientmode

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Ambient mode reaches the user through notifications, so it is on while the app may post them.
 */
object AmbientModeChecker {

    @JvmStatic
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
