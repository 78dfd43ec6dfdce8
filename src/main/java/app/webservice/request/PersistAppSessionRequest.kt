/*
 * Persists an app session through the PersistAppSession action, sent as a JSON request with no
 * extra parameters. parseResponse reads the whole UTF-8 body, joining its lines without
 * separators, and logs the text when the build config of this request is debug. It then maps the
 * text to a PersistAppSessionResponse with the shared Moshi adapter and closes the response.
 */
package app.webservice.request

import app.security.WebRequest.Companion.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.webservice.response.PersistAppSessionResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Persists an App Session for this user.
 */
class PersistAppSessionRequest(customerId: Int) : BaseSessionRequest<PersistAppSessionResponse>(customerId) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "PersistAppSession"
    }

    override fun parseResponse(response: Response): PersistAppSessionResponse? {
        val inputStream = response.body?.byteStream()
        val debug = buildConfigOf(this).isDebug

        // read the body line by line, to the end of the stream
        val reader: Reader = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Only the end of the stream ends the loop, so an empty line adds nothing and reading
            // carries on past it.
            if (line == null) {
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
        // fromJson can give null, for example when the body is the JSON literal null, which is why
        // the return type is nullable.
        val parsed = JSONParser.moshi.adapter(PersistAppSessionResponse::class.java).fromJson(json)
        response.close()

        return parsed as PersistAppSessionResponse?
    }
}
