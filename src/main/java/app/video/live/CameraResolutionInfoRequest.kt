/*
 * Builds a session request for the GetCameraResolutionInfo action that carries a maximum width and
 * height. The init block adds both limits as parameters when the request is created. parseResponse
 * reads the reply body as UTF-8 text, logs it in debug builds, and turns it into a
 * GetCameraResolutionInfoResponse with the shared Moshi instance.
 */
package app.video.live

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetCameraResolutionInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Gets cameras resolution info.
 */
class CameraResolutionInfoRequest(customerId: Int, maxWidth: Int, maxHeight: Int) : BaseSessionRequest<GetCameraResolutionInfoResponse>(customerId) {

    /**
     * The parameters are added once, at construction, with height added before width.
     */
    init {
        addParameter("MaxHeight", maxHeight.toString())
        addParameter("MaxWidth", maxWidth.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetCameraResolutionInfo"

    override fun parseResponse(response: Response): GetCameraResolutionInfoResponse? {
        val inputStream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Each appended line loses its line break, so a two-line body joins into one string,
            // and nothing after a blank line is read.
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // fromJson returns null for a JSON null literal; the also block closes the response and
        // still returns the parsed value.
        return JSONParser.moshi.adapter(GetCameraResolutionInfoResponse::class.java).fromJson(json).also {
            response.close()
        }
    }
}
