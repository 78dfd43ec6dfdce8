/*
 * Builds a broadcast PendingIntent for the given receiver class with request code 0 and
 * FLAG_UPDATE_CURRENT, so calls for the same receiver share one intent.
 */
package activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util4.DeviceInfo

fun createBroadcastIntent(context: Context, receiverClass: Class<*>): PendingIntent {
    val intent = Intent(context, receiverClass)

    // Android 12 and later also get FLAG_MUTABLE.
    val flags = if (DeviceInfo.isAtLeastAndroid12()) {
        // must specify either PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_IMMUTABLE.
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    return PendingIntent.getBroadcast(context, 0, intent, flags)
}
