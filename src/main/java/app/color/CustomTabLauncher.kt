/*
 * Opens a URL in a Custom Tab and falls back to a plain ACTION_VIEW intent. launchCustomTab looks
 * up a Custom Tabs provider package and, if one is found, builds a tab with a title and custom
 * animations bound to that package. With no provider, or when anything throws, it calls
 * launchDefaultBrowser. Both functions log and absorb exceptions, and the Unit? result is null
 * only when the fallback runs on a Context that is not an Activity.
 */
package app.color

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import app.messaging.ui.AnimationResources
import java.net.URL
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("CustomTab")

private fun URL.toUri() = Uri.parse(this.toString())

fun Context.launchCustomTab(url: URL): Unit? {
    return try {
        logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri()}")

        // A null result sends control to the default browser branch below.
        val customTabsPackage = CustomTabsClient.getPackageName(this, Collections.emptyList())

        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setUrlBarHidingEnabled(false)
            .setInstantAppsEnabled(true)
            .setStartAnimations(this, AnimationResources.smi_enter_anim, 0)
            .setExitAnimations(this, 0, AnimationResources.smi_exit_anim)
            .build()
        if (customTabsPackage != null) {
            // Setting the package on the intent makes launchUrl open the page in that provider.
            customTabsIntent.intent.setPackage(customTabsPackage)
            customTabsIntent.launchUrl(this, Uri.parse(url.toString()))
        } else {
            launchDefaultBrowser(url.toUri())
        }
    } catch (e: Exception) {
        // Any failure while building or launching the tab is logged and then retried through the
        // default browser intent.
        logger.log(Level.WARNING, "Failed to launch customTab: ${e.message}")
        launchDefaultBrowser(url.toUri())
    }
}

/**
 * Only an Activity context starts the intent; for any other Context the ?. call skips it and the
 * function returns null.
 */
private fun Context.launchDefaultBrowser(url: Uri): Unit? {
    return try {
        logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
        (this as? Activity)?.startActivity(Intent(Intent.ACTION_VIEW, url))

    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to launch default url activity: ${e.message}")
    }
}
