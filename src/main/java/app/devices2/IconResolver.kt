/*
 * Maps a NotificationIcon to small and large drawable resources and a tint value. NOT_SET is
 * handled like LIGHT throughout, so an unset icon gets the light visuals.
 */
package app.devices2

import iconmapping.IconKind
import alarm.icons.NotificationIcon
import app.resources.DeviceIcons

class IconResolver {
    /**
     * Both LIGHT and NOT_SET pick the light resource; any other icon, such as a non-light value,
     * falls through to the generic device resource.
     */
    fun getSmallIconRes(iconEnum: NotificationIcon): Int = DeviceIcons.lightSmall.takeIf { iconEnum == NotificationIcon.LIGHT || iconEnum == NotificationIcon.NOT_SET } ?: DeviceIcons.deviceSmall

    fun getLargeIconRes(iconEnum: NotificationIcon): Int = DeviceIcons.lightLarge.takeIf { iconEnum == NotificationIcon.LIGHT || iconEnum == NotificationIcon.NOT_SET } ?: DeviceIcons.deviceLarge

    fun getIconTint(iconEnum: NotificationIcon): Int {
        // NOT_SET becomes LIGHT before the lookup, so IconKind never receives NOT_SET from this
        // method.
        val useDefaultIcon = iconEnum.takeIf { it != NotificationIcon.NOT_SET } ?: NotificationIcon.LIGHT
        return IconKind.fromNotificationIcon(useDefaultIcon)
    }
}
