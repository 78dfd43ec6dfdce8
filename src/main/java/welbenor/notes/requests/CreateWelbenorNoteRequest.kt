/*
 * Builds a POST that saves a note's message and importance flag as a JSON body, then turns the
 * reply into a create-note response. The request base class reads the type, method, path and body
 * properties, and parseResponse reads the body stream line by line, joins the lines, logs the text
 * in debug builds and decodes it with a Moshi adapter.
 */
package welbenor.notes.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.CreateWelbenorNoteResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.timeline.model.NoteModel
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import app.security.WebRequest
import app.util4.Logger2
import network.request.HttpMethod
import org.json.JSONObject
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Request to create a new Welbenor Note.
 */
class CreateWelbenorNoteRequest(private val model: NoteModel) :
    TeldeZoRequest<CreateWelbenorNoteResponse>() {

    override val teldeZoType = TeldeZo.Welbenor

    override val requestMethod = HttpMethod.POST

    override val requestPath = "api/v1/NoonlightContext/Save"

    /**
     * The body is rebuilt from the model on every read, so it carries the model's values at the
     * time of the read.
     */
    override val requestBody: JSONObject? get() {
        return JSONObject().apply {
            put("contextMessage", model.message)
            put("isMarkedImportant", model.isImportant)
        }
    }

    override fun parseResponse(response: Response): CreateWelbenorNoteResponse {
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
            // Lines are joined without separators, e.g. "{\"id\":" and "7}" become "{\"id\":7}",
            // which keeps valid JSON but drops the line breaks.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = parser.moshi.adapter(CreateWelbenorNoteResponse::class.java).fromJson(json)
        response.close()
        // The cast throws if the adapter returned null, for example when the body is the JSON
        // literal null.
        return result as CreateWelbenorNoteResponse
    }
}
