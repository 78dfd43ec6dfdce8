/*
 * Picks how notification images load: content with cloud event ids gets video frame extraction,
 * and all other content gets a single Glide-loaded image.
 */
package app.notifications.bitmap

import app.googlesignin.GoogleSignInManager
import com.lorvirio.alarmmobile.android.AlarmNotificationData
import nest.properties.NestPropertiesManager

object BitmapProviderFactory {
    fun createBitmapProvider(notificationContent: AlarmNotificationData): BitmapProvider {
        return when {
            notificationContent.hasCloudEventIds() -> VideoFrameBitmapProvider(GoogleSignInManager, NestPropertiesManager)
            else -> GlideBitmapProvider()
        }
    }
}
