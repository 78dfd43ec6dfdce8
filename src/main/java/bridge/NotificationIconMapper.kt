package bridge

import alarm.icons.NotificationIcon

/**
 * Maps the icon name that a web page hands to the native toolbar to the app's [NotificationIcon].
 */
class NotificationIconMapper {
    companion object {
        /** The icon of that name (case ignored), or null where the app holds none. */
        fun fromIconName(iconName: String?): NotificationIcon? =
            NotificationIcon.entries.firstOrNull { it.name.equals(iconName, ignoreCase = true) }
    }
}
