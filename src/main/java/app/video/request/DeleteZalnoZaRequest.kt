/*
 * Session request for the DeleteZalnoZa action. The event IDs are joined by StringUtils.joinLongs
 * into a single EventIds parameter. The JSON reply is read line by line into one string, logged in
 * debug builds, and turned into DeleteZalnoZaResponse by a Moshi adapter.
 */
package app.video.request

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DeleteZalnoZaResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class DeleteZalnoZaRequest : BaseSessionRequest<DeleteZalnoZaResponse> {
    /**
     * Same parameter as the Set overload; only the collection type accepted differs.
     */
    constructor(customerId: Int, eventIds: ArrayList<Long>) : super(customerId) {
        val eventIdsStr = StringUtils.joinLongs(eventIds)
        addParameter("EventIds", eventIdsStr)
    }

    constructor(customerId: Int, eventIds: Set<Long>) : super(customerId) {
        val eventIdsStr = StringUtils.joinLongs(eventIds)
        addParameter("EventIds", eventIdsStr)
    }

    override fun getActionName(): String = "DeleteZalnoZa"

    override fun isJsonRequest(): Boolean = true

    override fun parseResponse(response: Response): DeleteZalnoZaResponse? {
        // A missing body makes the later non-null assertion throw a NullPointerException.
        val inputStream: InputStream? = response.body?.byteStream()
        val parser: JSONParser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val bis = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val reader = BufferedReader(bis)
        val builder = StringBuilder()
        var nextLine: String? = ""

        // The loop ends at end of stream or at the first empty line. Lines are concatenated
        // without newlines.
        while (reader.readLine().also { nextLine = it } != null &&
            nextLine?.isEmpty() == false) {
            builder.append(nextLine)
        }

        inputStream.close()
        bis.close()
        reader.close()
        val resp = builder.toString()

        if (debug) {
            Logger2.logInfoPii(resp)
        }

        // The adapter may return null, which the method passes on.
        val result = parser.moshi.adapter<DeleteZalnoZaResponse>(DeleteZalnoZaResponse::class.java)
            .fromJson(resp)

        // Reached only when reading and parsing finish without throwing.
        response.close()
        return result
    }

    companion object
}
