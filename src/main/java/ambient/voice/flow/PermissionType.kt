/*
 * Three permission kinds, each paired with the string resource id that names it.
 */
package ambient.voice.flow

import androidx.annotation.StringRes
import app.resources2.StringResources

enum class PermissionType(@StringRes val permissionNameResId: Int) {
    MICROPHONE(StringResources.family_circle_microphone),
    NOTIFICATION(StringResources.push_notifications_subtitle_text),
    FULL_SCREEN_NOTIFICATION(StringResources.family_circle_full_screen_notification),
}
