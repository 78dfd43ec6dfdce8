/*
 * Names gallery items by sending clip and snapshot event ids with one description through the
 * NameGalleryItems JSON action. StringUtils.joinLongs joins each id list into a single parameter
 * string. parseResponse reads the UTF-8 body and logs it in debug builds. It then builds a
 * NameGalleryItemsResponse with the shared Moshi adapter and closes the response.
 */
package app.webservice.request

import app.security.WebRequest.Companion.buildConfigOf
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.webservice.response.NameGalleryItemsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Send JSON list of events to name in the gallery
 */
class NameGalleryItemsRequest(customerId: Int,
                              clipEventIds: List<Long>,
                              snapshotEventIds: List<Long>,
                              desiredDescription: String) : BaseSessionRequest<NameGalleryItemsResponse>(customerId) {

    init {
        addParameter("ClipEventIds", StringUtils.joinLongs(clipEventIds))
        addParameter("SnapshotEventIds", StringUtils.joinLongs(snapshotEventIds))
        addParameter("DesiredDescription", desiredDescription)
    }

    override fun isJsonRequest(): Boolean { return true }

    override fun getActionName(): String {
        return "NameGalleryItems"
    }

    override fun parseResponse(response: Response): NameGalleryItemsResponse? {
        // A missing body makes the !! below throw a NullPointerException.
        val inputStream = response.body?.byteStream()
        val debug = buildConfigOf(this).isDebug

        // read the body line by line, stopping at the first empty line
        val reader: Reader = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the first empty line as well as at the end of the stream, so text after
        // a blank line never reaches the parser. The lines that are read are joined without
        // separators.
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        inputStream.close()
        reader.close()
        bufferedReader.close()

        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val parsed = JSONParser.moshi.adapter(NameGalleryItemsResponse::class.java).fromJson(json)

        response.close()

        return parsed as NameGalleryItemsResponse?
    }
}
