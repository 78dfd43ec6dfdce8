package apps

import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.android.util.IntentUtils

/**
 * Opens another app by its package name, as the event history does for its partner app: the
 * installed app is started, and without it its store page is opened.
 */
object AppLauncher {

    @JvmStatic
    fun launchApp(packageName: String, context: Context) {
        val intent = IntentUtils.getIntentForExternalApp(packageName, context)
        if (intent == null) {
            IntentUtils.goToPlayStore(packageName, context)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
