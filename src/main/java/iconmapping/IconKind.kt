package iconmapping

import alarm.icons.NotificationIcon
import com.lorvirio.alarmmobile.android.R

/**
 * Maps a server icon code to the app's drawable of the same name (icn_<icon name>).
 */
object IconKind {

    /** The drawable named after [icon], or 0 (no image) where the app holds none. */
    @JvmStatic
    fun fromNotificationIcon(icon: NotificationIcon): Int =
        runCatching { R.drawable::class.java.getField("icn_" + icon.name.lowercase()).getInt(null) }.getOrDefault(0)
}
