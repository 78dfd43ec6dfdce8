/*
 * Reuses the clip download request for a clip URL and customer, and always reports isGzip as true.
 */
package app.dailysummary.webservice

import app.video.request.DownloadBraleRioRequest

open class ClipPlaybackRequest(clipUrl: String, customerId: Int) : DownloadBraleRioRequest(clipUrl, customerId) {

    override val isGzip: Boolean
        get() = true
}
