/*
 * Downloads a clip's raw bytes from a URL the caller supplies and wraps them in a
 * DownloadBraleRioResponse. It does not go through an action endpoint. createHttpRequest ignores
 * the base URL and builds a request for clipUrl with empty headers and OkHttp's FORCE_NETWORK
 * cache control. parseResponse accepts only HTTP 200 and passes the body stream to parseStream,
 * which copies it into memory. Any other status, or a missing body, gives a response flagged false
 * with no data.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse
import com.lorvirio.alarmmobile.android.util.AlarmLogger
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.util4.NetworkHelper
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import org.xmlpull.v1.XmlPullParser

open class DownloadBraleRioRequest(private val clipUrl: String, requestId: Int) :
    BaseSessionRequest<DownloadBraleRioResponse>(requestId) {

    /**
     * The action name is empty because the request targets the full clipUrl and not an action on a
     * service.
     */
    override fun getActionName() = ""

    /**
     * This XML hook is not on the download path. It only logs and reports failure.
     */
    override fun parseXml(parser: XmlPullParser): DownloadBraleRioResponse {
        AlarmLogger.r("Calling doParseXml in DownloadBraleRioRequest when we should not be calling this method")
        return DownloadBraleRioResponse(false)
    }

    override fun createHttpRequest(baseurl: String?): Request {
        val headers = Headers.Builder().build()
        return NetworkHelper.buildRequest(clipUrl, headers, CacheControl.FORCE_NETWORK)
    }

    override fun parseResponse(response: Response): DownloadBraleRioResponse {
        val httpCode = response.code
        // For example, 200 continues to parseStream, while 206, 404 or 500 are logged and yield
        // DownloadBraleRioResponse(false).
        if (httpCode == HttpURLConnection.HTTP_OK) {
            return parseStream(response.body?.byteStream())
        }
        BaseLogger.i("Download saved clip response code: ${response.code}")
        return DownloadBraleRioResponse(false)
    }

    override fun parseStream(inputStream: InputStream?): DownloadBraleRioResponse {
        if (inputStream == null) {
            return DownloadBraleRioResponse(false)
        }

        // Each read returns at most 1024 bytes. A 2500-byte clip is copied in reads of 1024, 1024
        // and 452, and the next read returns -1.
        val buffer = ByteArray(DOWNLOAD_BUFFER_SIZE)
        val outFile = ByteArrayOutputStream()
        var len: Int
        while (true) {
            len = inputStream.read(buffer, 0, buffer.size)
            if (len == -1) {
                break
            }
            outFile.write(buffer, 0, len)
        }
        outFile.flush()

        // The whole clip is held in memory as one byte array.
        return DownloadBraleRioResponse(true, outFile.toByteArray())
    }

    companion object {
        private const val DOWNLOAD_BUFFER_SIZE = 1024
    }
}
