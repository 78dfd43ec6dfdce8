/*
 * Downloads a clip's bytes from a given URL as a session request. createHttpRequest ignores the
 * URL it is passed and builds the request from clipUrl, with no extra headers and forced network
 * access. parseResponse hands the body stream to parseStream only for status 200, and any other
 * status is logged and reported as failure.
 */
package app.video.request

import logging2.AppLogger
import app.util4.Logger2
import app.util4.NetworkHelper
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse
import java.io.ByteArrayOutputStream
import java.io.InputStream
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import okhttp3.Request
import okhttp3.Response
import okhttp3.CacheControl
import okhttp3.Headers

open class DownloadBraleRioRequest : BaseSessionRequest<DownloadBraleRioResponse> {
    private val clipUrl: String

    constructor(clipUrl: String, customerId: Int) : super(customerId) {
        this.clipUrl = clipUrl
    }

    /**
     * Empty action name; the request URL comes from clipUrl in createHttpRequest, not from an
     * action.
     */
    override fun getActionName(): String = ""

    /**
     * A null stream yields a failed response with no bytes.
     */
    override fun parseStream(inputStream: InputStream?): DownloadBraleRioResponse {
        // check for non empty stream
        if (inputStream != null) {
            // convert stream to byte array
            val buffer = ByteArray(1024)
            val output = ByteArrayOutputStream()
            var bytesRead: Int
            // Copies up to 1024 bytes per pass until read returns -1. For example, 2500 bytes take
            // three passes: 1024, 1024 and 452.
            while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
            output.flush()

            return DownloadBraleRioResponse(true, output.toByteArray())
        }

        return DownloadBraleRioResponse(false)
    }

    override fun parseResponse(response: Response): DownloadBraleRioResponse {
        // only continue with response body if request is succesful
        if (response.code == 200) {
            return parseStream(response.body?.byteStream())
        }

        Logger2.logInfo("Download saved clip response code: " + response.code)

        return DownloadBraleRioResponse(false)
    }

    override fun parseXml(parser: XmlPullParser): DownloadBraleRioResponse {
        // The XML path is not expected for this download. It logs a warning and returns failure.
        AppLogger.logWarning("Calling doParseXml in DownloadBraleRioRequest when we should not be calling this method")

        return DownloadBraleRioResponse(false)
    }

    override fun createHttpRequest(url: String?): Request {
        // FORCE_NETWORK skips any cached copy, so the clip is always fetched from the server.
        return NetworkHelper.buildRequest(clipUrl, Headers.Builder().build(), CacheControl.FORCE_NETWORK)
    }

    companion object
}
