package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page outside the app, as the dealer card does when it has no portal screen.
 */
object SafeActionScheduler {
    fun launch(url: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
