/*
 * Sends a DELETE for one note, passing its id as the welbenorContextMessageId request parameter,
 * and decodes the reply into a delete-note response. Parsing matches the other note requests: the
 * body lines are joined, the text is logged in debug builds, and a Moshi adapter turns it into the
 * response type.
 */
package welbenor.notes.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.DeleteWelbenorNoteResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import app.security.WebRequest
import app.util4.Logger2
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Request to delete an existing Welbenor note.
 */
class DeleteWelbenorNoteRequest(private val noteId: Int) :
    TeldeZoRequest<DeleteWelbenorNoteResponse>() {

    override val teldeZoType = TeldeZo.Welbenor

    override val requestMethod = HttpMethod.DELETE

    /**
     * The id is sent as its decimal string, e.g. note 42 becomes "42", and the map is built anew
     * on each read.
     */
    override val requestParams: HashMap<String, String>
        get() = hashMapOf("welbenorContextMessageId" to "$noteId")

    override val requestPath = "api/v1/NoonlightContext/Delete"

    override fun parseResponse(response: Response): DeleteWelbenorNoteResponse {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = parser.moshi.adapter(DeleteWelbenorNoteResponse::class.java).fromJson(json)
        // The response itself is closed only after decoding, once its stream and readers have
        // already been closed.
        response.close()
        return result as DeleteWelbenorNoteResponse
    }
}
