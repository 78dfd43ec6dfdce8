/*
 * Error kinds the screen can show, each holding the string resource id to display.
 */
package app.notifications.model

import app.res.StringRes
import app.resources2.StringResources

enum class ErrorState(
    val resId: Int,
) {
    NO_CONNECTION(StringResources.push_settings_error),
    PLAY_OUTDATED(StringRes.play_services_error_not_available),
}
