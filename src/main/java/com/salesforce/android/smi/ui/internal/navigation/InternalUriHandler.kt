/*
 * Opens links according to the configured display mode. In inline-browser mode, a parsed URI that
 * converts to a URL opens in a custom tab. Every other case goes to the wrapped default handler.
 * Strings that UrlConverter cannot parse skip the mode check entirely.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger
import app.messaging.ui.UrlDisplayMode
import app.throttle.UrlConverter

internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (URL) -> Unit,
) : UriHandler {

    private val logger = Logger.getLogger("InternalUriHandler")

    override fun openUri(uri: String) {
        val androidUri = UrlConverter.parseUri(uri)
        // An unparsable string goes to the default handler outside the try block, so any exception
        // it throws reaches the caller.
        if (androidUri == null) {
            openInDefaultHandler(uri)
            return
        }

        try {
            logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")
            when (urlDisplayMode) {
                UrlDisplayMode.InlineBrowser -> {
                    val urlObject = UrlConverter.toUrl(androidUri)
                    if (urlObject != null) {
                        logger.log(Level.INFO, "Opening link using inline browser")
                        openCustomTab(urlObject)
                    } else {
                        // If conversion to URL fails, the default handler gets the parsed URI's
                        // string form instead of the raw input.
                        openInDefaultHandler(androidUri.toString())
                    }
                }
                UrlDisplayMode.ExternalBrowser -> openInDefaultHandler(androidUri.toString())
            }
        } catch (e: Exception) {
            // Exceptions from the custom tab or the default handler inside the try are logged here
            // and not rethrown.
            logger.log(Level.WARNING, "Failed to open link: ${e.message}")
        }
    }

    private fun openInDefaultHandler(uri: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(uri)
    }

    companion object
}
