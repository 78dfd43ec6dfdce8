/*
 * Opens a URL in a Custom Tab with an optional toolbar color, and logs instead when the URL is
 * null or empty.
 */
@file:JvmName("CustomTabsLauncher")

package app.util2

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import app.util4.Logger2.logDebug

fun CustomTabsIntent.Builder.launchCustomTab(
    context: Context?,
    url: String?,
    @ColorInt toolbarColor: Int?
) {
    if (!url.isNullOrEmpty()) {
        // A null context skips the launch silently, with no log.
        context?.let {
            toolbarColor?.let { this.setToolbarColor(it) }
            this.build().launchUrl(it, Uri.parse(url))
        }
    } else {
        logDebug("Null or empty url for CustomTabsIntent")
    }
}
