package channels

import android.content.Context
import app.notifications3.NotificationChannels

/**
 * Opens the system settings of one notification channel of this app.
 */
object NotificationSettingsLauncher {
    @JvmStatic
    fun startSettings(channelId: String?, context: Context) {
        context.startActivity(NotificationChannels.createChannelSettingsIntent(context.packageName, channelId))
    }
}
